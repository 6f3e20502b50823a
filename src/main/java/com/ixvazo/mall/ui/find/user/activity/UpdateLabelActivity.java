/*
 * Edits the user's signature and returns it to the caller. The caller starts it for a result with
 * the current text. initSomeData fills the field, shows how many of 30 characters remain, keeps
 * that count live as the user types, and adds a toolbar save action. Saving hands the text to the
 * presenter behind a loading dialog. upDateSuccess then sends the field's text back under "data"
 * with RESULT_OK and closes, while showError only hides the dialog and shows the message.
 */
package com.ixvazo.mall.ui.find.user.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.MvpBaseActivity;
import com.ixvazo.mall.contract.user.UpdateLabelContract;
import com.ixvazo.mall.presenter.user.UpDateLabelPresenter;
import com.ixvazo.mall.util.AlertDialogUtils;
import com.ixvazo.mall.util.InputManager;
import com.ixvazo.mall.util.ToastUtils;

/**
 * 修改个性签名
 */
public class UpdateLabelActivity extends MvpBaseActivity<UpDateLabelPresenter> implements UpdateLabelContract.View {

    @BindView(R.id.update_label_et)
    EditText mUpdateLabelEt;
    @BindView(R.id.update_label_describe)
    TextView mUpdateLabelDescribe;

    /**
     * Loading dialog shown while a save is in flight; both presenter callbacks dismiss it if it is
     * still showing.
     */
    private AlertDialog mAlertDialog;

    private String label;

    /**
     * Must be given an AppCompatActivity because the edited text comes back through
     * onActivityResult with the given requestCode.
     */
    public static void startActivity(AppCompatActivity context, String label, int requestCode) {
        Intent intent = new Intent(context, UpdateLabelActivity.class);
        intent.putExtra("label", label);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_update_label;
    }

    @Override
    protected String getTitleText() {
        return "修改签名";
    }

    @Override
    protected UpDateLabelPresenter bindPresenter() {
        return new UpDateLabelPresenter();
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initSomeData() {
        label = getIntent().getStringExtra("label");
        //初始化标签
        if (!TextUtils.isEmpty(label)) {
            mUpdateLabelEt.setText(label);
            mUpdateLabelEt.setSelection(label.length());
            // Shows the characters remaining out of 30, counted in UTF-16 units: an 8-character
            // label shows 22.
            mUpdateLabelDescribe.setText((30 - label.length()) + "");
        }
        mToobarTitleView.setTitleTextRight("保存", R.color.white, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String changedLabel = mUpdateLabelEt.getText().toString();
                // Only lengths above 30 are refused; an empty signature passes and is sent to the
                // presenter.
                if (!TextUtils.isEmpty(changedLabel) && changedLabel.length() > 30) {
                    ToastUtils.showToast(mContext, "签名长度不能超过30位哦");
                } else {
                    mAlertDialog = AlertDialogUtils.showLoding(UpdateLabelActivity.this, "修改中", false);
                    mPresenter.upDateLabel(changedLabel);
                }
            }
        });
        //监听输入框
        mUpdateLabelEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recomputed on every edit. If more than 30 characters get in, the counter goes
                // negative: 32 characters show -2.
                String label = mUpdateLabelEt.getText().toString();
                int length = TextUtils.isEmpty(label) ? 0 : label.length();
                mUpdateLabelDescribe.setText((30 - length) + "");
            }
        });
    }

    /**
     * Hides the soft keyboard on every exit path, including the finish call after a successful
     * save.
     */
    @Override
    public void finish() {
        InputManager.closeKeyboard(this);
        super.finish();
    }

    @Override
    public void upDateSuccess() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        ToastUtils.showToast(mContext, "修改成功");
        Intent intent = new Intent();
        intent.putExtra("data", mUpdateLabelEt.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        ToastUtils.showToast(mContext, errorMsg);
    }
}
