// Stand-in for ShareSDK's OnekeyShare (the share sheet): collects what to share and, on show(),
// shares it to WeChat friends. No share host is reachable, so the outcome reported to the callback
// is the system property stub.share.result = complete | error | cancel (default complete).
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;

public class OnekeyShare {

    private final HashMap<String, Object> mParams = new HashMap<>();
    private PlatformActionListener mCallback;
    private boolean mDisableSSO;

    public void disableSSOWhenAuthorize() {
        mDisableSSO = true;
    }

    public void setTitle(String title) {
        mParams.put("title", title);
    }

    public void setText(String text) {
        mParams.put("text", text);
    }

    public void setImageUrl(String imageUrl) {
        mParams.put("imageUrl", imageUrl);
    }

    public void setImageData(Bitmap bitmap) {
        mParams.put("imageData", bitmap);
    }

    public void setUrl(String url) {
        mParams.put("url", url);
    }

    public void setCallback(PlatformActionListener callback) {
        mCallback = callback;
    }

    /** Shares the collected content; the callback hears the outcome on the main thread. */
    public void show(Context context) {
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.setPlatformActionListener(mCallback);
        platform.share(new HashMap<>(mParams));
    }
}
