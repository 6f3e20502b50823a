/*
 * Shows a titled, horizontally scrolling list of suggested people whose kind is fixed at
 * construction by typeId. initView binds the widgets and configures the list. setData supplies the
 * first list and attaches the adapter. The change button spins its icon and fetches a new list:
 * type 1 asks for suggestions, and type 2 asks for people nearby using the city and coordinates
 * stored by setLocation.
 */
package com.ixvazo.mall.ui.find.main.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.net.NetSubsrciber;
import base.net.RxUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvazo.mall.R;
import com.ixvazo.mall.bean.FindSuggestPesonBean;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.ui.find.main.adapter.FindSuggestListAdapter;
import com.ixvazo.mall.widget.decoration.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import utils.ViewUtil;

public class FindSuggestPersonView extends LinearLayout {
    @BindView(R.id.item_img_change)
    ImageView mItemImgChange;
    @BindView(R.id.item_suggest_rv)
    RecyclerView mItemSuggestRv;
    @BindView(R.id.item_title_tips)
    TextView mItemTips;


    /**
     * Created empty in initRv but attached to the RecyclerView only in setData, so nothing shows
     * until setData runs.
     */
    FindSuggestListAdapter mFindSuggestLIstAdapter;


    /**
     * 1 means suggested people and 2 means people nearby. Any other value gets the type-1 title
     * and makes the change button send no request.
     */
    int typeId = 1;

    /**
     * Used only by type-2 refreshes and null until setLocation is called.
     */
    String city,latitude,longitude;

    public FindSuggestPersonView(Context context,int typeId) {
        super(context);
        initView(typeId);
    }

    public FindSuggestPersonView(Context context, AttributeSet attrs,int typeId) {
        super(context, attrs);
        initView(typeId);
    }

    /**
     * typeId is assigned before initRv because initRv reads it for the adapter and the title.
     * Binding comes first because initRv uses the bound views.
     */
    private void initView(int typeId) {

        inflate(getContext(), R.layout.view_find_suggest_layout, this);
        ButterKnife.bind(this, this);
        setOrientation(VERTICAL);
        this.typeId = typeId;
        initRv();
    }

    private void initRv() {

        mFindSuggestLIstAdapter = new FindSuggestListAdapter(new ArrayList<FindSuggestPesonBean>());
        // The adapter is given the same type and sets up its own item click handling.
        mFindSuggestLIstAdapter.setTypeId(typeId);
        mFindSuggestLIstAdapter.initOnItemClickListener();

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        // Items are spaced 5dp apart, converted to pixels for the current screen.
        SpacesItemDecoration mItemDecoration = new SpacesItemDecoration(ViewUtil.dp2Px(getContext(), 5), 0);

        mItemSuggestRv.addItemDecoration(mItemDecoration);
        mItemSuggestRv.setLayoutManager(manager);
        mItemSuggestRv.setNestedScrollingEnabled(true);

        // Type 2 gets the "recommended to follow" title, and every other type gets the "social
        // experts" title.
        if(typeId == 2){
            mItemTips.setText("推荐关注");
        }else{
            mItemTips.setText("社交达人");
        }


    }

    /**
     * Replaces the list, attaches the adapter on each call and scrolls back to the first item.
     */
    public void setData(List<FindSuggestPesonBean> mPesonBeanList){

        mFindSuggestLIstAdapter.setNewData(mPesonBeanList);
        mItemSuggestRv.setAdapter(mFindSuggestLIstAdapter);

        mItemSuggestRv.smoothScrollToPosition(0);


    }

    /**
     * Only stores the values; they take effect on the next type-2 refresh.
     */
    public void setLocation(String city,String latitude,String longitude){
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
    }


    @SuppressLint("CheckResult")
    @OnClick(R.id.item_change)
    public void onViewClicked() {


        // rotationBy is relative, so each tap spins the icon one more full turn from its current
        // angle over 700 ms.
        mItemImgChange.animate()
                .rotationBy(360)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(700)
                .start();


        if(typeId == 1){
            RetrofitHelper.getInstance().getService()
                    .getSuggestPersonList(1)
                    .compose(RxUtil.getHttpMode())
                    .subscribeWith(new NetSubsrciber<List<FindSuggestPesonBean>>() {
                        @Override
                        public void OnSuccess(List<FindSuggestPesonBean> findSuggestPesonBeans) {
                            // Scrolling to the start before swapping the data means the new list
                            // is shown from its first person.
                            mItemSuggestRv.smoothScrollToPosition(0);
                            mFindSuggestLIstAdapter.setNewData(findSuggestPesonBeans);
                        }

                        // Failures are ignored, and the current list stays visible.
                        @Override
                        public void OnFailue(int code, String msg) {

                        }
                    });

        }else if(typeId == 2){
            // The arguments are type 2, city, longitude, then latitude, an order unlike
            // setLocation's parameters.
            RetrofitHelper.getInstance().getService()
                    .getAroundPersonList(2,city,longitude,latitude)
                    .compose(RxUtil.getHttpMode())
                    .subscribeWith(new NetSubsrciber<List<FindSuggestPesonBean>>() {
                        @Override
                        public void OnSuccess(List<FindSuggestPesonBean> findSuggestPesonBeans) {
                            mItemSuggestRv.smoothScrollToPosition(0);
                            mFindSuggestLIstAdapter.setNewData(findSuggestPesonBeans);
                        }

                        @Override
                        public void OnFailue(int code, String msg) {

                        }
                    });

        }


    }
}
