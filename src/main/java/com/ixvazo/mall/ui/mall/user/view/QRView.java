/*
 * Builds an invitation card from a QR code, an avatar and a name line, then renders the whole view
 * off-screen into a bitmap for a listener. setData writes the name and encodes the jump link as a
 * QR image with a logo. It then loads the avatar with Picasso. When the avatar is empty, or once
 * its load succeeds or fails, createImage forces the view to a fixed size, lays it out and draws
 * it into a bitmap. The listener gets loadError for null data or an encoding failure, and
 * otherwise loadFinsh with the card.
 */
package com.ixvazo.mall.ui.mall.user.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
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

public class QRView extends FrameLayout {
    @BindView(R.id.view_qr)
    ImageView mViewQr;
    @BindView(R.id.view_qr_head)
    CircleImageView mViewQrHead;
    @BindView(R.id.view_qr_name)
    TextView mViewQrName;

    /**
     * Output size in pixels; createImage forces the view to exactly this size regardless of its
     * parent.
     */
    private int IMAGE_WIDTH = 720;
    private int IMAGE_HEIGHT = 1280;

    public QRView(@NonNull Context context) {
        super(context);
        init();
    }

    public QRView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QRView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        inflate(getContext(), R.layout.view_qr, this);
        ButterKnife.bind(this, this);
    }


    /**
     * imgLoadListener may be null, in which case the result is dropped. Each path ends in at most
     * one listener call.
     */
    public void setData(QRBean qrBean, final ImgLoadListener imgLoadListener) {
        if (qrBean == null) {
            if (imgLoadListener != null) {
                imgLoadListener.loadError();
            }
            return;
        }

        mViewQrName.setText(qrBean.getName() + "邀请你加入苼爱Plus会员");

        try {
            // A WriterException from encoding stops setData before any avatar loading or
            // rendering.
            Bitmap twoCode = QRCodeUtils.createTwoCode(qrBean.getJump_link(), 160, getContext(), R.mipmap.ixvazo_logo);
            mViewQr.setImageBitmap(twoCode);
        } catch (WriterException e) {
            if (imgLoadListener != null) {
                imgLoadListener.loadError();
            }
            return;
        }

        final Picasso mPicasso = Picasso.with(getContext());

        // With no avatar URL, the card is drawn at once with whatever the head view already shows.
        if (TextUtils.isEmpty(qrBean.getAvatar())) {
            final Bitmap image = createImage();
            if (imgLoadListener != null) {
                imgLoadListener.loadFinsh(image);
            }
        } else {
            mPicasso.load(qrBean.getAvatar()).into(mViewQrHead, new Callback() {
                @Override
                public void onSuccess() {
                    // On success, the snapshot is taken 500 ms later on the main thread instead of
                    // inside the callback.
                    Flowable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new
                                                                                                                 Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            Bitmap image = createImage();
                            if (imgLoadListener != null) {
                                imgLoadListener.loadFinsh(image);
                            }
                        }
                    });

                }

                @Override
                public void onError() {
                    // A failed avatar load still produces a card, reported through loadFinsh and
                    // not loadError.
                    Bitmap image = createImage();
                    if (imgLoadListener != null) {
                        imgLoadListener.loadFinsh(image);
                    }

                }
            });
        }

    }

    /**
     * Measures with EXACTLY specs, lays out at the origin and draws into a new ARGB_8888 bitmap.
     * At 4 bytes per pixel, 720 x 1280 x 4 = 3,686,400 bytes per call. This replaces the view's
     * own size until the next layout pass.
     */
    private Bitmap createImage() {
        int measuredWidth = MeasureSpec.makeMeasureSpec(IMAGE_WIDTH, MeasureSpec.EXACTLY);
        int measuredHeight = MeasureSpec.makeMeasureSpec(IMAGE_HEIGHT, MeasureSpec.EXACTLY);
        measure(measuredWidth, measuredHeight);
        layout(0, 0, IMAGE_WIDTH, IMAGE_HEIGHT);
        Bitmap bitmap = Bitmap.createBitmap(IMAGE_WIDTH, IMAGE_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(canvas);
        return bitmap;
    }


    /**
     * loadFinsh receives the rendered card; loadError reports that no card could be made.
     */
    public interface ImgLoadListener {
        void loadFinsh(Bitmap bitmap);
        void loadError();
    }
}
