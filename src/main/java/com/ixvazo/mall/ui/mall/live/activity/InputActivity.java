/*
 * A separate screen for typing one chat line. It is started with the current draft, puts the
 * cursor after it and shows the keyboard over a full-screen layout. It closes when the background
 * is tapped, when the keyboard's send action is pressed, or when the keyboard hides after it was
 * seen open. Every close goes through onBackPressed, which posts the trimmed text to EventBus with
 * a flag that is true only after a send, and the receiver uses that flag to tell a send from a
 * draft.
 */
package com.ixvazo.mall.ui.mall.live.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.event.EventInputBean;

import org.greenrobot.eventbus.EventBus;

import utils.L;

public class InputActivity extends AppCompatActivity {

    /**
     * The height is the visible frame bottom at the first layout pass. All later passes measure
     * the keyboard against it.
     */
    private int screenHeight = 0;//屏幕高度
    private int keyboardNowHeight = 0;//键盘高度

    private EditText mEditText;
    private ConstraintLayout mConstraintLayout;

    private String data;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    /**
     * Set once the keyboard has been seen open. Only then can a hidden keyboard close the screen;
     * at the first layout pass, before the keyboard shows, nothing closes.
     */
    private boolean isTanChu = false;
    /**
     * Becomes true only on the send action. It travels with the text so the receiver can tell a
     * send from an ordinary close.
     */
    private boolean isClean = false;

    public static void startActivity(Context context, String data) {
        Intent intent = new Intent(context, InputActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input);

        data = getIntent().getStringExtra("data");
        mEditText = (EditText) findViewById(R.id.input_editor);
        mConstraintLayout = (ConstraintLayout) findViewById(R.id.input_cons);

        mConstraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        if (!TextUtils.isEmpty(data)) {
            mEditText.setText(data);
            // The cursor goes after the restored draft, so typing continues at its end.
            mEditText.setSelection(data.length());
        }

        setInputListener();
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    isClean = true;
                    L.h(" isClean=true;");
                    onBackPressed();
                }
                // The action is not reported as consumed.
                return false;
            }
        });

    }

    /**
     * The listener is kept in a field so onBackPressed can remove the same instance.
     */
    private void setInputListener() {
        mConstraintLayout.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //判断窗口可见区域大小
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                if (screenHeight == 0) {
                    screenHeight = r.bottom;
                }
                //计算键盘高度
                keyboardNowHeight = screenHeight - r.bottom;
                L.h("" + keyboardNowHeight);
                // A threshold of 10 rather than 0 means small changes in the visible frame are not
                // taken as an open keyboard.
                if (keyboardNowHeight > 10) {

                    isTanChu = true;
                } else {//隐藏键盘
                    if (isTanChu) {
                        onBackPressed();
                    }
                    isTanChu = false;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Every close path posts the trimmed text, so callers receive it even without a send.
        // The keyboard hiding after a send would close (and post) a second time, so the layout
        // watch ends here.
        mConstraintLayout.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        EventBus.getDefault().post(new EventInputBean(mEditText.getText().toString().trim(), isClean));
        finish();
        // A zero animation pair makes the screen vanish at once over the live room.
        overridePendingTransition(0,0);
    }
}
