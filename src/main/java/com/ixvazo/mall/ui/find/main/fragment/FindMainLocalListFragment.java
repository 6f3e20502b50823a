/*
 * Loads a two-column grid of nearby works together with a header of nearby people, all based on
 * the device's current location. A list request goes first through a permission check, then starts
 * a one-shot AMap location fix. A successful fix fills the shared latitude, longitude, address and
 * city fields. It then reports the address to the server and, in the same chain, zips the page of
 * works with the people header. The isLoadMore field, set by getListData, decides whether the
 * header is fetched and redrawn. Login, logout and works-change events all trigger a refresh.
 */
package com.ixvazo.mall.ui.find.main.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;

import base.net.NetResponse;
import base.net.NetSubsrciber;
import base.net.RxUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixvazo.mall.app.App;
import com.ixvazo.mall.base.BaseListFragment;
import com.ixvazo.mall.bean.FindMainListBean;
import com.ixvazo.mall.bean.FindMainZipBean;
import com.ixvazo.mall.bean.FindSuggestPesonBean;
import com.ixvazo.mall.bean.event.EventLogout;
import com.ixvazo.mall.bean.event.EventWorksContentChange;
import com.ixvazo.mall.bean.event.LoginSuccessEvent;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.ui.find.main.adapter.FindTikTokVideoListAdapter;
import com.ixvazo.mall.ui.find.main.view.FindSuggestPersonView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.ViewUtil;

public class FindMainLocalListFragment extends BaseListFragment<FindTikTokVideoListAdapter> {

    /**
     * mHeaderFlowable is rebuilt by every getHeaderFlowable call. mHeaderFlowableEmpty is a single
     * response with no data, used in place of the header request when loading more.
     */
    Flowable<NetResponse<List<FindSuggestPesonBean>>> mHeaderFlowable,mHeaderFlowableEmpty;

    FindSuggestPersonView mSuggestPersonView;

    /**
     * isLoadMore is stored by getListData and read later by the location callback,
     * updateLocationAndLoadData and its response handler; it is not passed along the chain.
     */
    boolean isFirstAdd,isLoadMore;
    /**
     * These stay null until the first successful fix; the header request and the works request
     * both read them at build time.
     */
    String mLatitude;
    String mLongitude;
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mLocationClient = null;
    String mAdress;
    String mCity;

    public static FindMainLocalListFragment newInstance() {

        Bundle args = new Bundle();
        FindMainLocalListFragment fragment = new FindMainLocalListFragment();
        fragment.setArguments(args);
        return fragment;
    }

	/**
	 * With setOnceLocation(true), this fires once per started client. An error code of 0 is the
	 * only success. Any other code stops the loading indicator and offers a retry that goes back
	 * through the permission request.
	 */
	public AMapLocationListener mLocationListener = new AMapLocationListener() {
	    @Override
	    public void onLocationChanged(AMapLocation aMapLocation) {
	        //定位成功回调信息，设置相关消息
	        if (aMapLocation.getErrorCode() == 0) {
	            // Appending an empty string turns the double into its decimal text, which is the
	            // form the requests take.
	            mLatitude = aMapLocation.getLatitude() + "";//获取纬度
	            mLongitude = aMapLocation.getLongitude() + "";//获取经度
	            mAdress = aMapLocation.getAddress();//详细地址
	            mCity = aMapLocation.getCity();
	            // The header receives the location before the data chain starts.
	            mSuggestPersonView.setLocation(mCity, mLatitude, mLongitude);
	            updateLocationAndLoadData(mAdress,mLatitude,mLongitude);
	        } else {
                setShowLoading(false);
	            mEmptyView.showEmptyOnJump("无法获取定位数据,请先检查网络哦~", "立即刷新", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestPermisson();
                    }
                });
	        }
	    }
	};

    @Override
    protected FindTikTokVideoListAdapter initAdapter() {
        FindTikTokVideoListAdapter mFindMainListAdapter = new FindTikTokVideoListAdapter(new ArrayList<>());
        mFindMainListAdapter.setType(2);
        // The fields are still empty here; the location callback hands the fix to the header.
        mSuggestPersonView = new FindSuggestPersonView(mContext,2);
        mSuggestPersonView.setLocation(mCity,mLatitude,mLongitude);
        return mFindMainListAdapter;
    }

    @Override
    protected void initSomeData() {
        isFirstAdd = true;
    }

    @Override
    protected void changeRecyclerView() {
        setPaddingTop(10);
        // Two columns, vertical; the RecyclerView gets 2.5dp padding on the left, top and right,
        // and none at the bottom.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(
                2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(manager);
        mRecyclerview.setPadding(ViewUtil.dp2Px(mContext, 2.5f), ViewUtil.dp2Px(mContext, 2.5f),
                ViewUtil.dp2Px(mContext, 2.5f), 0);
    }

    @Override
    protected void getListData(Boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
        // Returns true if either location permission is denied. In that case the system prompt
        // runs and loading resumes from its result; otherwise locating starts right away.
        boolean b = isLacksPermissions(mActivity, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        if(b){
            requestPermisson();
        }else{
            initLocation();
        }
    }

    /**
     * Both flowables are built on every call but only one is returned. On load more, the empty
     * response is returned so the zip in getListFlowable still pairs one item per side, and the
     * people request is never subscribed.
     */
    private Flowable<NetResponse<List<FindSuggestPesonBean>>> getHeaderFlowable(boolean isLoadMore) {
        mHeaderFlowable = RetrofitHelper.getInstance().getService()
                .getAroundPersonList(2,mCity,mLongitude,mLatitude);
        mHeaderFlowableEmpty = Flowable.just(new NetResponse<List<FindSuggestPesonBean>>());
        return isLoadMore ? mHeaderFlowableEmpty : mHeaderFlowable;
    }

    private void dealListEmpty(int dataSize){
        // Posting to the header view delays the work until after layout, so getMeasuredHeight
        // returns the real height.
        mSuggestPersonView.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams mViewGroup = (FrameLayout.LayoutParams)mEmptyView.getLayoutParams();
                // The empty view is pushed below the header only when the list is empty and the
                // header is shown. For example, dataSize 0 with a visible 300px header gives a
                // 300px top margin; any other case gives 0. The cast requires the empty view's
                // parent to be a FrameLayout.
                mViewGroup.setMargins(0, dataSize == 0 && mSuggestPersonView.getVisibility() == View.VISIBLE ? mSuggestPersonView.getMeasuredHeight() : 0, 0, 0);
                mEmptyView.setLayoutParams(mViewGroup);
            }
        });
    }

    @Override
    public void setShowEmpty(boolean isShow) {
        if(mEmptyView!=null){
            if(isShow){
                mEmptyView.showEmptyOnJump("暂时没有数据哦", "立即刷新", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The retry hides the empty view and shows loading before refresh runs, so
                        // the two never show together.
                        setShowEmpty(false);
                        setShowLoading(true);
                        refresh();
                    }
                });
            }else {
                mEmptyView.hideEmptyView();
            }
        }
    }

    @Override
    public void showError(int code,String msg) {
        super.showError(code,msg);
        // The base handling runs first; for code 407 its empty view is then replaced with a prompt
        // that reopens the permission request.
        if(code == 407){
            mEmptyView.showEmptyOnJump("无法获取相关数据,请先授权获取定位信息哦~", "立即授权", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestPermisson();
                }
            });
        }
    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }
    
    /**
     * Each of these events reloads from the first page, which in turn re-runs the permission check
     * and a new location fix.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorksContentRefresh(EventWorksContentChange mWorksContentChange) {
        refresh();
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(EventLogout mEventLogout) {
        refresh();
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginSuccessEvent mEventLogin) {
        refresh();
    }

    @SuppressLint("CheckResult")
    public void requestPermisson() {
        RxPermissions rxPermission = new RxPermissions(mActivity);
        // With several permissions, request emits one Boolean that is true only if all of them are
        // granted.
        rxPermission.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if(aBoolean){
                    setShowLoading(true);
                    setShowEmpty(false);
                    initLocation();
                }else{
                    // On denial, the loading indicator is stopped and the button opens the app's
                    // system settings page instead of asking again.
                    setShowLoading(false);
                    mEmptyView.showEmptyOnJump("无法获取相关数据,请在设置中打开手机定位权限哦~", "立即打开", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Intent localIntent = new Intent();
                                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // A "package" URI with this app's package name selects its details
                                // screen. FLAG_ACTIVITY_NEW_TASK lets the activity start outside
                                // the current task.
                                localIntent.setData(Uri.fromParts("package", mActivity.getPackageName(), null));
                                startActivity(localIntent);
                            } catch (Exception e) {
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Each call stops and destroys the previous client, then creates a new one. With
     * setOnceLocation(true) it delivers a single callback.
     */
    private void initLocation(){
        // Stopping and destroying the old client first means only one client delivers callbacks to
        // mLocationListener.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        //初始化client
        mLocationClient = new AMapLocationClient(App.getContext());
        // 设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(true);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        // The HTTP timeout is in milliseconds: 8*1000 = 8000, that is 8 seconds.
        mLocationOption.setHttpTimeOut(8*1000);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();
    }

    @Override
    public void onDestroy() {
        // The client is released before super.onDestroy and set to null, so a later initLocation
        // builds a new one.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }
    
    public void updateLocationAndLoadData(String adress, String latitude, String longitude) {
        // The address update must finish before the list is requested; flatMap ignores its result
        // and switches to the zipped works-and-header request. The service call takes longitude
        // before latitude, the reverse of this method's parameters.
        Disposable mDisposable = RetrofitHelper.getInstance().getService().updateLocation(adress, longitude, latitude).flatMap(new Function<NetResponse<String>, Flowable<NetResponse<FindMainZipBean>>>() {
            @Override
            public Flowable<NetResponse<FindMainZipBean>> apply(NetResponse<String> stringNetResponse) throws Exception {
                return getListFlowable(isLoadMore);
            }
            })
                .compose(RxUtil.getHttpMode()).subscribeWith(new NetSubsrciber<FindMainZipBean>() {
                    @Override
                    public void OnSuccess(FindMainZipBean findMainZipBean) {

                    // 添加头
                    if(!isLoadMore){
                        if (findMainZipBean.getHeaderBeans() != null && findMainZipBean.getHeaderBeans().size() > 0) {
                            mSuggestPersonView.setData(findMainZipBean.getHeaderBeans());
                            mSuggestPersonView.setVisibility(View.VISIBLE);
                            // The header view is added only while the adapter has no header, so
                            // repeated refreshes reuse the same view instead of stacking copies.
                            if( mAdapter.getHeaderLayoutCount() == 0){
                                mAdapter.addHeaderView(mSuggestPersonView);
                            }
                            // A null infos list counts as 0 items, which lets dealListEmpty push
                            // the empty view below the header.
                            int dataSize = findMainZipBean.getMainListBean().getInfos() != null ? findMainZipBean.getMainListBean().getInfos().size() : 0;
                            dealListEmpty(dataSize);
                        }else{
                            mSuggestPersonView.setVisibility(View.GONE);
                            dealListEmpty(0);
                        }
                    }
                    // This runs for both first pages and load-more; the adapter receives the mode
                    // so it can decide whether to replace or append.
                    mAdapter.dealLoadData(FindMainLocalListFragment.this, isLoadMore, findMainZipBean.getMainListBean().getInfos());
                    }

                    @Override
                    public void OnFailue(int code, String msg) {
                    mAdapter.dealLoadError(FindMainLocalListFragment.this, code, msg, isLoadMore);

                    }
                });
        addDisposable(mDisposable);
    }

    public Flowable<NetResponse<FindMainZipBean>> getListFlowable( boolean isLoadMore) {
        // zip waits for one item from each side. The page number comes from the base class field
        // page, and the works request takes longitude before latitude.
        return RetrofitHelper.getInstance().getService().getFindWorksListAround(3,mLongitude,mLatitude, page)
                .zipWith(getHeaderFlowable(isLoadMore), new BiFunction<NetResponse<FindMainListBean>, NetResponse<List<FindSuggestPesonBean>>,  NetResponse<FindMainZipBean>>() {
                    @Override
                    public NetResponse<FindMainZipBean> apply(NetResponse<FindMainListBean> listBeanNetResponse,
                                                                 NetResponse<List<FindSuggestPesonBean>> pesonBeanNetResponse) throws Exception {
                        NetResponse<FindMainZipBean> netMainZipBean = new NetResponse<>();
                        // The combined response takes its code and message only from the works
                        // response; the people response contributes data only.
                        netMainZipBean.setMsg(listBeanNetResponse.getMsg());
                        netMainZipBean.setCode(listBeanNetResponse.getCode());
                        FindMainZipBean findMainZipBean = new FindMainZipBean();
                        findMainZipBean.setMainListBean(listBeanNetResponse.getData());
                        // On load more, the header list is left unset; OnSuccess does not read it
                        // in that mode either.
                        if(!isLoadMore){
                            findMainZipBean.setHeaderBeans(pesonBeanNetResponse.getData());
                        }
                        netMainZipBean.setData(findMainZipBean);
                        return netMainZipBean;
                    }
                });
    }

	/**
	 * 判断是否缺少权限
	 */
	private static boolean isLacksPermission(Context mContexts, String permission) {
		return ContextCompat.checkSelfPermission(mContexts, permission) ==
				PackageManager.PERMISSION_DENIED;
	}

	/**
	 * Stops at the first denied permission and returns true. An empty argument list returns false.
	 */
	public static boolean isLacksPermissions(Context mContexts, String... permissions) {
		boolean b = false;
		for (String permission : permissions) {
			if (isLacksPermission(mContexts, permission)) { // 只要有一个权限没有被授予, 则直接返回 true
				b = true;
				break;
			}
		}
		return b;
	}
}
