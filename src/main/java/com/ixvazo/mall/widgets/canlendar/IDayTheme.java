package com.ixvazo.mall.widgets.canlendar;

/**
 * 日历主题
 *
 */
public interface IDayTheme {
    //边框颜色
    int colorLine();

    //标记信息颜色
    int colorDesc();

    //标记图标颜色
    int colorDecor();

    //假日颜色
    int colorRest();

    //工作日颜色
    int colorWork();

    //星期六、日的颜色
    int colorWeekend();

    //非星期天、六的颜色
    int colorWeekday();

    //今天的日期颜色
    int colorToday();

    //选中日期的颜色
    int colorSelectDay();

    //选中日期的背景颜色
    int colorSelectBG();

    //日期平褶模式
    int smoothMode();

    //标记信息字体大小
    int sizeDesc();

    //主标记大小
    int sizeDecor();

    //日期的大小
    int sizeDay();

    //日期格式的高度
    int dateHeight();
}
