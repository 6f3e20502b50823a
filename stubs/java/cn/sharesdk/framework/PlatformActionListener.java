// Stand-in for ShareSDK's PlatformActionListener: the callback through which a platform action
// (a share, a user lookup) reports its outcome. Written from the app's callers.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
