/*
 * Shows the signed-in user's avatar, name and a QR code, and lets the user share a picture of that
 * card. getData asks QrPresenter for data with argument 0. The presenter answers through
 * getQrDataSucess or showError, and showError offers a retry that clears the error, shows loading
 * and calls refresh. initSomeData places the title bar and top image below the status bar. The
 * butterknife-bound fields are filled by the generated binding before any of these callbacks use
 * them.
 */
package com.ixvazo.mall.ui.mall.user.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.MvpBaseActivity;
import com.ixvazo.mall.bean.QRBean;
import com.ixvazo.mall.contract.user.QRContract;
import com.ixvazo.mall.presenter.user.QrPresenter;
import com.ixvazo.mall.util.BitmapUtils;
import com.ixvazo.mall.util.ImageUtils;
import com.ixvazo.mall.util.QRCodeUtils;
import com.ixvazo.mall.util.ShareUtils;
import com.ixvazo.mall.util.ToastUtils;

import utils.StatusBarUtil;
import utils.ViewUtil;

import view.CircleImageView;

public class MQRActivity extends MvpBaseActivity<QrPresenter> implements QRContract.View {
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MQRActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getStatusBarType() {
        return 2;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mqr;
    }

    @Override
    protected String getTitleText() {
        return null;
    }


    @Override
    public void getQrDataSucess(QRBean qrBean) {
        ImageUtils.displayCircleImage(mQrHead, qrBean.getAvatar());
        mQrName.setText(qrBean.getName());
        try {
            // Encodes the jump link as a 78dp square with the app logo in the centre; if encoding
            // throws WriterException, the screen switches to the same error state as a failed
            // request.
            Bitmap twoCode = QRCodeUtils.createTwoCode(qrBean.getJump_link(), ViewUtil.dp2Px(mContext, 78), mContext, R.mipmap.ixvazo_logo);
            mQrImg.setImageBitmap(twoCode);
        } catch (WriterException e) {
            showError(-1, "");
        }
    }


    @Override
    protected QrPresenter bindPresenter() {
        return new QrPresenter();
    }

    @Override
    protected void getData() {
        mPresenter.getData(0);
    }

    @Override
    protected void initSomeData() {
        // The cast needs the title bar to sit directly in a FrameLayout, or it throws
        // ClassCastException; the top margin equal to the status bar height keeps the bar from
        // sliding under it.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mTopTitle.getLayoutParams();
        layoutParams.setMargins(0, StatusBarUtil.getStatusBarHeight(mContext), 0, 0);

        // Builds a 151x49dp box centred horizontally in qr_cons and pinned to its top. With a 75px
        // status bar and 65dp becoming 195px, the top margin comes to 270px.
        ConstraintLayout.LayoutParams layoutParams1 = new ConstraintLayout.LayoutParams(ViewUtil.dp2Px(mContext, 151), ViewUtil.dp2Px(mContext, 49));
        layoutParams1.endToEnd = R.id.qr_cons;
        layoutParams1.startToStart = R.id.qr_cons;
        layoutParams1.topToTop = R.id.qr_cons;
        layoutParams1.setMargins(0, StatusBarUtil.getStatusBarHeight(mContext) + ViewUtil.dp2Px(mContext, 65), 0, 0);
        mTopImg.setLayoutParams(layoutParams1);
    }

    @Override
    public void showError(int errorCode, String msg) {
        setShowLoading(false);
        // The retry handler hides the empty view and shows loading before refresh, so the user
        // sees progress instead of the error.
        mEmptyView.showErrorOnNetError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setShowEmpty(false);
                setShowLoading(true);
                refresh();
            }
        });
    }

    @BindView(R.id.qr_head)
    CircleImageView mQrHead;
    @BindView(R.id.qr_name)
    TextView mQrName;
    @BindView(R.id.qr_img)
    ImageView mQrImg;
    @BindView(R.id.qr_cons)
    ConstraintLayout mQrCons;
    @BindView(R.id.qr_share)
    TextView mQrShare;
    @BindView(R.id.top_img)
    ImageView mTopImg;
    @BindView(R.id.top_title)
    RelativeLayout mTopTitle;


    @OnClick({R.id.qr_title_back, R.id.qr_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qr_title_back:
                finish();
                break;
            case R.id.qr_share:
                try {
                    // Hides the share button so it does not appear in the captured card image.
                    mQrShare.setVisibility(View.GONE);
                    Bitmap bitmapByView = BitmapUtils.getBitmapByViewNoTitle(mContext, mQrCons);
                    mQrShare.setVisibility(View.VISIBLE);
                    ShareUtils.shareBitmap((AppCompatActivity) mContext, bitmapByView, null);
                } catch (Exception e) {
                    ToastUtils.showToast(mContext, "分享失败，请稍后重试");
                } finally {
                    // Restores the button even when capture or sharing throws, so a failed share
                    // never leaves it hidden.
                    mQrShare.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

}
