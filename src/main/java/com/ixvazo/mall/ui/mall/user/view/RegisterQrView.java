/*
 * Builds a shareable invitation picture from a QRBean. setData puts the inviter's name into the
 * text view and sets a QR bitmap generated from the bean's jump link. It then loads the avatar
 * with Picasso and renders the whole inflated layout off-screen into a fixed-size bitmap, which it
 * hands to ImgLoadListener. A null bean or a QR encoding failure reports loadError and stops. An
 * empty avatar URL or a failed avatar load still produces an image. Every constructor inflates and
 * binds the layout first, so the bound fields exist before setData runs.
 */
package com.ixvazo.mall.ui.mall.user.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.WriterException;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.QRBean;
import com.ixvazo.mall.util.QRCodeUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import view.CircleImageView;

public class RegisterQrView extends FrameLayout{

    @BindView(R.id.view_reg_qr_head)
    CircleImageView mViewRegQrHead;
    @BindView(R.id.view_reg_qr_name)
    TextView mViewRegQrName;
    @BindView(R.id.view_reg_qr_img)
    ImageView mViewRegQrImg;

    /**
     * Output size of the rendered picture in pixels; createImage uses both values to measure, lay
     * out and allocate the bitmap, so changing either changes the final image dimensions.
     */
    private int IMAGE_WIDTH = 720;
    private int IMAGE_HEIGHT = 1280;

    public RegisterQrView(@NonNull Context context) {
        super(context);
        init();
    }

    public RegisterQrView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RegisterQrView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_register_qr, this);
        ButterKnife.bind(this, this);
    }


    /**
     * The listener is optional and each callback checks it for null. loadFinsh may fire
     * synchronously inside this call when the avatar URL is empty, or later from a Picasso
     * callback.
     */
    public void setData(QRBean qrBean, final ImgLoadListener imgLoadListener){
        if ( null == qrBean){
            if (null != imgLoadListener){
                imgLoadListener.loadError();
            }
            return ;
        }
        mViewRegQrName.setText(qrBean.getName() + "邀请你加入苼爱");

        try {
            // The jump link is encoded together with the logo resource, and 175 is passed through
            // as given. A WriterException aborts before any avatar work, so neither the avatar nor
            // a finished image is produced.
            Bitmap twoCode = QRCodeUtils.createTwoCode(qrBean.getJump_link(), 175, getContext(), R.mipmap.ixvazo_logo);
            mViewRegQrImg.setImageBitmap(twoCode);
        } catch (WriterException e) {
            if (null != imgLoadListener){
                imgLoadListener.loadError();
            }
            return;
        }


        Picasso mPicasso = Picasso.with(getContext());
        // TextUtils.isEmpty is true for both null and "", and either skips Picasso and renders at
        // once.
        if (TextUtils.isEmpty(qrBean.getAvatar())){
            Bitmap image = createImage();
            if (null != imgLoadListener){
                imgLoadListener.loadFinsh(image);
            }
        }else{
            mPicasso.load(qrBean.getAvatar())
                    .into(mViewRegQrHead, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            // The snapshot is deferred by 500 ms on the main-thread scheduler
                            // after Picasso sets the avatar, so the view is measured and drawn
                            // after that delay on the UI thread rather than inside the success
                            // callback.
                            Flowable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Long>() {
                                        @Override
                                        public void accept(Long aLong) throws Exception {

                                            Bitmap image = createImage();
                                            if (null != imgLoadListener){
                                                imgLoadListener.loadFinsh(image);
                                            }
                                        }
                                    });
                        }

                        @Override
                        public void onError() {
                            // A failed avatar load still yields a finished image rather than
                            // loadError, with the head view left as the layout defines it.
                            Bitmap image = createImage();
                            if (null != imgLoadListener){
                                imgLoadListener.loadFinsh(image);
                            }
                        }
                    });
        }
    }

    // Lays this view out at a fixed size and renders it into a bitmap
    private Bitmap createImage() {
        // EXACTLY specs force 720×1280 regardless of any parent, so the rendered size does not
        // depend on where, or whether, the view is attached.
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(IMAGE_WIDTH, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(IMAGE_HEIGHT, View.MeasureSpec.EXACTLY);
        measure(measuredWidth, measuredHeight);
        layout(0, 0, IMAGE_WIDTH, IMAGE_HEIGHT);
        // ARGB_8888 takes 4 bytes per pixel, so 720 × 1280 × 4 = 3,686,400 bytes are allocated for
        // a new bitmap on every call.
        Bitmap bitmap = Bitmap.createBitmap(
                IMAGE_WIDTH,
                IMAGE_HEIGHT,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(canvas);
        return bitmap;
    }
    /**
     * loadError is reached only for a null bean or a QR encoding failure; every other path ends in
     * loadFinsh with a rendered bitmap.
     */
    public interface ImgLoadListener{
        void loadFinsh(Bitmap bitmap);
        void loadError();
    }
}
