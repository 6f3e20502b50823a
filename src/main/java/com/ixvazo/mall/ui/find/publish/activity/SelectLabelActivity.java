/*
 * Collects one new label from a text box and returns it to the caller, refusing any label already
 * in the list the caller passed in. The keyboard's Done key and the complete button both go
 * through complete, which runs the repeat check before the empty check. Back finishes with no
 * result, and each call to finish closes the keyboard first.
 */
package com.ixvazo.mall.ui.find.publish.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseActivity;
import com.ixvazo.mall.util.InputManager;
import com.ixvazo.mall.util.ToastUtils;

import java.util.ArrayList;

/**
 * 选择标签栏界面
 */
public class SelectLabelActivity extends BaseActivity {

    @BindView(R.id.select_label_back)
    ImageView mSelectLabelBack;

    @BindView(R.id.select_label_edit)
    EditText mSelectLabelEdit;

    @BindView(R.id.select_label_complete)
    TextView mSelectLabelComplete;
    /**
     * Filled from the "labels" extra; it is null when the caller sent none, and isRepeat then
     * treats it as an empty list.
     */
    private ArrayList<String> mLabels;

    /** Shown when a label already chosen is picked again; the screen stays open. */
    public static final String REPEAT_TIP = "已经添加了这个标签哦";

    /**
     * 启动
     *
     * @param context
     * @param requstCode 请求码
     * @param mLables    已选标签栏
     */
    public static void startActivity(Activity context, int requstCode, ArrayList<String> mLables) {
        Intent intent = new Intent(context, SelectLabelActivity.class);
        intent.putStringArrayListExtra("labels", mLables);
        context.startActivityForResult(intent, requstCode);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_select_label;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected void initViewAndData() {
        mLabels = getIntent().getStringArrayListExtra("labels");
        mSelectLabelEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Returning true consumes every editor action, but only Done leads to complete;
                // the others do nothing.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    complete();
                }
                return true;
            }
        });
    }

    @Override
    protected int getStatusBarType() {
        return 4;
    }

    @OnClick({R.id.select_label_back, R.id.select_label_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_label_back:
                finish();
                break;
            case R.id.select_label_complete:
                complete();
                break;
        }
    }

    /**
     * The Done key and the complete button: a label already chosen is refused and the screen
     * stays open. Empty input finishes without setting a result, so the caller receives
     * RESULT_CANCELED and no "label" extra.
     */
    private void complete() {
        // The text is used as typed, without trimming, so a lone space counts as a non-empty label
        // and " a" differs from "a".
        String s = mSelectLabelEdit.getText().toString();
        if (isRepeat(s)) {
            ToastUtils.showToast(mContext, REPEAT_TIP);
            return;
        }
        if (!TextUtils.isEmpty(s)) {
            Intent intent = new Intent();
            intent.putExtra("label", s);
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }

    /**
     * 是否已经重复
     */
    public boolean isRepeat(String s) {
        boolean isHaved = false;
        // Matching is exact and case sensitive: with labels ["a", "B"], the input "b" is not a
        // repeat but "B" is.
        if (mLabels != null && mLabels.size() != 0) {
            for (String label : mLabels) {
                if (label.equals(s)) {
                    isHaved = true;
                    break;
                }
            }
        }
        return isHaved;
    }

    @Override
    public void finish() {
        InputManager.closeKeyboard(mContext);
        super.finish();
    }
}
