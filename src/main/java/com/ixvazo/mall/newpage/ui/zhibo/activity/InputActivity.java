/*
 * A full-screen text entry screen. It opens with optional passed-in text and watches the window's
 * visible height to tell when the soft keyboard opens and closes. It closes itself when the
 * keyboard is dismissed, the background is tapped, or send is pressed. Every close goes through
 * onBackPressed, which posts the trimmed text on EventBus along with a flag that is true only when
 * send was pressed.
 */
package com.ixvazo.mall.newpage.ui.zhibo.activity;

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
import com.ixvazo.mall.newpage.bean.EventInputBean;

import org.greenrobot.eventbus.EventBus;

import utils.L;

public class InputActivity extends AppCompatActivity {

    private ConstraintLayout mConstraintLayout;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    private int screenHeight = 0;//软件盘弹起前高度
    /**
     * Recomputed on each layout pass as the baseline height minus the current visible bottom.
     */
    private int keyboardNowHeight =0;
    /**
     * Becomes true once the keyboard has been seen open, so only an open-then-hidden change closes
     * the screen and a first pass with no keyboard does not.
     */
    private boolean isTanChu = false;
    private String data;
    private EditText mEditText;
    /**
     * Set only by the send action and carried in the posted event.
     */
    private boolean isClean=false;

    /**
     * data may be null or empty, and onCreate then leaves the editor blank.
     */
    public static void startActivity(Context context, String data) {
        Intent detailIntent = new Intent(context, InputActivity.class);
        detailIntent.putExtra("data", data);
        context.startActivity(detailIntent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_input);
        data = getIntent().getStringExtra("data");
        mEditText = (EditText) findViewById(R.id.input_editor);
        mConstraintLayout = (ConstraintLayout) findViewById(R.id.input_cons);
        // A tap on the background layout closes the screen the same way a back press does.
        mConstraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        if (!TextUtils.isEmpty(data)) {
            mEditText.setText(data);
            // Puts the cursor after the preset text so typing continues at its end.
            mEditText.setSelection(data.length());
        }
        setInputListener();

        mEditText.setOnEditorActionListener(new  TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action closes the screen; returning false leaves any other editor
                // action to its default handling.
                if(actionId==EditorInfo.IME_ACTION_SEND){

                    isClean=true;
                    L.h(" isClean=true;");
                    onBackPressed();
                }
                return false;
            }
        });
    }

    private void setInputListener() {
        mConstraintLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                globalLayoutListener =new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        Rect r = new Rect();
                        //获取当前界面可视部分
                        InputActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                        // Taken from the first layout pass and never updated, so every later pass
                        // measures against it.
                        if(screenHeight==0)
                        {
                            screenHeight = r.bottom;
                        }
                        //计算键盘高度
                        keyboardNowHeight = screenHeight - r.bottom;
                        L.h(""+keyboardNowHeight);
                        // The 10 pixel margin lets small layout shifts count as hidden.
                        if (keyboardNowHeight > 10) {
                            //键盘展开状态
                            isTanChu =true;
                        } else {
                            //键盘隐藏状态
                            if(isTanChu){
                                onBackPressed();
                            }
                            isTanChu=false;
                        }

                        }

                }
        );
    }

    @Override
    public void onBackPressed() {
            // Every exit path posts the trimmed text here, and overridePendingTransition(0,0)
            // removes the close animation. The keyboard hiding after a send would close (and
            // post) a second time, so the layout watch ends here.
            mConstraintLayout.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            EventBus.getDefault().post(new EventInputBean(mEditText.getText().toString().trim(),isClean));
            finish();
            overridePendingTransition(0,0);
    }
}
