// Stand-in for ShareSDK's Platform: a social platform the app shares to or signs in with. No
// platform host can be reached here, so the outcome is decided by settings:
//  - sharing (used by OnekeyShare): system property stub.share.result = complete | error | cancel
//    (default complete);
//  - showUser (WeChat sign-in, see cn.sharesdk.wechat.friends.Wechat): answers with the identity
//    named by stub.wechat.openid (+ stub.wechat.name, stub.wechat.icon), or cancels when it is unset.
// Results are delivered to the listener on the main thread.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;

public class Platform {

    /** Action codes handed to the listener. */
    static final int ACTION_USER_INFOR = 8;
    static final int SHARE = 9;

    private final String mName;
    private final PlatformDb mDb = new PlatformDb();
    private PlatformActionListener mListener;

    protected Platform(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public PlatformDb getDb() {
        return mDb;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    /**
     * Looks up the signed-in user of this platform (account = null means "me"). Answers with the
     * identity of the stub.wechat.* settings, or cancels when no identity is set.
     */
    public void showUser(String account) {
        final String openId = System.getProperty("stub.wechat.openid");
        if (TextUtils.isEmpty(openId)) {
            mDb.clear();
            deliver("cancel", ACTION_USER_INFOR, null);
            return;
        }
        String name = System.getProperty("stub.wechat.name", "微信用户");
        String icon = System.getProperty("stub.wechat.icon", "");
        mDb.clear();
        mDb.put("userID", openId);
        mDb.put("openid", openId);
        mDb.put("unionid", openId);
        mDb.put("nickname", name);
        mDb.put("icon", icon);
        mDb.put("token", "stub-token-" + openId);
        HashMap<String, Object> res = new HashMap<>();
        res.put("openid", openId);
        res.put("unionid", openId);
        res.put("nickname", name);
        res.put("headimgurl", icon);
        deliver("complete", ACTION_USER_INFOR, res);
    }

    /** Shares one prepared item; the outcome is the stub.share.result setting. */
    public void share(HashMap<String, Object> content) {
        String result = System.getProperty("stub.share.result", "complete");
        deliver(result, SHARE, new HashMap<String, Object>());
    }

    private void deliver(final String outcome, final int action, final HashMap<String, Object> res) {
        final PlatformActionListener listener = mListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if ("error".equals(outcome)) {
                    listener.onError(Platform.this, action, new Throwable("stub: " + mName + " action failed"));
                } else if ("cancel".equals(outcome)) {
                    listener.onCancel(Platform.this, action);
                } else {
                    listener.onComplete(Platform.this, action, res);
                }
            }
        });
    }
}
