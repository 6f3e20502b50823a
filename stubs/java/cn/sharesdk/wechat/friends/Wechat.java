// Stand-in for ShareSDK's WeChat (friends) platform: WeChat sign-in and sharing to WeChat friends.
// Its behaviour (identity from stub.wechat.openid, share outcome from stub.share.result) is in
// cn.sharesdk.framework.Platform.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }
}
