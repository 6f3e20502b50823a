/*
 * Plays a single video at the full screen width. onCreate reads the video address and title from
 * the extras, sizes RotateIjkVideoView to 16:9, attaches a RotateInFullscreenController and starts
 * playback. onPause, onResume and onDestroy pause, resume and release the player in step with the
 * activity.
 */
package com.ixvazo.mall.ControlView.YingxiaoView.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.LinearLayout;

import com.dueeeke.videoplayer.player.PlayerConfig;
import com.ixvazo.mall.ControlView.YingxiaoView.model.RotateIjkVideoView;
import com.ixvazo.mall.ControlView.YingxiaoView.model.RotateInFullscreenController;
import com.ixvazo.mall.R;

public class Zhiboinfo_Activity extends AppCompatActivity {
    private String goodurl;
    private RotateIjkVideoView ijkVideoView;
    private PlayerConfig mPlayerConfig;
    private RotateInFullscreenController controller;
    private String find_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhibo_xiang);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The intent must carry extras; this line runs outside the try.
        goodurl = bundle.getString("url");
        try {
            // getString with a default returns "" for a missing key, so the "video" lookup below
            // replaces the "url" value whenever it runs.
            find_id = bundle.getString("find_id", "");
            goodurl = bundle.getString("video", "");
        } catch (Exception e) {
            Log.e("sashop", "商品id 获取失败");
        }


        ijkVideoView = (RotateIjkVideoView) findViewById(R.id.player);

        //适配屏幕宽度，始终保持16：9电视
        int width = this.getResources().getDisplayMetrics().widthPixels;
        // Integer division truncates, so 1 is added. For a width of 1080, the height is 1080 * 9 /
        // 16 = 607, plus 1 = 608.
        int height = width * 9 / 16 + 1;
        ijkVideoView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
//创建控制器
        controller = new RotateInFullscreenController(this);
        mPlayerConfig = new PlayerConfig.Builder().addToPlayerManager().usingSurfaceView().build();
        ijkVideoView.setPlayerConfig(mPlayerConfig);
        ijkVideoView.setUrl(goodurl);
        // The title shown is the find_id extra, which is "" when that extra is missing.
        ijkVideoView.setTitle(find_id);
        ijkVideoView.setVideoController(controller);
        ijkVideoView.start();


    }

    @Override
    protected void onPause() {
        super.onPause();
        ijkVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ijkVideoView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the player here frees it when the activity is destroyed.
        ijkVideoView.release();
    }
}
