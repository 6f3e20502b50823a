/*
 * Retrofit endpoint declarations for live rooms, replays, likes, IM setup and lottery counts, all
 * sent as POST. Each call returns a Flowable of NetResponse wrapping the typed body. Every method
 * with @Field parameters also carries @FormUrlEncoded, because Retrofit rejects @Field without
 * form encoding.
 */
package com.ixvazo.mall.newpage.net;

import base.net.NetResponse;

import com.ixvazo.mall.newpage.bean.LiveAddGroupBean;
import com.ixvazo.mall.newpage.bean.LiveBackBean;
import com.ixvazo.mall.newpage.bean.LiveImBean;
import com.ixvazo.mall.newpage.bean.LiveInfoBean;
import com.ixvazo.mall.newpage.bean.LiveManBean;
import com.ixvazo.mall.newpage.bean.NumberBean;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {
    /*
     * 获取直播间信息
     * */
    @POST("/shop/v1/liveList")
    Flowable<NetResponse<LiveManBean>> getLiveMan();

    /*
     * 获取直播详情信息
     * */
    @FormUrlEncoded
    @POST("/shop/v1/liveDetail")
    Flowable<NetResponse<LiveInfoBean>>
    getLiveInfoDae(@Field("id") int liveId, @Field("type") int type);

    /*
     * 获取直播回顾列表
     * */

    @FormUrlEncoded
    @POST("/shop/v1/reminisceList")
    Flowable<NetResponse<List<LiveBackBean>>>
    getLiveBackList(@Field("page") int page,@Field("pageSize") int pageSize);

    /*
     * 用户点赞
     * type  0直播  1回顾
     * */
    @FormUrlEncoded
    @POST("/shop/v1/setLike")
    Flowable<NetResponse<String>>
    dianZan(@Field("content_id") int liveId, @Field("type") int type);

    /*
     * 获取im初始化鉴权信息
     * */
    @FormUrlEncoded
    @POST("/shop/v1/liveAuth")
    Flowable<NetResponse<LiveImBean>>
    getImAuth(@Field("platformid") int userid);

    /*
     * 加入直播间群组
     * */
    @FormUrlEncoded
    @POST("/shop/v1/addmember")
    Flowable<NetResponse<LiveAddGroupBean>>

    addImGroup(@Field("groupid") int groupid, @Field("mid") int userid);

    /*
     * 分享增加抽奖次数
     * */

    @POST("/shop/v1/shareAddTimes")
    Flowable<NetResponse<Integer>>
    addShopShar();

    /*
     * 查询可用抽奖次数
     * */

    @POST("/shop/v1/myTimes")
    Flowable<NetResponse<NumberBean>>
    checkNumber();
}
