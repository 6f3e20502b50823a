package com.ixvazo.mall.ui.find.publish.cuttervideo;

/**
 * Holds only the listener interface and has no state of its own.
 */
public class Edit {

    /**
     * 监听剪裁
     */
    public interface OnCutChangeListener {
        /**
         * 剪裁前设定
         */
        void onCutClick();

        void onCutChangeKeyDown();

        /**
         * @param leftProgress  左区间大小
         * @param rightProgress 右区间大小
         * @param leftOrRight   拖动的是左边区间还是右边区间
         */
        void onCutChangeKeyUp(long leftProgress, long rightProgress, int leftOrRight);
    }

}
