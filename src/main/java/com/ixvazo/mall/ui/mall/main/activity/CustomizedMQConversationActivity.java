/*
 * Customizes the Meiqia SDK conversation screen: after the parent builds its layout, the title bar
 * is recolored and an "end" button is added at its right edge. A tap asks MQManager to end the
 * current conversation, and the activity finishes only in the success callback.
 */
package com.ixvazo.mall.ui.mall.main.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.meiqia.core.MQManager;
import com.meiqia.core.callback.OnEndConversationCallback;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.ixvazo.mall.R;

/**
 * 自定义美洽会话界面，标题栏增加“结束”按钮。
 */
public class CustomizedMQConversationActivity extends MQConversationActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first: title_rl is found in the layout that the parent activity sets up.
        super.onCreate(savedInstanceState);

        // 通过 id 查找到 title_rl，即标题所在的 RelativeLayout
        RelativeLayout titleRL = (RelativeLayout) findViewById(R.id.title_rl);

        // 创建“结束”按钮
        Button rightBtn = new Button(this);


        titleRL.setBackgroundColor(ContextCompat.getColor(this, R.color.car_monney));
        rightBtn.setText("结束");
        rightBtn.setTextSize(18);
        rightBtn.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        // title_rl 是一个 RealtiveLayout，所以这样添加
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pins the button to the right side of the title bar.
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        titleRL.addView(rightBtn, params);
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MQManager.getInstance(CustomizedMQConversationActivity.this).endCurrentConversation(new OnEndConversationCallback() {
                    @Override
                    public void onSuccess() {
                        CustomizedMQConversationActivity.this.finish();
                    }

                    // On failure the screen stays open and no message is shown.
                    @Override
                    public void onFailure(int code, String message) {

                    }
                });
            }
        });
    }
}
