/*
 * Restyles the chat screen's title bar and adds a right-aligned button that ends the current
 * customer-service conversation through MQManager, closing the screen only once ending succeeds.
 */
package com.ixvazo.mall.ControlView.kefuview;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.meiqia.core.MQManager;
import com.meiqia.core.callback.OnEndConversationCallback;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.ixvazo.mall.R;

public class CustomizedMQConversationActivity extends MQConversationActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 自定义客服会话页面的右上角按钮样式
        RelativeLayout titleRL = (RelativeLayout) findViewById(R.id.title_rl);
        Button rightBtn = new Button(this);
        titleRL.setBackgroundColor(getResources().getColor(R.color.car_monney));
        rightBtn.setText("结束");
        rightBtn.setTextSize(18);
        rightBtn.setBackgroundColor(getResources().getColor(R.color.touming));
        // Wrap-content size plus ALIGN_PARENT_RIGHT pins the button to the title bar's right edge
        // without stretching it across the bar.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        titleRL.addView(rightBtn,params);
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 结束当前会话
                MQManager.getInstance(CustomizedMQConversationActivity.this).endCurrentConversation(new OnEndConversationCallback() {
                    // finish() runs only in the success callback, so the chat screen stays open
                    // while the conversation has not been ended.
                    @Override
                    public void onSuccess() {
                        // 会话结束后关闭当前页面
                        finish();
                    }

                    // A failed end leaves the screen open and shows nothing; the code and message
                    // are not used.
                    @Override
                    public void onFailure(int code, String message) {
                    }
                });
            }
        });
    }
}
