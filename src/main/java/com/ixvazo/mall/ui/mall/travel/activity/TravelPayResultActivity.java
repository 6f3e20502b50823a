/*
 * Shows the result screen after a travel order is paid and offers to view the order or share it.
 * On start it posts an order-list event and an order-details event, then reads item_id and
 * order_id from the intent. Share shows a loading dialog, fetches a TravelShareBean for item_id,
 * renders it through TravelShareView into a bitmap and hands that bitmap to ShareUtils. The dialog
 * is dismissed on every outcome. The view-order button opens the order details for order_id and
 * closes this screen.
 */
package com.ixvazo.mall.ui.mall.travel.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import base.net.NetSubsrciber;
import base.net.RxUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseActivity;
import com.ixvazo.mall.bean.TravelShareBean;
import com.ixvazo.mall.bean.event.EventTravelOrderDetailsBean;
import com.ixvazo.mall.bean.event.EventTravelOrderListBean;
import com.ixvazo.mall.net.RetrofitHelper;
import com.ixvazo.mall.ui.mall.travel.view.TravelShareView;
import com.ixvazo.mall.ui.mall.user.activity.TravelOrderDetailsActivity;
import com.ixvazo.mall.util.AlertDialogUtils;
import com.ixvazo.mall.util.ShareUtils;
import com.ixvazo.mall.util.ToastUtils;
import com.ixvazo.mall.widget.TouchAnimeTextView;

import org.greenrobot.eventbus.EventBus;

public class TravelPayResultActivity extends BaseActivity {

    /**
     * Set from the extras written by startActivity. item_id drives the share request and order_id
     * drives the details screen.
     */
    private String item_id, order_id;

    /**
     * Shared by the three share callbacks, each of which dismisses it if it is still showing.
     */
    private AlertDialog mAlertDialog;

    @BindView(R.id.result_see)
    TouchAnimeTextView mResultSee;
    @BindView(R.id.result_share)
    TouchAnimeTextView mResultShare;


    /**
     * Both ids are passed as strings; a missing extra is read back as null in initViewAndData.
     */
    public static void startActivity(Context context, String item_id, String order_id) {
        Intent intent = new Intent(context, TravelPayResultActivity.class);
        intent.putExtra("item_id", item_id);
        intent.putExtra("order_id", order_id);
        context.startActivity(intent);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_result;
    }


    @Override
    protected String getTitleText() {
        return "报名结果";
    }

    @Override
    protected void initViewAndData() {
        // These two events carry no ids, so they are posted before the extras are read.
        EventBus.getDefault().post(new EventTravelOrderListBean(0));
        EventBus.getDefault().post(new EventTravelOrderDetailsBean());
        item_id = getIntent().getStringExtra("item_id");
        order_id = getIntent().getStringExtra("order_id");

    }


    @OnClick({R.id.result_see, R.id.result_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.result_share:
                mAlertDialog = AlertDialogUtils.showLoding((AppCompatActivity) mContext, "分享中", false);
                RetrofitHelper.getInstance().getService()
                        .getTravelShareBean(item_id)
                        .compose(RxUtil.getHttpMode())
                        .subscribeWith(new NetSubsrciber<TravelShareBean>() {

                            @Override
                            public void OnSuccess(TravelShareBean travelShareBean) {
                                // The bitmap arrives asynchronously through ImgLoadListener, so
                                // the dialog stays up until loadFinish or loadError runs.
                                TravelShareView travelShareView = new TravelShareView(mContext);
                                travelShareView.setData(travelShareBean, new TravelShareView.ImgLoadListener() {
                                    @Override
                                    public void loadFinish(Bitmap bitmap) {
                                        // Closes the dialog before handing off to sharing, so it
                                        // does not remain on screen behind the share flow.
                                        if (mAlertDialog != null && mAlertDialog.isShowing())
                                            mAlertDialog.dismiss();
                                        ShareUtils.shareBitmap((AppCompatActivity) mContext,
                                                bitmap, null);
                                    }

                                    @Override
                                    public void loadError() {
                                        if (mAlertDialog != null && mAlertDialog.isShowing())
                                            mAlertDialog.dismiss();
                                        ToastUtils.showToast(mContext, "分享失败");
                                    }
                                });
                            }

                            // A network failure ends like an image failure: the dialog is
                            // dismissed and the same toast is shown.
                            @Override
                            public void OnFailue(int code, String msg) {
                                if (mAlertDialog != null && mAlertDialog.isShowing())
                                    mAlertDialog.dismiss();
                                ToastUtils.showToast(mContext, "分享失败");
                            }
                        });
                break;
            case R.id.result_see:
                // The details screen gets only order_id. Finishing here means Back from the
                // details screen does not return to this result screen.
                TravelOrderDetailsActivity.startActivity(mContext, order_id);
                finish();
                break;
        }
    }
}
