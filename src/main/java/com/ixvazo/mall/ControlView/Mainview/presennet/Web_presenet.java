/*
 * Reads the login data saved in the tokeninfo preferences and hands it to the loaded page by
 * calling its JavaScript functions through AgentWeb. Each constructor sets one host, a
 * MarketFragment or a Webactivity, and readinfo uses whichever is non-null to reach
 * SharedPreferences. readinfo fills the fields and then calls sendInfoToJs, while getstore sends
 * the token field, so it sees the value left by the latest readinfo.
 */
package com.ixvazo.mall.ControlView.Mainview.presennet;

import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import com.just.agentweb.AgentWeb;
import com.ixvazo.mall.ControlView.Mainview.view.MarketFragment;
import com.ixvazo.mall.Webactivity;

public class Web_presenet implements Web_interface {


    private String token;
    private int shopId;
    private int isHavePwd;
    private int memberId;
    private int isLevelVip;
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that builds this
     * presenter.
     */
    Handler handler = new Handler();
    private AgentWeb mAgentWeb;
    private MarketFragment marketFragment;
    private SharedPreferences info_token;
    private Webactivity webactivity;

    /**
     * Leaves webactivity null; readinfo relies on exactly one of the two hosts being set.
     */
    public Web_presenet(MarketFragment marketFragment, AgentWeb mAgentWeb) {
        this.marketFragment = marketFragment;
        this.mAgentWeb = mAgentWeb;
    }

    /**
     * Leaves marketFragment null, so readinfo takes the Webactivity branch.
     */
    public Web_presenet(Webactivity webactivity, AgentWeb mAgentWeb) {
        this.webactivity = webactivity;
        this.mAgentWeb = mAgentWeb;
    }

    @Override
    public void sendInfoToJs(final String msg, final int shopId, final int isHavePwd, final int memberId, final int isLevelVip) {
        // The 5 ms delay moves the JavaScript call out of the current call stack and onto the
        // handler's thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each argument is wrapped in single quotes, so saveUserInfo receives every value,
                // numbers included, as a JavaScript string.
                mAgentWeb.getJsAccessEntrace().callJs("javascript:saveUserInfo(" + "'" + msg + "'" + "   ,   " + "'" + shopId + "'" + "   ,   " + "'" + isHavePwd + "'" + "   ,   " + "'" + memberId + "'" + "   ,   " + "'" + isLevelVip + "'" + ")");
                Log.e("saweb", "web发送消息 \n" + shopId + " \n" + isHavePwd + " \n" + memberId + " \n" + isLevelVip);
            }
        }, 5);
    }

    @Override
    public void readinfo() {
        if (marketFragment != null) {
            // Assumes the fragment is still attached; getActivity() gives the context that owns
            // the preferences.
            info_token = marketFragment.getActivity().getSharedPreferences("tokeninfo",marketFragment.getActivity().MODE_PRIVATE);
        } else {
            info_token = webactivity.getSharedPreferences("tokeninfo",webactivity.MODE_PRIVATE);
        }

        token = info_token.getString("token", "");
        shopId  = info_token.getInt("shopId",0);
        memberId = info_token.getInt("memberId",0);
        // The stored flag is a boolean, but the page receives it as 1 for true and 0 for false.
        isHavePwd = info_token.getBoolean("isHavePwd", false) ? 1 : 0;
        isLevelVip = info_token.getInt("isLevelVip",0);
        Log.e("satoken","shopId"+shopId+"\n isHavePwd"+isHavePwd+"\n memberId"+memberId+"\n isLevelVip"+isLevelVip);
        // Missing keys fall back to an empty token and zeros, so the page is still called, e.g.
        // with '' , '0' , '0' , '0' , '0'.
        sendInfoToJs(token,shopId,isHavePwd,memberId,isLevelVip);
    }

    @Override
    public void getstore() {
        // Before any readinfo the token field is null and string concatenation sends the text
        // null.
        mAgentWeb.getJsAccessEntrace().callJs("javascript:getShopStatus(" + "'" + token + "'" + " )");
        Log.e("sa","获取店铺信息！");
    }
}
