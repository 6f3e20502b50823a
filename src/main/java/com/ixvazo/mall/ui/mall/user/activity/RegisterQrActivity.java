/*
 * Shows an invitation screen with the inviter's avatar, a name line and a QR code that encodes the
 * jump link from the presenter's response. A loading state stays up from initSomeData until
 * getQrDataSucess fills the views or showError swaps in a retry view. Sharing works only after the
 * response has been stored. It renders a share image through RegisterQrView while a blocking
 * dialog is shown, then hands the bitmap to ShareUtils.
 */
package com.ixvazo.mall.ui.mall.user.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.MvpBaseActivity;
import com.ixvazo.mall.bean.QRBean;
import com.ixvazo.mall.contract.user.QRContract;
import com.ixvazo.mall.presenter.user.QrPresenter;
import com.ixvazo.mall.ui.mall.user.view.RegisterQrView;
import com.ixvazo.mall.util.AlertDialogUtils;
import com.ixvazo.mall.util.ImageUtils;
import com.ixvazo.mall.util.QRCodeUtils;
import com.ixvazo.mall.util.ShareUtils;
import com.ixvazo.mall.util.ToastUtils;

import utils.ViewUtil;

import view.CircleImageView;

/**
 * Implements QRContract.View, so the presenter reports results through getQrDataSucess and
 * showError.
 */
public class RegisterQrActivity extends MvpBaseActivity<QrPresenter> implements QRContract.View {
    private AlertDialog mAlertDialog;

    @BindView(R.id.register_qr_head)
    CircleImageView mRegisterQrHead;
    @BindView(R.id.register_qr_name)
    TextView mRegisterQrName;
    @BindView(R.id.register_qr_img)
    ImageView mRegisterQrImg;
    @BindView(R.id.register_qr_share)
    TextView mRegisterQrShare;

    /**
     * Stays null until the first successful response. The share button checks it to decide whether
     * sharing is possible.
     */
    private QRBean mQRBean;

    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, RegisterQrActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_register_qr_activity;
    }

    @Override
    protected String getTitleText() {
        return "邀请注册";
    }

    @Override
    protected QrPresenter bindPresenter() {
        return new QrPresenter();
    }


    @Override
    protected void getData() {
        mPresenter.getData(1);
    }

    @Override
    protected void initSomeData() {
        setShowLoading(true);

    }

    @OnClick(R.id.register_qr_share)
    public void onViewClicked() {
        // Before any data has arrived, the button only shows a failure toast.
        if (mQRBean == null) {
            ToastUtils.showToast(mContext, "分享失败");
            return;
        }
        // The dialog is created non-cancelable. Both listener callbacks dismiss it, so it closes
        // whether the image loads or fails.
        mAlertDialog = AlertDialogUtils.showLoding((AppCompatActivity) mContext, "请稍等..", false);
        RegisterQrView registerQrView = new RegisterQrView(mContext);
        registerQrView.setData(mQRBean, new RegisterQrView.ImgLoadListener() {
            @Override
            public void loadFinsh(Bitmap bitmap) {
                if (mAlertDialog != null && mAlertDialog.isShowing()) {
                    mAlertDialog.dismiss();
                }
                ShareUtils.shareBitmap((AppCompatActivity) mContext, bitmap, null);
            }

            @Override
            public void loadError() {
                if (mAlertDialog != null && mAlertDialog.isShowing()) {
                    mAlertDialog.dismiss();
                }
            }
        });

    }

    @Override
    public void getQrDataSucess(QRBean qrBean) {
        this.mQRBean = qrBean;
        ImageUtils.displayCircleImage(mRegisterQrHead, qrBean.getAvatar());
        mRegisterQrName.setText(qrBean.getName() + "邀请你加入苼爱");
        try {
            // The QR code encodes getJump_link at 78dp, with the app logo resource passed in. If
            // encoding throws WriterException, the screen switches to the retry view through
            // showError(-1, "").
            Bitmap twoCode = QRCodeUtils.createTwoCode(qrBean.getJump_link(), ViewUtil.dp2Px(mContext,78), mContext, R.mipmap.ixvazo_logo);
            mRegisterQrImg.setImageBitmap(twoCode);
        } catch (WriterException e) {
            showError(-1, "");
        }
    }

    @Override
    public void showError(int code, String msg) {
        setShowLoading(false);
        // The retry click hides the empty view, shows loading again and calls refresh to repeat
        // the request.
        mEmptyView.showErrorOnNetError(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setShowEmpty(false);
                setShowLoading(true);
                refresh();
            }
        });
    }


}
