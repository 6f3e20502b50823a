/*
 * Lets the user search for an address while a single high-accuracy location fix runs in the
 * background, with a hosted SearchAddressFragment doing the search and listing. initViewAndData
 * obtains or adds that fragment, then starts location; the location listener hands the fragment
 * either coordinates and city code or a failure. The edit box forwards every text change to the
 * fragment's upDate. The "no address" row returns the custom result code -10, back and cancel
 * finish without setting a result, and each call to finish first closes the keyboard. onDestroy
 * stops and releases the location client.
 */
package com.ixvazo.mall.ui.find.publish.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseActivity;
import com.ixvazo.mall.ui.find.publish.fragment.SearchAddressFragment;
import com.ixvazo.mall.util.InputManager;

/**
 * 搜索添加地址界面
 */
public class SearchAddressActivity extends BaseActivity {

    @BindView(R.id.search_address_back)
    ImageView mSearchAddressBack;
    @BindView(R.id.search_address_framlayout)
    FrameLayout mSearchAddressFramlayout;
    @BindView(R.id.search_address_edit)
    EditText mSearchAddressEdit;
    @BindView(R.id.search_address_red_hook)
    ImageView mSearchAddressRedHook;
    @BindView(R.id.search_address_no_select)
    FrameLayout mSearchAddressNoSelect;
    /**
     * Looked up by container id before any new one is created, so a fragment the fragment manager
     * restores after recreation is reused instead of a second one being stacked in the same
     * container.
     */
    private SearchAddressFragment mSearchAddressFragment;

    /**
     * 启动方法
     *
     * @param context
     * @param rescode       请求码
     * @param isActivitySel 为true时隐藏红色勾选标记
     */
    public static void startActivity(Activity context, int rescode, boolean isActivitySel) {
        // The flag travels as the "isSelect" extra and is read back in initViewAndData.
        Intent intent = new Intent(context, SearchAddressActivity.class);
        intent.putExtra("isSelect", isActivitySel);
        context.startActivityForResult(intent, rescode);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search_address;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected void initViewAndData() {
        mSearchAddressBack.setColorFilter(ContextCompat.getColor(mContext, R.color.app_text_normal));
        mSearchAddressRedHook.setColorFilter(ContextCompat.getColor(mContext, R.color.base_color));
        mSearchAddressFragment = (SearchAddressFragment) getSupportFragmentManager().findFragmentById(R.id.search_address_framlayout);
        // mSearchAddressFragment is assigned (the restored one, else a newly added one) before the
        // location client starts and before the text watcher is added. Both of those call into it.
        if (mSearchAddressFragment == null) {
            mSearchAddressFragment = SearchAddressFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.search_address_framlayout, mSearchAddressFragment)
                    .commit();
        }
        // A missing extra defaults to false, which leaves the red hook visible.
        boolean isSelect = getIntent().getBooleanExtra("isSelect", false);
        if (isSelect) {
            mSearchAddressRedHook.setVisibility(View.GONE);
        } else {
            mSearchAddressRedHook.setVisibility(View.VISIBLE);
        }
        initLocation();
        mSearchAddressEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires on every edit, including deletions down to an empty string, so the
                // fragment receives each intermediate query: typing "ab" sends "a" and then "ab".
                mSearchAddressFragment.upDate(editable.toString());
            }
        });
    }


    private void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        // 声明LocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //单次定位  //获取一次定位结果：
        mLocationOption.setOnceLocation(true);
        //返回地址信息
        mLocationOption.setNeedAddress(true);
        // 设置定位请求超时时间，单位是毫秒
        mLocationOption.setHttpTimeOut(8000);
        // The options only take effect once set on the client, so this must come before
        // startLocation; with once-location on, the client is asked for a single fix rather than
        // repeated updates.
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();

    }

    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    //声明mLocationClient对象
    public AMapLocationClient mLocationClient = null;
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {

            // An error code of 0 is the success case; any other code is passed on as a failure
            // with no coordinates.
            if (aMapLocation.getErrorCode() == 0) {
                double latitude = aMapLocation.getLatitude();
                double longitude = aMapLocation.getLongitude();
                //定位成功
                mSearchAddressFragment.locationSucess(latitude, longitude, aMapLocation.getCityCode());

            } else {
                //定位失败
                mSearchAddressFragment.locationFailed();
            }
        }
    };

    @Override
    protected int getStatusBarType() {
        return 4;
    }

    @Override
    protected void onDestroy() {
        // Skips teardown when the client was never created; otherwise the client is stopped,
        // unhooked from the listener, destroyed and dropped before the superclass is destroyed.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.unRegisterLocationListener(mLocationListener);
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.search_address_back, R.id.search_address_cancel, R.id.search_address_no_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_address_back:
                finish();
                break;
            case R.id.search_address_cancel:
                finish();
                break;
            case R.id.search_address_no_select:
                //返回不显示地址
                setResult(-10);
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        // Closing the keyboard here covers every exit that goes through finish, including all
        // three click paths above.
        InputManager.closeKeyboard(mContext);
        super.finish();
    }
}
