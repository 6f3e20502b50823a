/*
 * Edits the user's nickname and returns it to the caller. initSomeData prefills the field from the
 * "name" extra and adds a toolbar save action. That action checks the text before the presenter
 * sends it behind a loading dialog. On success the field's text goes back under "data" with
 * RESULT_OK and the screen closes. On error the dialog is hidden and the message shown, leaving
 * the user on the screen to retry.
 */
package com.ixvazo.mall.ui.find.user.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.MvpBaseActivity;
import com.ixvazo.mall.contract.user.UpdateNameContract;
import com.ixvazo.mall.presenter.user.UpDateNamePresenter;
import com.ixvazo.mall.util.AlertDialogUtils;
import com.ixvazo.mall.util.InputManager;
import com.ixvazo.mall.util.ToastUtils;

/**
 * 修改昵称
 */
public class UpdateNameActivity extends MvpBaseActivity<UpDateNamePresenter> implements UpdateNameContract.View {


    @BindView(R.id.update_name_et)
    EditText mUpdateNameEt;

    private AlertDialog mAlertDialog;

    private String name;

    /**
     * Started for a result; the caller reads the new nickname from the "data" extra of the
     * returned intent.
     */
    public static void startActivity(AppCompatActivity context, String name, int requestCode) {
        Intent intent = new Intent(context, UpdateNameActivity.class);
        intent.putExtra("name", name);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_update_name;
    }

    @Override
    protected String getTitleText() {
        return "修改昵称";
    }

    @Override
    protected UpDateNamePresenter bindPresenter() {
        return new UpDateNamePresenter();
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initSomeData() {
        name = getIntent().getStringExtra("name");
        //初始化昵称
        if (!TextUtils.isEmpty(name)) {
            mUpdateNameEt.setText(name);
            // Places the cursor after the prefilled nickname so typing appends to it.
            mUpdateNameEt.setSelection(name.length());
        }
        mToobarTitleView.setTitleTextRight("保存", R.color.white, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String changedName = mUpdateNameEt.getText().toString();
                // Empty text is refused here, unlike on the signature screen; a 6-character name
                // passes and a 7-character one is refused.
                if (TextUtils.isEmpty(changedName)) {
                    ToastUtils.showToast(mContext, "你还没有输入昵称哦");
                } else if (changedName.length() > 6) {
                    ToastUtils.showToast(mContext, "昵称长度不能超过6位哦");
                } else {
                    // The dialog is created before the request so that either presenter callback
                    // can dismiss it.
                    mAlertDialog = AlertDialogUtils.showLoding(UpdateNameActivity.this, "修改中", false);
                    mPresenter.upDateName(changedName);
                }
            }
        });
    }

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
        // Returns the field's current text rather than the value captured when save was pressed.
        intent.putExtra("data", mUpdateNameEt.getText().toString());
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
