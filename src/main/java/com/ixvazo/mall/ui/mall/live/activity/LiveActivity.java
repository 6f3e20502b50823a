package com.ixvazo.mall.ui.mall.live.activity;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.net.NetResponse;
import base.net.RxUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.beetle.im.GroupMessageObserver;
import com.beetle.im.IMMessage;
import com.beetle.im.IMService;
import com.google.gson.Gson;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.MvpBaseActivity;
import com.ixvazo.mall.bean.ImMsgBean;
import com.ixvazo.mall.bean.LiveImBean;
import com.ixvazo.mall.bean.LiveInfoBean;
import com.ixvazo.mall.bean.event.EventInputBean;
import com.ixvazo.mall.bean.event.LoginSuccessEvent;
import com.ixvazo.mall.contract.live.LiveContract;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.net.UserManager;
import com.ixvazo.mall.presenter.live.LivePresenter;
import com.ixvazo.mall.ui.mall.live.adapter.LiveDanMuAdapter;
import com.ixvazo.mall.ui.mall.live.view.LiveInputView;
import com.ixvazo.mall.ui.mall.live.view.LiveShopView;
import com.ixvazo.mall.ui.mall.live.view.LiveingView;
import com.ixvazo.mall.util.ShareUtils;
import com.ixvazo.mall.util.ToastUtils;
import com.ixvazo.mall.widget.TouchAnimeImageTwo;
import com.ixvazo.mall.widget.paraise.ZanBean;
import com.ixvazo.mall.widget.paraise.ZanView;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播
 */
public class LiveActivity extends MvpBaseActivity<LivePresenter> implements LiveContract.View {
    @BindView(R.id.live_video_view)//直播播放器
            LiveingView mLiveVideoView;
    /**
     * Views for the player and the danmu list are bound here.
     */
    @BindView(R.id.live_danmu_view)//弹幕
            RecyclerView mLiveDanmuView;
    @BindView(R.id.live_shop_view)//商品栏
            ZanViewPlaceholder__unused__REMOVED mLiveShopViewUnused;
}
