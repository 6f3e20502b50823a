/*
 * Builds a fixed-size share image for a trip: setData fills the title, price and start time, draws
 * a QR code for the share URL, loads the optional cover, and then draws the whole view into a
 * bitmap. The result or a failure comes back through ImgLoadListener, and loading the cover makes
 * that callback asynchronous.
 */
package com.ixvazo.mall.ui.mall.travel.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.WriterException;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.TravelShareBean;
import com.ixvazo.mall.util.QRCodeUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 分享行程 view
 */
public class TravelShareView extends LinearLayout {
    /**
     * Pixel size used both to lay out the view and to create the snapshot bitmap.
     */
    private final int IMAGE_WIDTH = 750;
    private final int IMAGE_HEIGHT = 1060;
    @BindView(R.id.travel_share_cover)
    ImageView mTravelShareCover;
    @BindView(R.id.travel_share_prices)
    TextView mTravelSharePrices;
    @BindView(R.id.travel_share_name)
    TextView mTravelShareName;
    @BindView(R.id.travel_share_start_time)
    TextView mTravelShareStartTime;
    @BindView(R.id.travel_share_qr)
    ImageView mTravelShareQr;

    public TravelShareView(Context context) {
        super(context);
        initView();
    }

    public TravelShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TravelShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_travel_share, this);
        ButterKnife.bind(this, this);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Reports loadError for a null bean, for a QR encoding failure and for a failed cover load;
     * otherwise it reports loadFinish once with the snapshot.
     */
    public void setData(final TravelShareBean shareBean, final ImgLoadListener imgLoadListener) {
        if (shareBean == null) {
            if (imgLoadListener != null) {
                imgLoadListener.loadError();
            }
        } else {
            mTravelShareName.setText(shareBean.getTitle());
            // An exact string match, so only "0.00" shows the free label; "0" or "0.0" show with
            // the ¥ sign.
            if ("0.00".equals(shareBean.getPrice())) {
                mTravelSharePrices.setText("免费");
            } else {
                mTravelSharePrices.setText("¥" + shareBean.getPrice());
            }
            mTravelShareStartTime.setText("出行时间：" + shareBean.getStart_time());
            Bitmap twoCode;
            try {
                // Encodes the share URL as a 214-pixel QR code with the app logo.
                twoCode = QRCodeUtils.createTwoCode(shareBean.getUrl(), 214, getContext(), R.mipmap.ixvazo_logo);
                mTravelShareQr.setImageBitmap(twoCode);
            } catch (WriterException e) {
                if (imgLoadListener != null) {
                    imgLoadListener.loadError();
                }
                // Returns before the cover is loaded, so loadFinish is not called after a QR
                // failure.
                return;
            }

            // Without a cover URL the snapshot is taken at once and the listener is called
            // synchronously.
            if (TextUtils.isEmpty(shareBean.getCover_url())) {
                Bitmap image = createImage();
                if (imgLoadListener != null) {
                    imgLoadListener.loadFinish(image);
                }
            } else {
                Picasso mPicasso = Picasso.with(getContext());
                mPicasso.load(shareBean.getCover_url()).into(mTravelShareCover, new Callback() {
                    @Override
                    public void onSuccess() {
                        // Waits 500 ms on the main thread after Picasso reports success, then
                        // takes the snapshot there, because drawing the view must happen on the UI
                        // thread.
                        Flowable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                Bitmap image = createImage();
                                if (imgLoadListener != null) {
                                    imgLoadListener.loadFinish(image);
                                }
                            }
                        });
                    }

                    @Override
                    public void onError() {
                        if (imgLoadListener != null) {
                            imgLoadListener.loadError();
                        }
                    }
                });
            }
        }
    }

    /**
     * Lays the view out off-screen at exactly 750×1060 and draws it into a new ARGB_8888 bitmap of
     * 750×1060×4 = 3,180,000 bytes. This works even if the view is not attached to a window.
     */
    private Bitmap createImage() {
        int widthSpec, heightSpec;
        widthSpec = View.MeasureSpec.makeMeasureSpec(IMAGE_WIDTH, View.MeasureSpec.EXACTLY);
        heightSpec = View.MeasureSpec.makeMeasureSpec(IMAGE_HEIGHT, View.MeasureSpec.EXACTLY);
        // Measure and layout must come before draw, or the children have no size and the bitmap
        // stays blank.
        measure(widthSpec, heightSpec);
        layout(0, 0, IMAGE_WIDTH, IMAGE_HEIGHT);
        // IMAGE_WIDTH 和 IMAGE_HEIGHT分别为保存的图片的宽和高
        Bitmap bitmap = Bitmap.createBitmap(IMAGE_WIDTH,
                IMAGE_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        this.draw(canvas);
        return bitmap;
    }

    /**
     * Callback for setData: loadFinish delivers the finished snapshot and loadError reports any
     * failure.
     */
    public interface ImgLoadListener {
        void loadFinish(Bitmap bitmap);

        void loadError();
    }
}
