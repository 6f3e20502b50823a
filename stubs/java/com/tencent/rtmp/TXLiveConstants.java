// Stand-in for Tencent LiteAV's TXLiveConstants: the player event codes, bundle keys and render
// modes the app and the TXLivePlayer stand-in use.
package com.tencent.rtmp;

public class TXLiveConstants {

    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_PLAY_PROGRESS = 2005;
    public static final int PLAY_EVT_PLAY_END = 2006;
    public static final int PLAY_EVT_PLAY_LOADING = 2007;
    public static final int PLAY_ERR_NET_DISCONNECT = -2301;

    /** Bundle keys of PLAY_EVT_PLAY_PROGRESS: played and total seconds. */
    public static final String EVT_PLAY_PROGRESS = "EVT_PLAY_PROGRESS";
    public static final String EVT_PLAY_DURATION = "EVT_PLAY_DURATION";

    public static final int RENDER_MODE_FULL_FILL_SCREEN = 0;

    private TXLiveConstants() {
    }
}
