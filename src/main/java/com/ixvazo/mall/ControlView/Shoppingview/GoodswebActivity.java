/*
 * Opens a product page in an embedded AgentWeb view. The page comes from the launching Intent's
 * "url" extra, or a fixed goods-detail route on WAP_HOST when that is absent. Clicks on js or
 * imaLeft step back in the page history and reload. A click on imRight reloads the page after a
 * one-second delay, posted through a Handler so it runs on the activity's thread.
 */
package com.ixvazo.mall.ControlView.Shoppingview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.NestedScrollAgentWebView;
import com.ixvazo.mall.ControlView.Mainview.presennet.Web_presenet;
import com.ixvazo.mall.R;
import com.ixvazo.mall.app.AppConstant;
import com.ixvazo.mall.base.BaseActivity;

public class GoodswebActivity extends BaseActivity implements View.OnClickListener{

    private Web_presenet web_presenet;
    private String goodurl;
    private AgentWeb aAgentWeb;
    private LinearLayout web;
    private Button js;
    /**
     * Created when the activity is constructed, so posted work runs on that thread's looper, the
     * main thread.
     */
    private Handler handler=new Handler();
    private int page=1;


    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }
    };
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopgoods);
        Intent intent=getIntent();
        // The Intent must carry an extras bundle; a missing "url" key gives null here, and the
        // fallback address below is used.
        goodurl = intent.getExtras().getString("url");
        Log.e("saurl", "onCreate: "+goodurl );
        web=findViewById(R.id.web);
        js=findViewById(R.id.js);
        js.setOnClickListener(this);
        NestedScrollAgentWebView webView = new NestedScrollAgentWebView(this);
        CoordinatorLayout.LayoutParams lp=new CoordinatorLayout.LayoutParams(-1,-1);
        lp.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        // The -1 values are MATCH_PARENT, so the web view fills the web container.
        aAgentWeb =AgentWeb.with(this)
                .setAgentWebParent(web,new LinearLayout.LayoutParams(-1,-1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(goodurl != null ? goodurl : AppConstant.WAP_HOST + "#/mall/goodDetail?id=24");

        if(aAgentWeb!=null){

        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imRight:
                // The delay of 1000 ms means the reload happens one second after the tap, not
                // immediately.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        aAgentWeb.getUrlLoader().reload();
                    }
                },1000);
                break;
            case R.id.js:
            case R.id.imaLeft:
                if(page==1){

                }
                if(page==2){

                }
                // Goes back only when the history has an entry. The reload after back() refreshes
                // the previous page instead of showing it as it was left; with no history the
                // click does nothing.
                if(aAgentWeb.getWebCreator().getWebView().canGoBack()){
                    aAgentWeb.back();
                    aAgentWeb.getUrlLoader().reload();
                }

                break;
        }
    }
}
