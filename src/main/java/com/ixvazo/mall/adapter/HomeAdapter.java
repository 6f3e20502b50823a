/*
 * Binds the home page's guide entries, each shown as an icon and a label, and turns a tap on an
 * entry into navigation chosen by the entry's type and name. A tap can switch to the shop page,
 * open the live screen, load a link in the web activity, or start a customer-service chat. A shop
 * id read from preferences at construction decides one label. The application object supplies the
 * token and user id that gate the chat path, which fetches the user's profile before opening the
 * conversation. The context must be a BaseActivity, because clicks and network callbacks cast it
 * to one.
 */
package com.ixvazo.mall.adapter;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.ixvazo.mall.ControlView.Loginview.view.Activity_Login;
import com.ixvazo.mall.ControlView.Mainview.view.Shop_main_activity;
import com.ixvazo.mall.ui.mall.main.activity.CustomizedMQConversationActivity;
import com.ixvazo.mall.R;
import com.ixvazo.mall.Webactivity;
import com.ixvazo.mall.base.BaseActivity;
import com.ixvazo.mall.entitys.HomeAllEntity;
import com.ixvazo.mall.bean.UserinfoEnity;
import com.ixvazo.mall.interfaces.OnMyItemClickListenner;
import com.ixvazo.mall.ui.mall.live.activity.LiveManActivity;
import com.ixvazo.mall.tuisong.MyApplication;
import com.zhy.base.imageloader.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> {
    /**
     * Request code passed to requestPermissions when asking for storage write access, so the host
     * activity can recognise the result by this value.
     */
    private final static int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;
    private Context context;
    /**
     * Every count, bind and click reads getGuides() from this object, so an adapter position is
     * always an index into that guide list.
     */
    private HomeAllEntity.DataBean myData;
    /**
     * Called on every tap before any navigation; the whole switch sits inside the null check, so
     * while this is null taps do nothing at all.
     */
    private OnMyItemClickListenner onMyItemClickListenner;
    /**
     * The application object provides getB(), used as a request header and as the logged-in test,
     * and getUser_id(), checked before the profile response is parsed.
     */
    private MyApplication app;private SharedPreferences info_token;

    public HomeAdapter(Context context, HomeAllEntity.DataBean guides) {
        this.context = context;
        myData = guides;
        app = (MyApplication) context.getApplicationContext();
        info_token=context.getSharedPreferences("tokeninfo",Context.MODE_PRIVATE);
        // Read only once, so a shop opened later does not relabel rows until a new adapter is
        // built; a missing key gives 0, which counts as having no shop.
        shopId=info_token.getInt("shopId",0);
    }
    private int  shopId;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent, so the root layout params in item_home_hot are applied.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_hot, parent, false));
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // An empty or null icon URL skips loading and shows the bundled placeholder instead.
        String imageUrl =myData.getGuides().get(position).getIcon() ;
        Log.e("sspic", "图片地址"+imageUrl);
        if (!TextUtils.isEmpty(imageUrl)){
            ImageLoader.with(context).load(imageUrl,holder.mImaHot);
        }else {
                holder.mImaHot.setImageResource(R.mipmap.quesheng_big);
            }

          String name=myData.getGuides().get(position).getG_name();
        // Objects.equals keeps a null name from throwing here; only the entry named "我要开店" can get
        // a second label, "我的店铺", and only when shopId is non-zero.
        if (Objects.equals(name, "我要开店")){
            //如果已开店
            if (shopId != 0){
                holder.tool_name.setText("我的店铺");
            }else {
                holder.tool_name.setText(name);
            }

        } else {
            holder.tool_name.setText(name);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Name and type are read again at tap time, using the position captured when this
              // row was bound.
              String name=myData.getGuides().get(position).getG_name();

                if (onMyItemClickListenner != null) {
                    onMyItemClickListenner.myClickListenner(v,position);
                    // Type 1 routes by entry name, type 2 opens the live screen and type 3 opens
                    // customer service; any other type only reaches the listener.
                    switch (myData.getGuides().get(position).getType()) {
                        case 1:
                            switch (name) {
                                case "我要开店":
                                    Shop_main_activity.Changeweb(1);
                                    break;
                                case "直播":

                                    LiveManActivity.startActivity(context);

                                    break;
                                default:
                                    // Any other type-1 entry opens its own link in the web
                                    // activity, with rightType "1" passed along for that screen to
                                    // read.
                                    String url = myData.getGuides().get(position).getLink();
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putString("url", url);
                                    bundle2.putString("rightType", "1");
                                    ((BaseActivity) context).jumpActivity(Webactivity.class, bundle2);
                                    break;
                            }
                            break;
                        case 2:
                            LiveManActivity.startActivity(context);
                            break;
                        case 3:
                            // An empty getB() counts as logged out and leads to login; otherwise a
                            // loading indicator is shown and stays up until the request's callback
                            // ends it.
                            if (TextUtils.isEmpty(app.getB())){
                                ((BaseActivity)context).jumpActivity(Activity_Login.class);
                            }else {
                                ((BaseActivity) context).showLoading("", true);
                                inintkefu();
                            }
                            break;
                    }
                }
            }
        });
    }
    private void inintkefu(){
        // Posts to the customer-service endpoint with one fixed header and the token from getB().
        // Both callbacks call endLoading first, so the indicator shown at tap time is cleared on
        // success and on error.
        OkHttpUtils
                .post()
                .url(context.getString(R.string.api_kefuinfo))
                .addHeader(context.getString(R.string.api_headersname),context.getString(R.string.api_headers))
                .addHeader(context.getString(R.string.api_headersname2),app.getB())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e ) {
                ((BaseActivity) context).endLoading();
                Log.e("saapple", e.toString());
                Log.e("saapple", "获取用户信息失败");

            }

            @Override
            public void onResponse(Call call, String response) {
                ((BaseActivity) context).endLoading();
                Log.e("saapple", response);
                // Any parse or null failure in the response is caught and logged, and the
                // conversation then opens without the client nickname or avatar.
                try {
                    // A zero user id opens login and finishes the current activity instead of
                    // opening chat.
                    if (app.getUser_id()!= 0){
                        Gson gson = new Gson();
                        UserinfoEnity  userinfo=gson.fromJson(response,UserinfoEnity.class);
                        UserinfoEnity.DataBean myuserData=userinfo.getData();
                        // Set on the chat SDK's shared config before the conversation intent is
                        // built.
                        MQConfig.isShowClientAvatar = true;
                        // 设置顾客的用户昵称和头像
                        HashMap<String, String> info = new HashMap<>();
                        info.put("name", myuserData.getUserInfo().getMember_nickname());
                        info.put("avatar", myuserData.getUserInfo().getMember_avator());
                        // The map carries the nickname and avatar from the parsed profile; a null
                        // data or userInfo throws here and the catch opens the plain conversation.
                        Intent intent = new MQIntentBuilder(context, CustomizedMQConversationActivity.class).setClientInfo(info).build();

                       context.startActivity(intent);
                    }else {
                        Log.e("启动客服失败", "onResponse: ");
                        ((BaseActivity)context).jumpActivity(Activity_Login.class);
                        ((BaseActivity)context).finish();
                    }
                } catch (Exception e) {
                    Log.e("启动客服失败", "onResponse: ");
                    e.printStackTrace();
                    conversation();
                }
            }
        });

    }
    private void conversationWrapper() {
        // Asks for storage write permission only when it is not yet granted; the outcome reaches
        // the host activity under the request code above.
        if (ContextCompat.checkSelfPermission((BaseActivity) context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((BaseActivity) context, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
        }
    }

    /**
     * Opens the chat screen with no client info, the path taken when the profile response cannot
     * be used.
     */
    private void conversation() {
        Intent intent = new MQIntentBuilder(context, CustomizedMQConversationActivity.class).build();
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return myData.getGuides().size();
    }
    /**
     * Keeps the icon and label views found once per inflated row, so binding does no view lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImaHot;
        private TextView tool_name;
        public MyViewHolder(View itemView) {
            super(itemView);
            mImaHot=itemView.findViewById(R.id.ima_hot);
            tool_name=itemView.findViewById(R.id.tool_name);
        }
    }

    /**
     * Replaces any earlier listener; until one is set, rows still bind but taps do nothing.
     */
    public void addClickListenner(OnMyItemClickListenner onMyItemClickListenner) {
        this.onMyItemClickListenner = onMyItemClickListenner;
    }

    public void Iminit() {
    }
}
