/*
 * Lists places from AMap PoiSearch and returns the tapped PoiItem as address with RESULT_OK.
 * SERCH_TYPE 1 is a nearby search: locationSucess stores the point and city code, then searches
 * around that point with results sorted by distance. Type 2 is a keyword search, limited to the
 * city when a city code is known. upDate(key) chooses the type and resets to page 1, while
 * getListData reuses the current query with a new page number. Results arrive asynchronously in
 * onPoiSearched.
 */
package com.ixvazo.mall.ui.find.publish.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseListFragment;
import com.ixvazo.mall.ui.find.publish.adapter.SearchAddressAdapter;

import java.util.ArrayList;

/**
 * 选择地址界面
 */
public class SearchAddressFragment extends BaseListFragment<SearchAddressAdapter> implements PoiSearch.OnPoiSearchListener {
    
    public static SearchAddressFragment newInstance() {
        SearchAddressFragment fragment = new SearchAddressFragment();
        return fragment;
    }
    
    @Override
    protected SearchAddressAdapter initAdapter() {
        return new SearchAddressAdapter(new ArrayList<>());
    }
    
    /**
     * Last location passed to locationSucess; upDate reuses it with an empty key to repeat the
     * nearby search.
     */
    private double latitude;
    private double longitude;
    /**
     * Set only by locationSucess; while it is empty, an empty-key upDate ends with an empty list
     * through locationFailed.
     */
    private String cityCode;
    /**
     * query and mPoiSearch are created together, in locationSucess or in upDate with a key, and
     * stay null until one of those runs.
     */
    private PoiSearch.Query query;
    private PoiSearch mPoiSearch;
    /**
     * 当前搜索类型
     */
    private int SERCH_TYPE = 1;
    
    @Override
    protected void getListData(Boolean isLoadMore) {
        // Type 2 always has a query from upDate, and a non-empty cityCode means locationSucess has
        // built one, so this guard keeps query from being null; in any other case nothing is
        // requested.
        if (SERCH_TYPE != 1 || !TextUtils.isEmpty(cityCode)) {
            // Only the page changes; the keyword, city and any bound stay as they were when the
            // search was built.
            query.setPageNum(page);
            mPoiSearch.searchPOIAsyn();
        }
    }
    
    @Override
    protected void changeRecyclerView() {
        mRecyclerview.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
    }
    
    @Override
    protected void changeEmptyView() {
        mEmptyView.setEmptyTxt("请点击上方搜索相应地址哦");
    }
    
    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PoiItem poiItem = mAdapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("address", poiItem);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }
    
    public void locationSucess(double latitude, double longitude, String cityCode) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.cityCode = cityCode;
        // Back to page 1 so onPoiSearched treats the reply as a fresh list, not a load-more.
        page = 1;
        query = new PoiSearch.Query("", "", cityCode);
        query.setPageSize(20);
        query.setPageNum(page);
        query.setDistanceSort(true);
        mPoiSearch = new PoiSearch(mContext, query);
        mPoiSearch.setOnPoiSearchListener(this);
        // The bound is a circle of radius 1000 around the given point, and setDistanceSort orders
        // the hits nearest first.
        mPoiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 1000));
        mPoiSearch.searchPOIAsyn();
        
    }
    
    public void upDate(String key) {
        page = 1;
        setShowLoading(true);
        // Clears the old results so they are not shown while the new search loads.
        mAdapter.setNewData(new ArrayList<>());
        // Example: key "" gives type 1, which repeats the nearby search or shows an empty list
        // when there is no city code; key "cafe" gives type 2.
        if (TextUtils.isEmpty(key)) {
            SERCH_TYPE = 1;
        } else {
            SERCH_TYPE = 2;
        }
        if (SERCH_TYPE == 1) {
            if (TextUtils.isEmpty(cityCode)) {
                locationFailed();
            } else {
                locationSucess(latitude, longitude, cityCode);
            }
        } else {
            // Neither type-2 query sets a bound, so keyword results are not limited to the area
            // around the last location.
            if (TextUtils.isEmpty(cityCode)) {
                query = new PoiSearch.Query(key, "", "");
            } else {
                query = new PoiSearch.Query(key, "", cityCode);
            }
            query.setPageSize(20);
            query.setPageNum(page);
            query.setDistanceSort(true);
            mPoiSearch = new PoiSearch(mContext, query);
            mPoiSearch.setOnPoiSearchListener(this);
            mPoiSearch.searchPOIAsyn();
        }
    }
    
    public void locationFailed() {
        // A missing location counts as an empty first page, not as an error.
        mAdapter.dealLoadData(SearchAddressFragment.this, false, new ArrayList<>());
    }
    
    @Override
    public void onPoiSearched(PoiResult poiResult, int code) {
        // Only code 1000 counts as success; any other code shows as an empty page of the same
        // kind, either first page or load-more.
        if (code == 1000) {
            // page is 1 after locationSucess or upDate; higher pages come from getListData and are
            // handed over as load-more.
            if (page == 1) {
                mAdapter.dealLoadData(SearchAddressFragment.this, false, poiResult.getPois());
            } else {
                mAdapter.dealLoadData(SearchAddressFragment.this, true, poiResult.getPois());
            }
        } else {
            if (page == 1) {
                mAdapter.dealLoadData(SearchAddressFragment.this, false, new ArrayList<>());
            } else {
                mAdapter.dealLoadData(SearchAddressFragment.this, true, new ArrayList<>());
            }
        }
    }
    
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    
    }
}
