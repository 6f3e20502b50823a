/*
 * Shows the registration screen for Plus membership: a two-column grid of gift items under a
 * header of six images, with a button that scrolls the list down past the header. Each page
 * request fetches gifts for the "lv2" level, ten at a time. The first successful response builds
 * the header before any data reaches the adapter. The six drawables are decoded off the main
 * thread and scaled to the screen width, then put into the header, so the first page appears
 * together with it. Later pages skip the header step, and the button uses an estimated scroll
 * offset to work out how far to move.
 */
package com.ixvazo.mall.ui.mall.user.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import base.net.NetSubsrciber;
import base.net.RxUtil;

import butterknife.OnClick;

import com.light.body.CompressArgs;
import com.light.body.Light;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseListActivity;
import com.ixvazo.mall.bean.PlusGiftsBean;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.ui.mall.user.adapter.RegisterPlusAdapter;
import com.ixvazo.mall.widget.decoration.GridSpacingItemDecorationEdge;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Publisher;

import utils.ViewUtil;

/**
 * The list, paging and adapter handling come from BaseListActivity, and this subclass fills in
 * layout, title, grid setup and the page request. The isFirst flag controls whether a response
 * also builds the header.
 */
public class RegisterPlusActivity extends BaseListActivity<RegisterPlusAdapter> {
    /**
     * Starts true so the first successful response builds the header. It is cleared as soon as
     * that build starts, and set back to true only if decoding the header images fails.
     */
    private boolean isFirst = true;
    /**
     * Holds the drawable ids of the six header images in display order. Position i here ends up in
     * the header's (i+1)-th ImageView.
     */
    private List<Integer> ids = new ArrayList<>();

    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, RegisterPlusActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_register_plus;
    }

    @Override
    protected int getStatusBarType() {
        return 4;
    }

    @Override
    protected String getTitleText() {
        return "注册Plus会员";
    }

    @Override
    protected void initSomeData() {
        mToobarTitleView.getTitleToolbar().setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        mToobarTitleView.getCenterTextView().setTextColor(ContextCompat.getColor(mContext, R.color.app_text_title));
        mToobarTitleView.getLeftImage().setColorFilter(ContextCompat.getColor(mContext, R.color.app_text_title));
        // The six ids must stay in this order and count, because the header code reads bitmaps 0
        // to 5 by index into imageView1 to imageView6.
        ids.add(R.drawable.plus1);
        ids.add(R.drawable.plus2);
        ids.add(R.drawable.plus3);
        ids.add(R.drawable.plus4);
        ids.add(R.drawable.plus5);
        ids.add(R.drawable.plus6);

    }

    @Override
    protected RegisterPlusAdapter initAdapter() {
        return new RegisterPlusAdapter(new ArrayList<>());
    }

    @Override
    protected void changeRecyclerView() {
        // Two spans per row; the scroll estimate in getScollYDistance also assumes two items per
        // row.
        mRecyclerview.setLayoutManager(new GridLayoutManager(mContext, 2));

        // The first argument, 2, is the same column count as the layout manager. The spacing
        // values are given in dp and converted to pixels for the current screen density.
        GridSpacingItemDecorationEdge gridSpacingItemDecorationEdge = new GridSpacingItemDecorationEdge(2, ViewUtil.dp2Px(mContext, 8),ViewUtil.dp2Px(mContext,12),0,ViewUtil.dp2Px(mContext,12),0);
        gridSpacingItemDecorationEdge.setHead(true);
        gridSpacingItemDecorationEdge.setBottomSpac(ViewUtil.dp2Px(mContext,60));

        mRecyclerview.addItemDecoration(gridSpacingItemDecorationEdge);
    }

    @Override
    protected void getListData(final Boolean isLoadMore) {
        // Requests page `page` of the "lv2" gift list with 10 items per page. The subscription is
        // registered through addDisposable so it is tracked with the activity's other
        // subscriptions.
        Disposable mDis = RetrofitHelper.getInstance().getService().getGiftsList("lv2", 10, page)
                .compose(RxUtil.getHttpMode())
                .subscribeWith(new NetSubsrciber<PlusGiftsBean>() {
                                   @SuppressLint("CheckResult")
                                   @Override
                                   public void OnSuccess(final PlusGiftsBean plusGiftsBean) {
                                       // Only the first successful response goes through the
                                       // header path; every later page goes straight to
                                       // dealLoadData.
                                       if (isFirst) {
                                           final View view = LayoutInflater.from(mContext).inflate(R.layout.head_regis_plus, null, false);
                                           final ImageView imageView1 = view.findViewById(R.id.imageView1);
                                           final ImageView imageView2 = view.findViewById(R.id.imageView2);
                                           final ImageView imageView3 = view.findViewById(R.id.imageView3);
                                           final ImageView imageView4 = view.findViewById(R.id.imageView4);
                                           final ImageView imageView5 = view.findViewById(R.id.imageView5);
                                           final ImageView imageView6 = view.findViewById(R.id.imageView6);
                                           // Cleared before the asynchronous decode starts. A
                                           // second response that arrives while the images are
                                           // still loading therefore takes the else branch instead
                                           // of building a second header.
                                           isFirst = false;
                                           Disposable mDis = Flowable.fromIterable(ids)
                                                   .concatMap(new Function<Integer, Publisher<Bitmap>>() {
                                                       @Override
                                                       public Publisher<Bitmap> apply(Integer integer) throws Exception {
                                                           Bitmap bitmap = getBitmapW(integer);
                                                           return Flowable.just(bitmap);
                                                       }
                                                   })
                                                   .toList()
                                                   .subscribeOn(Schedulers.io())
                                                   .observeOn(AndroidSchedulers.mainThread())
                                                   .subscribe(new Consumer<List<Bitmap>>() {
                                                                  @Override
                                                                  public void accept(List<Bitmap> bitmaps) throws Exception {
                                                                      imageView1.setImageBitmap(bitmaps.get(0));
                                                                      imageView2.setImageBitmap(bitmaps.get(1));
                                                                      imageView3.setImageBitmap(bitmaps.get(2));
                                                                      imageView4.setImageBitmap(bitmaps.get(3));
                                                                      imageView5.setImageBitmap(bitmaps.get(4));
                                                                      imageView6.setImageBitmap(bitmaps.get(5));
                                                                      // The header is added and the first page delivered
                                                                      // only after all six bitmaps are set. The first page
                                                                      // is therefore held back until the images are ready.
                                                                      mAdapter.addHeaderView(view);
                                                                      mAdapter.dealLoadData(RegisterPlusActivity.this, isLoadMore, plusGiftsBean.getData());
                                                                  }
                                                              }, new Consumer<Throwable>() {
                                                                  @Override
                                                                  public void accept(Throwable throwable) throws Exception {
                                                                      // Resetting the flag lets the next successful load
                                                                      // try to build the header again. The failure is
                                                                      // reported with code -1 and an empty message.
                                                                      isFirst = true;
                                                                      mAdapter.dealLoadError(RegisterPlusActivity.this, -1, "", isLoadMore);
                                                                  }
                                                              }
                                                   );
                                           addDisposable(mDis);
                                       } else {
                                           mAdapter.dealLoadData(RegisterPlusActivity.this, isLoadMore, plusGiftsBean.getData());
                                       }
                                   }


                                   @Override
                                   public void OnFailue(int code, String msg) {
                                       // A failed request passes the server's code and message on
                                       // to the adapter together with the load-more flag.
                                       mAdapter.dealLoadError(RegisterPlusActivity.this, code, msg, isLoadMore);
                                   }
                               }

                );
        addDisposable(mDis);
    }

    @OnClick(R.id.register_plus_btn)
    public void onViewClicked() {
        // Scrolls so that the list stands at the header height minus 55dp. The distance is the
        // target minus the current estimated offset. Example: with a 1500px header and 55dp =
        // 165px at 3x density, the target is 1335; at an offset of 400 this calls scrollBy(0,
        // 935).
        int scollYDistance = getScollYDistance();
        LinearLayout header = mAdapter.getHeaderLayout();
        if (header == null) {
            // Without a header there is nothing to measure, so the click does nothing.
            return;
        }
        int totalHeight = header.getHeight() - ViewUtil.dp2Px(mContext, 55);
        mRecyclerview.scrollBy(0, totalHeight - scollYDistance);
    }

    /**
     * Estimates the current vertical scroll offset. It assumes position 0 is the header, two items
     * per row, rows of equal height and 11dp between rows. Returns 0 when no item is laid out.
     */
    public int getScollYDistance() {
        // For a grid item at position p, (p-1)/2 full rows lie between the header and its row.
        // Each of those rows is counted as the item height plus 11dp, then the header height is
        // added and the child's top is subtracted. Example: p=5, itemHeight 300, 11dp = 33px,
        // header 1200, top -50 gives 2*333 + 1200 + 50 = 1916. For position 0 the result is -top
        // plus 1dp.
        GridLayoutManager layoutManager = (GridLayoutManager) mRecyclerview.getLayoutManager();

        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        if (firstVisiableChildView == null) {
            return 0;
        }

        int itemHeight = firstVisiableChildView.getHeight();

        int scollYDistance;
        if (position == 0) {
            scollYDistance = (-firstVisiableChildView.getTop() + ViewUtil.dp2Px(mContext, 1));

        } else {
            int withOneColumn = (position - 1) / 2;
            scollYDistance = (withOneColumn) * (itemHeight + ViewUtil.dp2Px(mContext, 11)) + mAdapter.getHeaderLayout().getHeight() - firstVisiableChildView.getTop();
        }
        return scollYDistance;
    }

    /**
     * Decodes the resource and scales it to the screen width while keeping its aspect ratio. A
     * 750x1000 image on a 1080px screen gives ratio 1.333 and target height 1440. The target size
     * is then passed to Light's compress with quality 100 and ARGB_8888.
     */
    private Bitmap getBitmapW(int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), resId);
        int screenWidth = (int) ViewUtil.getScreenWidth(mContext);
        double radio = (double) bitmap.getHeight() / bitmap.getWidth();
        int height = (int) (radio * screenWidth);
        CompressArgs args = new CompressArgs.Builder()
                .width(screenWidth)
                .height(height)
                .quality(100)
                .ignoreSize(false)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
        Bitmap compressBitmap = Light.getInstance()
                .compress(bitmap, args);
        return compressBitmap;
    }
}
