/*
 * Builds a fixed-size share image for a goods item. setData fills the price, name and spec texts,
 * draws a QR code of the share link, loads the goods picture, and then renders the whole view into
 * a 720 by 1280 bitmap for an ImgLoadListener. Each call reports at most one of loadError or
 * loadFinsh. Picasso's result may arrive after setData has returned.
 */
package com.ixvazo.mall.ui.mall.main.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.WriterException;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.shopsEnity;
import com.ixvazo.mall.util.QRCodeUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ShareView extends LinearLayout {

    @BindView(R.id.share_imag)
    ImageView mShareImag;
    @BindView(R.id.share_qr)
    ImageView mShareQr;
    @BindView(R.id.share_price)
    TextView mSharePrice;
    @BindView(R.id.share_goods_info)
    TextView mShareGoodsInfo;
    @BindView(R.id.share_goods_format)
    TextView mShareGoodsFormat;
    /**
     * Pixel size of the rendered image. createImage lays the view out at exactly this size,
     * whatever its size on screen.
     */
    private int IMAGE_WIDTH = 720;
    private int IMAGE_HEIGHT = 1280;

    public ShareView(Context context) {
        super(context);
        init();
    }

    public ShareView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_share, this);
        ButterKnife.bind(this, this);
    }

    /**
     * Both bean and bean.getGoods() must be non-null; every step below reads the goods object.
     */
    public void setData(shopsEnity.DataBean bean,ImgLoadListener loadListener) {

        mShareGoodsFormat.setText(bean.getGoods().getSpec_name());

        mShareGoodsInfo.setText(bean.getGoods().getGoods_name());

        String str = "¥" + bean.getGoods().getShop_price();

        // The span covers only index 0 to 1, the currency sign, and sets it to 45 pixels. For
        // "¥99", only "¥" is resized.
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new AbsoluteSizeSpan(45), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        mSharePrice.setText(spannableString);
        Log.i("sss",bean.getGoods().getShare_link());
        try {
            // Draws a 258-pixel QR code with the app logo. If encoding throws, the listener gets
            // loadError and no goods image is loaded.
            Bitmap bitmap = QRCodeUtils.createTwoCode(bean.getGoods().getShare_link(),258,getContext(),R.mipmap.ixvazo_logo);
            mShareQr.setImageBitmap(bitmap);
        } catch (WriterException e) {
            if (loadListener!=null){
                loadListener.loadError();
            }
            return;
        }

        // With no goods image, the bitmap is rendered at once, inside setData.
        if (TextUtils.isEmpty(bean.getGoods().getOriginal_img())){
            Bitmap bitmap = createImage();
            if (loadListener!=null){
                loadListener.loadFinsh(bitmap);
            }
        } else {
            Picasso mPicasso = Picasso.with(getContext());
            mPicasso.load(bean.getGoods().getOriginal_img()).into(mShareImag, new Callback() {
                @Override
                public void onSuccess() {
                    // After Picasso has set the picture, rendering waits 500 ms on the main thread
                    // and then draws the view.
                    Flowable.timer(500, TimeUnit.MILLISECONDS,
                            AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    Bitmap bitmap = createImage();
                                    if (loadListener != null) {
                                        loadListener.loadFinsh(bitmap);
                                    }
                                }
                            });

                }

                @Override
                public void onError() {
                    if (loadListener!=null){
                        loadListener.loadError();
                    }
                }
            });
        }

    }

    /**
     * Measures with EXACTLY specs so the children size themselves against 720 by 1280, then lays
     * out and draws. This overrides any earlier layout of the view. ARGB_8888 uses 4 bytes per
     * pixel, so each call allocates 720 × 1280 × 4 = 3,686,400 bytes.
     */
    private Bitmap createImage(){

        int widthSpec = MeasureSpec.makeMeasureSpec(IMAGE_WIDTH, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(IMAGE_HEIGHT, MeasureSpec.EXACTLY);
        measure(widthSpec, heightSpec);

        //按固定尺寸布局子视图
        layout(0, 0, IMAGE_WIDTH, IMAGE_HEIGHT);
        //绘制到位图
        Bitmap bitmap = Bitmap.createBitmap(IMAGE_WIDTH, IMAGE_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(canvas);
        return bitmap;
    }

    public interface ImgLoadListener{
        void loadError();
        void loadFinsh(Bitmap bitmap);
    }
}
