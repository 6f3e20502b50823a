/*
 * Integer codes for video playback and editing states, numbered from 0 (STATE_NONE) to 9
 * (STATE_TIME_EFFECT); the class holds only these constants and no logic.
 */
package com.ixvazo.mall.ui.find.publish.cuttervideo;

/**
 * The ten codes are consecutive and have no duplicates, so each value maps to exactly one state.
 */
public class PlayState {
    /**
     * 播放视频的状态标志
     */
    public static final int STATE_NONE = 0;
    /**
     * 播放视频
     */
    public static final int STATE_PLAY = 1;
    /**
     * 继续播放
     */
    public static final int STATE_RESUME = 2;
    /**
     * 暂停播放
     */
    public static final int STATE_PAUSE = 3;
    /**
     * 停止播放
     */
    public static final int STATE_STOP = 4;
    /**
     * 取消播放
     */
    public static final int STATE_CANCEL = 5;
    /**
     * 预览视频由某一处开始播放
     */
    public static final int STATE_PREVIEW_AT_TIME = 6;
    /**
     * 剪裁视频
     */
    public static final int STATE_CUT = 7;
    /**
     * 制作视频
     */
    public static final int STATE_GENERATE = 8;
    /**
     * 特效预览
     */
    public static final int STATE_TIME_EFFECT = 9;
}
