/*
 * Hosts the app's main tabbed screen. On creation it copies the saved session values from the
 * "tokeninfo" preferences into the application object, then requests coupons and update info from
 * the server. A bottom RadioGroup routes every checked change into onTabClick, which swaps
 * fragments through a FragmentManagerHelper. Static references to the radio buttons let the static
 * Changeweb and updataTab select a tab from outside an instance, once initView has run. For
 * updates, needStorage posts the installed version, keeps the response fields and passes the
 * result to IndexPresenter, whose view callbacks (showUpdate, showProgress, showFail,
 * showComplete) are implemented here. showComplete starts the installer only for an archive with
 * this app's package name and signatures.
 */
package com.ixvazo.mall.ControlView.Mainview.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.meiqia.meiqiasdk.util.MQUtils;
import com.ixvazo.mall.ControlView.Findview.view.FindActivity;
import com.ixvazo.mall.ControlView.Findview.view.FindFragment;
import com.ixvazo.mall.ControlView.Loginview.model.update.index.IndexContract;
import com.ixvazo.mall.ControlView.Loginview.model.update.index.IndexPresenter;
import com.ixvazo.mall.ControlView.Loginview.view.Activity_Login;
import com.ixvazo.mall.ControlView.Mainview.presennet.Shop_main_presenet;
import com.ixvazo.mall.ControlView.Mainview.presennet.Shop_mian_change;
import com.ixvazo.mall.ControlView.Storeview.view.StoreFragment;
import com.ixvazo.mall.ui.mall.main.activity.CustomizedMQConversationActivity;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseActivity;
import com.ixvazo.mall.entitys.UpdaEntity;
import com.ixvazo.mall.entitys.YouhuiquanEntity;
import com.ixvazo.mall.manager.ActivityManager;
import com.ixvazo.mall.bean.event.EventShareBean;
import com.ixvazo.mall.util.AlertDialogUtils;
import com.ixvazo.mall.util.WebViewUtils;
import com.ixvazo.mall.tuisong.MyApplication;
import com.ixvazo.mall.ui.FragmentManagerHelper;
import com.ixvazo.mall.ui.mall.main.fragment.HomeFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import utils.StatusBarUtil;

@RuntimePermissions
public class Shop_main_activity extends BaseActivity implements IndexContract.View, RadioGroup.OnCheckedChangeListener {

    /**
     * Fragment currently shown by setDefaultFragment and switchContent; switchContent hides it
     * before showing the next one, so it must be set before the first switch.
     */
    public Fragment mContent;
    private FragmentTransaction ft;
    private FragmentManager fm;
    private RadioGroup mTabs;
    private TextView search;
    /**
     * These two fragments are static, so they are shared across instances of this activity;
     * onTabClick recreates either one when it finds it null.
     */
    private static MarketFragment marketFragment;
    private static AllFragment allFragment;
    private FindFragment findFragment;
    private TwoFragment twoFragment;
    private HomeFragment meFragment;
    private StoreFragment storeFragment;
    private HomeFragment shopcarFragment;
    /**
     * Built in initData over the support fragment manager and the main_tab_fl container; tab
     * switching goes through it, separate from the framework manager held in fm and ft.
     */
    private static FragmentManagerHelper mFragmentHelper;
    /**
     * Holds the most recently created instance; showUpdate inflates its dialog from it and the
     * status bar colour lookups use it.
     */
    private static Context mcontext;
    private ActivityManager activityManager;
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always toasts.
     */
    private long lastBackPressed;
    private static final int QUIT_INTERVAL = 2000;
    /**
     * Tab index read from the "jump" extra; Bundle.getInt yields 0 when the key is missing.
     */
    int junmp=0;
    private IndexPresenter mPresenter;
    /**
     * Request code that onRequestPermissionsResult matches for the storage request made in
     * conversationWrapper.
     */
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;
    private Shop_main_presenet shop_main_presenet;
    /**
     * Static so the static Changeweb and updataTab can check them; they stay null until initView
     * runs in onCreate.
     */
    private static RadioButton radioButtonOpen,radioButtonTool,radioButtonUtil,radioButtonHome;
    private RadioButton radioButtonFind;
    private int page;
    private MyApplication app;
    private Dialog mDialog;
    private boolean flag = true;
    private Handler handler = new Handler();

    private SharedPreferences msharedPreferences;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is guarded so a repeated onCreate cannot register twice; onDestroy makes
        // the matching unregister.
        if(!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);

        }
        setContentView(R.layout.activity_shop_main_activity);
        // app must be assigned before initData and before the setChecked at the end of onCreate,
        // because onTabClick and intityouhuiquan read it.
        app=(MyApplication)getApplicationContext();
        // initView must come before anything that checks a radio button, and initData must run
        // before the first onTabClick, since that uses mFragmentHelper and marketFragment.
        initView();
        initData();
        WebViewUtils.clearWebviewClash(this);
        mPresenter = new IndexPresenter(this);
        // Set before the posted runnable below reads it for the status bar colour.
        mcontext=this;
        conversationWrapper();
        Intent intent=getIntent();
        Bundle bundle=intent.getExtras();
        // Session values saved in private preferences; missing keys fall back to an empty token
        // and 0 for the integer flags.
        msharedPreferences = getSharedPreferences("tokeninfo",MODE_PRIVATE);
        String token=msharedPreferences.getString("token","");
        int isshop=msharedPreferences.getInt("isLevelVip",0);
        int shopid=msharedPreferences.getInt("shopId",0);
        int memberId=msharedPreferences.getInt("memberId",0);
        int isnew=msharedPreferences.getInt("is_new",0);
        MyApplication app=(MyApplication)getApplication();

        // Copies the saved values into the application object, so later reads of app.getB(),
        // getIs_new() and so on in this class see them.
        if (token!=null){
            app.setB(token);
            app.setIsshop(isshop);
            app.setShopid(shopid);
            app.setUser_id(memberId);
            app.setIs_new(isnew);
            Log.e("saall", "onCreate: token set "+!TextUtils.isEmpty(app.getB()) );
        }
        // Must run after the copy above, because the coupon query chooses its source_id from
        // app.getIs_new().
        intityouhuiquan();
        // Called straight from onCreate, so the update check starts on every launch of this
        // screen.
        needStorage();
        shop_main_presenet=new Shop_mian_change(this);
        activityManager=ActivityManager.getInstance();
        // Pushing onto the ActivityManager stack lets onBackPressed close this screen together
        // with the others through finishAllActivity.
        activityManager.pushActivity(this);
        // Only an intent that carries extras can pick the start tab; without extras the screen
        // stays on the home tab checked below.
        if (bundle!=null){
             junmp=bundle.getInt("jump");
            Log.e("junmp", ""+junmp);
            // A 0 ms delay still runs after onCreate returns, so the requested tab is applied
            // after radioButtonHome.setChecked(true) and replaces it. Example: jump 3 switches to
            // full screen, then Changeweb(3) checks the message tab.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (junmp==0){//首页

                        // On Lollipop and later the home tab gets a white status bar with the
                        // light-status-bar flag for dark icons; older versions fall back to full
                        // screen.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            Window window = getWindow();
                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                            //就改变状态栏文本颜色
                            window.getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                            window.setStatusBarColor(ContextCompat.getColor(mcontext,R.color.white));
                        } else {
                            StatusBarUtil.fullScreen(Shop_main_activity.this);
                        }

                    }else if (junmp==1){
                        StatusBarUtil.fullScreen(Shop_main_activity.this);

                    }else if (junmp==3){
                        StatusBarUtil.fullScreen(Shop_main_activity.this);
                    }

                    // Changeweb acts only on 0, 1 and 3, so a jump value of 2 applies its status
                    // bar style (none) and then only logs.
                    Shop_main_activity.Changeweb(junmp);


                }
            }, 0);
            Log.e("junmp", "页面切换3");
        }

        // Checking the home button fires onCheckedChanged, and so onTabClick(home_rb), which shows
        // allFragment as the first content.
        radioButtonHome.setChecked(true);

    }
    /**
     * Asks for write-storage permission only when it is not yet granted; the answer arrives in
     * onRequestPermissionsResult under WRITE_EXTERNAL_STORAGE_REQUEST_CODE.
     */
    private void conversationWrapper() {
        if (!(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    WRITE_EXTERNAL_STORAGE_REQUEST_CODE
            );
        }
    }
    /**
     * Builds the chat SDK's conversation intent aimed at CustomizedMQConversationActivity and
     * starts it.
     */
    private void conversation() {
        Intent intent = new MQIntentBuilder(this,CustomizedMQConversationActivity.class)
                .build();
        startActivity(intent);
    }
    /**
     * Queries coupons only when app.getB() is non-null. The source_id depends on is_new: 1 gives
     * "1", and any other value, for example 0, gives "2,3,4,5".
     */
    private void intityouhuiquan() {
        if (app.getB()!=null){
            int isnew=app.getIs_new();
            Log.e("", "新用户"+isnew );
            String source_id;
            if (isnew==1){
                source_id= "1";
            }else {
                source_id= "2,3,4,5";
            }
            // The first header is a fixed API header from resources; the second carries the value
            // from app.getB().
            OkHttpUtils.post()
                            .addHeader(getString(R.string.api_headersname),getString(R.string.api_headers))
                            .addHeader(getString(R.string.api_headersname2),app.getB())
                            .url(getString(R.string.api_youhuiquan))
                            .addParams("status","1")
                            .addParams("source_id",source_id)
                            .addParams("show_times","0")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            Log.e("sa", "更新数据获取失败");
                            // endLoading runs on both the error and the success path, so a loading
                            // indicator cannot stay up after the request.
                            endLoading();
                        }

                        @Override
                        public void onResponse(Call call, String response) {
                            endLoading();

                            Log.e("wawaqqqgeng", response);

                            // A body that fails to parse, or parses to a null result, throws
                            // inside this try; the exception is printed and no dialog appears.
                            try {
                                Gson gson = new Gson();
                                YouhuiquanEntity result =gson.fromJson(response, YouhuiquanEntity.class);
                                List<YouhuiquanEntity.DataBean> mdata=result.getData();
                                // The coupon dialog is shown only for a non-empty list.
                                if (mdata!=null&&mdata.size()>0){
                                    showyouhuiquanDialog(Shop_main_activity.this,mdata,app.getIs_new());

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
            Log.e("sayouhuiquan", "版本号");
        }else {
            Log.e("sayouhuiquan", "优惠券未登陆");
        }

    }
    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initView() {

        radioButtonOpen = (RadioButton) findViewById(R.id.find_rb);
        radioButtonTool = (RadioButton) findViewById(R.id.new_rb);
        radioButtonUtil = (RadioButton) findViewById(R.id.message_rb);
        radioButtonHome = (RadioButton) findViewById(R.id.home_rb);
        radioButtonFind = (RadioButton) findViewById(R.id.more_rb);
        mTabs = (RadioGroup) findViewById(R.id.home_tabs);
        mTabs.setOnCheckedChangeListener(this);

    }

    /**
     * Adds the first fragment to main_tab_fl and records it as mContent, which switchContent needs
     * before it can hide anything.
     */
    public void setDefaultFragment(Fragment firstFragment) {
        fm = getFragmentManager();
        ft = fm.beginTransaction();
        // 参数 ： 容器ID  要切入的Fragment
        ft.add(R.id.main_tab_fl, firstFragment).commit();
        mContent = firstFragment;
    }

    public void switchContent(Fragment to) {
        // Switching to the fragment already shown does nothing. A fragment is added the first time
        // and only shown after that, so its state survives when the user leaves and returns.
        if (mContent != to) {
            fm = getFragmentManager();
            ft = fm.beginTransaction();
            if (!to.isAdded()) { // 先判断是否被add过
                ft.hide(mContent).add(R.id.main_tab_fl, to).commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                ft.hide(mContent).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
            mContent = to;
        }
    }
    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults
            ) {
        // When the permission is granted, conversationWrapper runs again and finds nothing to
        // request. An empty result array or a denial shows the SDK's no-sdcard-permission message.
        switch (requestCode) {
            case WRITE_EXTERNAL_STORAGE_REQUEST_CODE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    conversationWrapper();
                } else {
                    MQUtils.show(this, R.string.mq_sdcard_no_permission);
                }
                break;
            default:
                break;
        }
    }
    private void initData() {
        // Uses the support fragment manager, while setDefaultFragment and switchContent use the
        // framework one; fragments handled by one are not visible to the other.
        mFragmentHelper = new FragmentManagerHelper(getSupportFragmentManager(), R.id.main_tab_fl);
        // twoFragment is created here, but only marketFragment and allFragment are registered with
        // the helper up front.
        marketFragment = new MarketFragment();
        allFragment = new AllFragment();
        twoFragment = new TwoFragment();

        mFragmentHelper.add(marketFragment);
        mFragmentHelper.add(allFragment);

    }

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms stores the time and shows the toast; a second press at
        // 11500 ms is 1500 ms later, which is within 2000, so the app exits; a press at 12500 ms
        // would toast again instead.
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastBackPressed) > QUIT_INTERVAL) {
            lastBackPressed = currentTime;
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_LONG).show();
        } else {
            // Closes every activity on the manager's stack, finishes this one, then ends the
            // process with System.exit.
            activityManager.finishAllActivity();
            finish();
            System.exit(0);
        }
    }
    /**
     * Last content tab chosen, used by the more_rb case to return to it: 0 home, 1 find_rb, 3
     * new_rb, 4 message_rb.
     */
    private int currentPage=0;
    @Override
    protected int statusBarType() {
        return 4;
    }

    /**
     * Every radio change reaches here through onCheckedChanged, including programmatic setChecked
     * calls, so checking a button from code also loads that tab's content.
     */
    public void onTabClick(int redBtId) {
        switch (redBtId) {
            // The more tab opens FindActivity instead of showing a fragment, then re-checks the
            // previous tab. That re-check runs onTabClick again for that tab. Example: with
            // currentPage 3, new_rb is checked and the shop-car page reloads.
            case R.id.more_rb:
                StatusBarUtil.fullScreen(this);

                jumpActivity(FindActivity.class);
                // 返回打开发现页之前选中的标签
                if (currentPage==0){
                    radioButtonHome.setChecked(true);
                }else if (currentPage==1){
                    radioButtonOpen.setChecked(true);
                }else if (currentPage==3){
                    radioButtonTool.setChecked(true);
                }else if (currentPage==4){
                    radioButtonUtil.setChecked(true);
                }
                break;
            // Needs a non-empty app.getB(). Without it, the login screen opens and the home tab is
            // re-checked, whose branch sets currentPage back to 0 after it was set to 1 here.
            case R.id.find_rb:
                currentPage=1;
                if (TextUtils.isEmpty(app.getB())){
                    jumpActivity(Activity_Login.class);
                    radioButtonHome.setChecked(true);
                }else {
                    StatusBarUtil.fullScreen(this);
                    if (marketFragment==null){
                        marketFragment=new MarketFragment();
                    }
                    // The find, message and new tabs all share marketFragment and differ only in
                    // the H5 address string and the second argument (2 here, 1 for the other two).
                    marketFragment.changewebsite(getString(R.string.h5_home_mystore),2);
                    mFragmentHelper.switchFragment(marketFragment);
                }
                break;
            case R.id.message_rb:
                currentPage=4;
                if (TextUtils.isEmpty(app.getB())){
                    jumpActivity(Activity_Login.class);
                    radioButtonHome.setChecked(true);
                }else {
                    StatusBarUtil.fullScreen(this);
                    // Unlike find_rb, this case does not recreate marketFragment, so it relies on
                    // initData having created it.
                    marketFragment.changewebsite(getString(R.string.h5_home_me),1);
                    mFragmentHelper.switchFragment(marketFragment);
                }
                break;
            case R.id.new_rb:
                currentPage=3;
                   if (TextUtils.isEmpty(app.getB())){
                    jumpActivity(Activity_Login.class);
                    radioButtonHome.setChecked(true);
                }else {
                    StatusBarUtil.fullScreen(this);
                    marketFragment.changewebsite(getString(R.string.h5_home_shopcar),1);
                    mFragmentHelper.switchFragment(marketFragment);
                }
                break;
            // The home tab restores the white status bar that the other tabs replaced with full
            // screen, then shows allFragment.
            case R.id.home_rb:
                currentPage=0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    //就改变状态栏文本颜色
                    window.getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    window.setStatusBarColor(ContextCompat.getColor(mcontext,R.color.white));
                } else {
                    StatusBarUtil.fullScreen(this);
                }
                if (allFragment==null){
                    allFragment=new AllFragment();
                }
                mFragmentHelper.switchFragment(allFragment);
                break;
        }
    }
    /**
     * @description: 切换首页栏目点击事件
     */
    public static void Changeweb(int index) {

        // Maps an index to a tab: 0 home, 1 find_rb, 3 message_rb. Any other value only logs. The
        // radio buttons must already exist, so this needs an instance that has run initView.
        Log.e("sa", "切换主页"+index);

        if (index==0){
            radioButtonHome.setChecked(true);


        }
        if (index==3){
            radioButtonUtil.setChecked(true);

        }
        if (index==1){
            radioButtonOpen.setChecked(true);

        }
        Log.e("sa", "切换主页");
    }
    /**
     * Thin static entry that forwards to updataTab.
     */
    public static void Changewebbutton(int tab) {
        updataTab(tab);

    }
    /**
     * A sticky subscriber on the posting thread receives the last sticky String as soon as
     * onCreate registers, then logs it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void myEventBus(String message) {
        Log.e("tag_main", "主要的main"+message);

    }

    /**
     * Selects a tab by index: 0 home, 1 find_rb, 2 new_rb, 3 message_rb; other values are ignored.
     * Unlike Changeweb, this covers 2.
     */
    public static void updataTab(int tab) {
        switch (tab) {
            case 0:
                radioButtonHome.setChecked(true);
                break;
            case 1:
                radioButtonOpen.setChecked(true);
                break;
            case 2:
                radioButtonTool.setChecked(true);
                break;
            case 3:
                radioButtonUtil.setChecked(true);
                break;
        }


    }

    @Override
    public void showUpdate(String version) {
        // The texts come from the fields that needStorage filled from the update response before
        // calling checkUpdate.
        View view = LayoutInflater.from(mcontext).inflate(R.layout.dialog_updatamsg, null);
        final AlertDialog builder = new AlertDialog.Builder(mcontext,R.style.MyDialogStyle)
                .setView(view)
                .create();

        TextView queding=(TextView) view.findViewById(R.id.updata_clk);
        ImageView quxiao=(ImageView) view.findViewById(R.id.turn_off);
        TextView updata_mark_t=(TextView) view.findViewById(R.id.updata_mark);
        TextView view1 = (TextView) view.findViewById(R.id.dialog_content);
        TextView updata_version_t=(TextView) view.findViewById(R.id.updata_version);

        // For a required update (must 1) the close image becomes invisible, though it keeps its
        // space in the layout. Together with the back-key handler below, the only way out is the
        // update button.
        if (updata_must==1){
            quxiao.setVisibility(View.INVISIBLE);
        }

        updata_mark_t.setText(updata_mark);
        updata_version_t.setText("新版本"+updata_version);
        builder.show();

        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 先申请存储读写权限，再下载安装包
                RxPermissions rxPermission = new RxPermissions(Shop_main_activity.this);
                rxPermission
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(@io.reactivex.annotations.NonNull Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    try {
                                        // A must_url longer than 5 characters takes priority;
                                        // otherwise the optional can_ingore URL is downloaded.
                                        // Example: an empty must_url has length 0, so
                                        // updata_newurl is used. A null must_url throws, is
                                        // caught, and leaves the dialog open.
                                        if (updata_url.length()>5){
                                            mPresenter.downApk(Shop_main_activity.this,updata_url);
                                            Log.e("必须更新", "onClick: " + updata_url);
                                            builder.dismiss();
                                        }else {
                                            mPresenter.downApk(Shop_main_activity.this,updata_newurl);
                                            Log.e("最新版本", "onClick: " + updata_newurl);
                                            builder.dismiss();

                                        }
                                        Log.e("saupdata", "下载地址" + updata_url);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    //获取权限失败
                                    AlertDialogUtils.showDialog(Shop_main_activity.this, "请在设置中心打开读写手机存储", new AlertDialogUtils.OnPositiveListener() {
                                        @Override
                                        public void onPostive() {
                                            try {
                                                // Opens this app's details page in system settings
                                                // so the user can grant storage; failures to start
                                                // it are swallowed.
                                                Intent localIntent = new Intent();
                                                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                                localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                                                startActivity(localIntent);
                                            } catch (Exception e) {
                                            }
                                        }
                                    });
                                }

                            }
                        });


            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                builder.dismiss();
                // Closing hands the offered version to the presenter's setIgnore.
                mPresenter.setIgnore(version);
            }
        });
        // Outside touches do not dismiss; the key listener returns true for back while the dialog
        // is showing, which consumes the key.
        builder.setCanceledOnTouchOutside(false);
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK && builder != null && builder.isShowing();
            }
        });

        builder.show();

    }

    @Override
    public void showProgress(int progress) {
        // Turns the download progress into a percent label, for example 42 becomes "42%".
        showLoading(String.format(Locale.CHINESE,"%d%%",progress));
    }

    @Override
    public void showFail(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_LONG).show();
    }
    @Override
    public void showComplete(File file) {
        try {
            // The installer starts only after the archive check passes; a failed check toasts and
            // returns without installing.
            if (!isOwnPackageArchive(file)) {
                showFail("安装包校验失败");
                return;
            }
            // The authority is the package name plus ".fileProvider"; FileProvider.getUriForFile
            // throws unless a provider with that authority is declared.
            String authority = this.getApplicationContext().getPackageName() + ".fileProvider";

            Uri fileUri = FileProvider.getUriForFile(this, authority, file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // From Android N a content URI with read permission is used; earlier versions pass a
            // plain file URI. Both use the APK MIME type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            } else {
                Uri uri = Uri.fromFile(file);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            }
            startActivity(intent);
            // The app's own process is killed right after the installer intent is sent.
            Process.killProcess(Process.myPid());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false for a null file, an archive that cannot be parsed, one without signatures, or
     * one whose package name differs. Otherwise Arrays.equals compares the two signature arrays
     * element by element in order, so a different count or order fails.
     */
    private boolean isOwnPackageArchive(File file) {
        if (file == null) {
            return false;
        }
        PackageManager pm = getPackageManager();
        try {
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Filled from the update response in needStorage and read by showUpdate and its button
     * handlers.
     */
    private String updata_version;
    private String updata_url;
    private String updata_newurl;
    private String updata_mark;
    private int updata_must;

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void needStorage() {
        PackageManager packageManager = this.getPackageManager();
        PackageInfo pi = null;

        try {
            pi = packageManager.getPackageInfo(getPackageName(), 0);
            String local = pi.versionName;
            Log.e("banben", "版本" + local);

            OkHttpUtils.post()
                    .addHeader(getString(R.string.api_headersname),getString(R.string.api_headers))
                    .url(getString(R.string.api_updata))
                    .addParams("version",local)
                    .build()

                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            Log.e("sa", "更新数据获取失败");
                            endLoading();
                        }

                        @Override
                        public void onResponse(Call call, String response) {
                            endLoading();
                            Log.e("更新", response);

                            try {
                                Gson gson = new Gson();
                                UpdaEntity result = gson.fromJson(response, UpdaEntity.class);
                                UpdaEntity mHomedata = result;
                                // The fields are assigned before checkUpdate, so they are already
                                // set if the presenter leads to showUpdate. A null data object
                                // throws here, is caught, and no update is offered.
                                updata_mark = mHomedata.getData().getCan_ingore_remark();
                                updata_version = mHomedata.getData().getCan_ingore_version();
                                updata_url = mHomedata.getData().getMust_url();
                                updata_newurl = mHomedata.getData().getCan_ingore();
                                updata_must = mHomedata.getData().getMust();
                                mPresenter.checkUpdate(mHomedata);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
            Log.e("saban", "版本号：" + local);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showRational(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("赋予此应用读写文件权限用于版本更新，是否同意?")
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                }).show();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed activity.
        if(EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);

        }
        super.onDestroy();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        onTabClick(i);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)

    public void homeClickHome(EventShareBean data){


    }

    /**
     * Coupon popup (dialog_coupon): the header image depends on is_new (0 store owner, else new
     * user), one row per coupon; only the two images close it.
     */
    public void showyouhuiquanDialog(Context context, List<YouhuiquanEntity.DataBean> mdata, int is_new) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_coupon, null);
        // Inflated from the context passed in, not from mcontext, so callers choose the window the
        // popup attaches to.
        final android.app.AlertDialog builder = new android.app.AlertDialog.Builder(context, R.style.MyDialogStyle)
                .setView(view)
                .create();
        ImageView view_tou = (ImageView) view.findViewById(R.id.view_tou);
        view_tou.setImageResource(is_new == 0 ? R.drawable.yonghuiquan_bac_dianzhu : R.drawable.yonghuiquan_bac_new);
        android.support.v7.widget.RecyclerView mrecyclerView = (android.support.v7.widget.RecyclerView) view.findViewById(R.id.youhuiquan);
        // A single-column grid with 6 dp spacing, so coupons stack one per row.
        mrecyclerView.setLayoutManager(new android.support.v7.widget.GridLayoutManager(context, 1));
        mrecyclerView.addItemDecoration(new com.ixvazo.mall.widget.decoration.GridSpacingItemDecoration(1, utils.ViewUtil.dp2Px(context, 6), false));
        mrecyclerView.setAdapter(new com.ixvazo.mall.ui.mall.main.adapter.Youhuiquan_Adapter(context,
                new java.util.ArrayList<com.ixvazo.mall.bean.YouhuiquanEntity>(mdata)));
        // Not cancelable, so the back key and outside touches leave the popup open.
        builder.setCancelable(false);
        builder.show();
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        };
        view.findViewById(R.id.di).setOnClickListener(close);
        view.findViewById(R.id.guanbi).setOnClickListener(close);
    }
}
