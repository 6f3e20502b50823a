/*
 * Shows the store summary screen and keeps its inflated view for the fragment's life, so data is
 * loaded only when the view is first built. On that first build it asks for camera permission,
 * binds the views, creates Store_view_presenet and requests the data into those views. A
 * swipe-down refresh repeats the same request after a short delay. The copy control puts the
 * invite-code text on the clipboard, and the choose control opens StoreList_Activity. Camera and
 * crop results that reach the fragment are forwarded to the avatar view.
 */
package com.ixvazo.mall.ControlView.Storeview.view;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvazo.mall.ControlView.Storeview.presennet.Store_view_presenet;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseActivity;
import com.ixvazo.mall.base.BaseFragment;
import com.ixvazo.mall.widget.AvatarImageView;

public class StoreFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Root view cached across onCreateView calls; when it is non-null, the views are bound and the
     * presenter exists.
     */
    private View view;
    private Store_view_presenet store_view_presenet;
    private TextView store_name, store_vip, store_id, make_zhoumonney, make_allmonney, make_daimonney, store_yue, store_xiaofeimonney, vip_numberall ,store_zhaonumber, copy_id, store_choose;
    private AvatarImageView avatarImageView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Request code passed with the camera permission request below.
     */
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;

    //Handler
    private Handler handler = new Handler();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_store, container, false);
            avatarImageView = (AvatarImageView) view.findViewById(R.id.store_touxiang);
            conversationWrapper();
            // initview must run before getdata, because it fills the TextView fields that getdata
            // receives; the presenter is built next, before any refresh can use it.
            initview();
            // getContext() must be a BaseActivity, because the presenter casts it to one.
            store_view_presenet = new Store_view_presenet(getContext());
            store_view_presenet.getdata(store_vip, store_id, store_name, avatarImageView, make_zhoumonney, make_allmonney, make_daimonney,store_yue,store_xiaofeimonney,store_zhaonumber,vip_numberall);

            avatarImageView.setAfterCropListener(new AvatarImageView.AfterCropListener() {
                @Override
                public void afterCrop(Bitmap photo) {
                    Toast.makeText(getActivity(), "设置新的头像成功", Toast.LENGTH_SHORT).show();

                }
            });
        } else {
            // A view can have only one parent, so the cached view is detached from its old
            // container before it is returned for re-attachment.
            ViewGroup parent = ((ViewGroup) view.getParent());
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    private void initview() {
        store_name = (TextView) view.findViewById(R.id.store_name);
        store_vip = (TextView) view.findViewById(R.id.store_vip);
        store_id = (TextView) view.findViewById(R.id.store_id);
        make_zhoumonney = (TextView) view.findViewById(R.id.make_zhoumonney);
        make_zhoumonney = (TextView) view.findViewById(R.id.make_zhoumonney);
        make_allmonney = (TextView) view.findViewById(R.id.make_allmonney);
        make_daimonney = (TextView) view.findViewById(R.id.make_daimonney);
        store_yue = (TextView)view.findViewById(R.id.store_yuemonney);
        store_xiaofeimonney = (TextView)view.findViewById(R.id.store_xiaofeimonney);
        store_zhaonumber = (TextView)view.findViewById(R.id.store_zhaonumber);
        vip_numberall =(TextView)view.findViewById(R.id.vip_numberall);
        copy_id = (TextView) view.findViewById(R.id.copy_id);
        store_choose = (TextView) view.findViewById(R.id.store_choose);
        store_choose.setOnClickListener(this);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefreshlayout);
        copy_id.setOnClickListener(this);
        // Runs last, after mSwipeRefreshLayout has been looked up.
        refish();
    }

    private void refish() {
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.BLUE);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                                                     @Override
                                                     public void onRefresh() {
                                                         // After 500 ms the request is reissued and the
                                                         // spinner is hidden at once. getdata is asynchronous
                                                         // and shows its own loading indicator, so the
                                                         // spinner does not wait for the reply.
                                                         handler.postDelayed(new Runnable() {

                                                             @Override
                                                             public void run() {
                                                                 store_view_presenet.getdata(store_vip, store_id, store_name, avatarImageView, make_zhoumonney, make_allmonney, make_daimonney,store_yue,store_xiaofeimonney,store_zhaonumber,vip_numberall);
                                                                 mSwipeRefreshLayout.setRefreshing(false);
                                                             }
                                                         }, 500);
                                                     }
                                                 }
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The avatar view is null until onCreateView first runs; once set, it receives the result
        // so it can handle its camera or crop flow.
        if (avatarImageView != null) {
            avatarImageView.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 使用拍照，裁剪，大图预览相关的功能，需要管理APP相关的权限
     * 不同版本，使用的权限，需要动态进行设置
     */
    private void conversationWrapper() {

        //进行动态权限申请
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Asks only when CAMERA is not yet granted; the answer is delivered to the hosting
            // activity's permission callback.
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.copy_id: {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the whole store_id text, including the label the presenter puts in front
                // of the shop id.
                cm.setText(store_id.getText());
                ((BaseActivity) getActivity()).showDialogMsg("复制成功，可以发给朋友们了。");
                break;
            }
            case R.id.store_choose: {
                jumpActivity(StoreList_Activity.class);
                break;
            }
        }
    }
}
