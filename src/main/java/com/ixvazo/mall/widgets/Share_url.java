/*
 * Shares a page through ShareSDK's OnekeyShare: the constructor fills in title, text, image URL
 * and link, then opens the share dialog at once, so creating an instance is the whole call.
 */
package com.ixvazo.mall.widgets;

import android.content.Context;
import android.util.Log;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.ixvazo.mall.entitys.shopsEnity;

/**
 * 我的商城的
 * 分享的链接工具类
 * <p>
 * Title: Share_url
 */

public class Share_url {
    public Share_url(Context mcontext, String titel, String titelfu, String imgurl, String share_url) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(titel);
        // Title and image URL are logged at error level under the tag sashare.
        Log.e("sashare", "分享文本 " + titel);
        // text是分享文本
        oks.setText(titelfu);

        // 此处即将分享图片
        oks.setImageUrl(imgurl);
        Log.e("sashare", "分享图片 " + imgurl);

        // 分享的链接
        oks.setUrl(share_url);

        // 启动分享GUI
        oks.show(mcontext);
    }

    private void showShare(shopsEnity.DataBean mdata, int good_id) {
    }
}
