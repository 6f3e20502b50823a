package com.ixvazo.mall.widgets.canlendar;

/**
 * Theme for the weekday-name row, with separate weekday and weekend colours as in IDayTheme.
 */
public interface IWeekTheme {
    //顶部横向线颜色
    int colorTopLinen();

    //底部横向线颜色
    int colorBottomLine();

    //非星期天、六的颜色
    int colorWeekday();

    //星期六、日的颜色
    int colorWeekend();

    //星期字体大小
    int sizeText();

    //线大小
    int sizeLine();
}
