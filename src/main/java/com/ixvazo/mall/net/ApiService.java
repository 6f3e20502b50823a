/*
 * Declares the Retrofit endpoints of a backend that serves shopping, short-video social feeds,
 * messages, live streams and travel sign-ups and orders. Each method returns an RxJava Flowable,
 * and most wrap the decoded payload in NetResponse<T>. Most calls are form-encoded POSTs built
 * from @Field pairs. Four calls post a JSON @Body with explicit content headers, uploadImage sends
 * one multipart part, and getHomeData and getHomeShop put their values in the URL query. No state
 * is shared between methods, and nothing in this interface requires the calls to be made in a
 * particular order.
 */
package com.ixvazo.mall.net;

import base.net.NetResponse;

import com.ixvazo.mall.bean.AppUpdateBean;
import com.ixvazo.mall.bean.CommentReplyBean;
import com.ixvazo.mall.bean.FindAddLabelBean;
import com.ixvazo.mall.bean.FindAddShopBean;
import com.ixvazo.mall.bean.FindBean;
import com.ixvazo.mall.bean.FindMainListBean;
import com.ixvazo.mall.bean.FindPublishBean;
import com.ixvazo.mall.bean.FindSearchUserBean;
import com.ixvazo.mall.bean.FindSuggestPesonBean;
import com.ixvazo.mall.bean.FindUserBean;
import com.ixvazo.mall.bean.FindUserFansBean;
import com.ixvazo.mall.bean.FindUserFocusBean;
import com.ixvazo.mall.bean.FindVideoTikTokBean;
import com.ixvazo.mall.bean.FindWorksBean;
import com.ixvazo.mall.bean.FindWorksDetailBean;
import com.ixvazo.mall.bean.HelperBean;
import com.ixvazo.mall.bean.HomeBean;
import com.ixvazo.mall.bean.LiveAddGroupBean;
import com.ixvazo.mall.bean.LiveBackBean;
import com.ixvazo.mall.bean.LiveImBean;
import com.ixvazo.mall.bean.LiveInfoBean;
import com.ixvazo.mall.bean.LiveManBean;
import com.ixvazo.mall.bean.MessageFollowBean;
import com.ixvazo.mall.bean.MessageNumberBean;
import com.ixvazo.mall.bean.NewLikeBean;
import com.ixvazo.mall.bean.NumberBean;
import com.ixvazo.mall.bean.OperateStatus;
import com.ixvazo.mall.bean.OrderStatus;
import com.ixvazo.mall.bean.PlusGiftsBean;
import com.ixvazo.mall.bean.QRBean;
import com.ixvazo.mall.bean.RefundDetailsBean;
import com.ixvazo.mall.bean.ReplyCommentListBean;
import com.ixvazo.mall.bean.SpikeBean;
import com.ixvazo.mall.bean.SplashBean;
import com.ixvazo.mall.bean.TabGoodsEnity;
import com.ixvazo.mall.bean.TravelComfirmInfoBean;
import com.ixvazo.mall.bean.TravelCommentBean;
import com.ixvazo.mall.bean.TravelCommentPostBean;
import com.ixvazo.mall.bean.TravelDetailBean;
import com.ixvazo.mall.bean.TravelEditInfoBean;
import com.ixvazo.mall.bean.TravelFillApplyBean;
import com.ixvazo.mall.bean.TravelHomeBean;
import com.ixvazo.mall.bean.TravelOrderBean;
import com.ixvazo.mall.bean.TravelOrderDetailsBean;
import com.ixvazo.mall.bean.TravelOrderListBean;
import com.ixvazo.mall.bean.TravelPayInfoBean;
import com.ixvazo.mall.bean.TravelShareBean;
import com.ixvazo.mall.bean.User;
import com.ixvazo.mall.bean.UserCenterBean;
import com.ixvazo.mall.bean.UserinfoEnity;
import com.ixvazo.mall.bean.VeriyCodeBean;
import com.ixvazo.mall.bean.VideoGoodsListBean;
import com.ixvazo.mall.bean.WorksCommentBean;
import com.ixvazo.mall.bean.YouhuiquanEntity;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Paths without a leading slash resolve relative to the Retrofit base URL, while "/shop/v1/poster"
 * and "/shop/v1/myTimes" resolve against the host root. A Field whose value is null is left out of
 * the form body, and int values are sent as decimal text. The List bound to "id[]" is sent as one
 * repeated pair per element, so a list of "3" and "8" becomes id[]=3&id[]=8. The two
 * getFindWorksList overloads share a path, and Java picks between them by argument types: (int,
 * int, int, List) or (int, String, String, int). getFindWorksListAround takes the same parameters
 * as the second overload. Likewise, sendVeriyCode and sendVeriyCodeTest call the same endpoint,
 * but only the first expects the NetResponse wrapper.
 */
public interface ApiService {
    // 通过微信unionid登录
    @FormUrlEncoded
    @POST("shop/v1/weChatLogin")
    Flowable<NetResponse<User>> weChatLogin(@Field("unionid") String unionid);

    /**
     * 通过手机验证码登录
     *
     * @param mobile 手机号码
     * @param code   验证码
     */
    @FormUrlEncoded
    @POST("api/v1/member/login")
    Flowable<NetResponse<User>> login(@Field("member_mobile") String mobile,
                                      @Field("code") String code);

    /**
     * 发送验证码
     *
     * @param mobile 手机号码
     */
    @FormUrlEncoded
    @POST("api/v1/member/sendCode")
    Flowable<NetResponse<String>> sendVeriyCode(@Field("member_mobile") String mobile);

    /**
     * 发送验证码（返回原始响应）
     *
     * @param mobile 手机号码
     */
    @FormUrlEncoded
    @POST("api/v1/member/sendCode")
    Flowable<VeriyCodeBean> sendVeriyCodeTest(@Field("member_mobile") String mobile);

    /**
     * The same endpoint is also declared as getUserCenterData, and Gson decodes the reply here as
     * UserinfoEnity.DataBean instead of UserCenterBean. The method has no parameters, so it cannot
     * be marked FormUrlEncoded, because Retrofit rejects form encoding without at least one field.
     * The POST therefore goes out with an empty body. Every Flowable here is cold: a request is
     * sent only when it is subscribed to, and each new subscription sends it again.
     */
    @POST("shop/v1/center/userCenter")
    Flowable<NetResponse<UserinfoEnity.DataBean>> getUserCenter();

    /***
     * 用户中心
     * @return
     */
    @POST("shop/v1/center/userCenter")
    Flowable<NetResponse<UserCenterBean>> getUserCenterData();

    /**
     * 获得码领取会员数据
     * @param code
     * @param rows
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/member/gifts")
    Flowable<NetResponse<PlusGiftsBean>> getGiftsList(@Field("level_code") String code, @Field("rows") int rows, @Field("page") int page);

    /**
     * 获取直播授权信息
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("shop/v1/liveAuth")
    Flowable<NetResponse<LiveImBean>> getImAuth(@Field("platformid") int code);

    /**
     * 获取直播列表
     * @return
     */
    @POST("shop/v1/liveList")
    Flowable<NetResponse<LiveManBean>> getLiveMan();

    /**
     * 图片文件上传
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("tour/member/upload")
    Flowable<NetResponse<String>> uploadImage(@Part MultipartBody.Part file);

    /**
     * 绑定手机号
     *
     * @param mobile 手机号码
     * @param code   验证码
     */
    @FormUrlEncoded
    @POST("shop/v1/bindMobile")
    Flowable<NetResponse<String>> bindPhoneNum(@Field("mobile") String mobile,
                                               @Field("code") String code,
                                               @Field("unionid") String unionid,
                                               @Field("avatar") String avatar,
                                               @Field("nickname") String nickname);

    /**
     * 检查是否绑定手机号
     *
     * @return
     */

    @FormUrlEncoded
    @POST("shop/v1/checkOpenidIsBind")
    Flowable<NetResponse<Boolean>> checkOpenIdIsBind(@Field("unionid") String openid);

    /**
     * 查询某个活动订单状态
     *
     * @return
     */

    @FormUrlEncoded
    @POST("tour/order/checkOrder")
    Flowable<NetResponse<OrderStatus>> checkOrderStatus(@Field("order_id") String orderId);

    /**
     * 首页作品列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("sns/v1/index")
    Flowable<NetResponse<FindMainListBean>> getFindWorksList(@Field("type") int type,
                                                             @Field("page") int page,
                                                             @Field("limit") int limit,
                                                             @Field("id[]") List<String> idss);
    /**
     * 首页附近作品列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("sns/v1/index")
    Flowable<NetResponse<FindMainListBean>> getFindWorksListAround(@Field("type") int type,
                                                                   @Field("user_longitude") String lon,
                                                                   @Field("user_latitude") String lat,
                                                                   @Field("page") int page);

    /**
     * 首页附近作品列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("sns/v1/index")
    Flowable<NetResponse<FindMainListBean>> getFindWorksList(@Field("type") int type,
                                                             @Field("user_longitude") String lon,
                                                             @Field("user_latitude") String lat,
                                                             @Field("page") int page);

    /**
     * 获取作品详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("sns/v1/info")
    Flowable<NetResponse<FindWorksDetailBean>> getFindWorksDetail(@Field("id") String worksId);

    /**
     * 获取视频作品带商品列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("sns/v1/worksGoods")
    Flowable<NetResponse<VideoGoodsListBean>> getWorksGoodsList(@Field("works_id") String worksId,
                                                                @Field("page") int page);

    /**
     * 获取视频作品评论列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("sns/v1/commentList")
    Flowable<NetResponse<List<WorksCommentBean>>> getWorksCommentsList(@Field("works_id") String works_id,
                                                                       @Field("page") int page);

    /**
     * 添加评论
     *
     * @return
     */
    @FormUrlEncoded
    @POST("sns/v1/addcomment")
    Flowable<NetResponse<String>> addComment(@Field("works_id") String works_id,
                                             @Field("parent_comment_id") String parent_comment_id,
                                             @Field("parent_id") String parent_id,
                                             @Field("content") String content);

    /**
     * 获取视频作品回复评论列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("sns/v1/replyList")
    Flowable<NetResponse<ReplyCommentListBean>> getWorksReplyCommentsList(@Field("works_id") String works_id,
                                                                          @Field("comment_id") String comment_id,
                                                                          @Field("page") int page);

    /**
     * 点赞视频作品
     *
     * @return
     */
    @FormUrlEncoded
    @POST("sns/v1/like")
    Flowable<NetResponse<OperateStatus>> goWorksLike(@Field("works_id") String worksId);

    /**
     * 视频作品点赞评论
     *
     * @return
     */
    @FormUrlEncoded
    @POST("sns/v1/likeComment")
    Flowable<NetResponse<OperateStatus>> goCommentsLike(@Field("comment_id") String comment_id);

    /**
     * 关注/取关用户
     *
     * @return
     */
    @FormUrlEncoded
    @POST("sns/v1/follow")
    Flowable<NetResponse<OperateStatus>> followUser(@Field("follow_member_id") String follow_member_id);

    /**
     * 取消订单
     *
     * @return
     */
    @FormUrlEncoded
    @POST("tour/order/cancelOrder")
    Flowable<NetResponse<Integer>> cancelOrder(@Field("order_id") String order_id,
                                               @Field("order_sn") String order_sn,
                                               @Field("remark") String remark);


    /**
     * 退款信息展示
     *
     * @return
     */
    @FormUrlEncoded
    @POST("tour/order/refund_info")
    Flowable<NetResponse<RefundDetailsBean>> getRefundDetails(@Field("item_id") String item_id,
                                                              @Field("order_id") String order_id,
                                                              @Field("order_sn") String order_sn);

    /**
     * 发起退款
     *
     * @return
     */
    @FormUrlEncoded
    @POST("tour/order/refund")
    Flowable<NetResponse<Integer>> launchRefund(@Field("item_id") String item_id,
                                                @Field("order_id") String order_id,
                                                @Field("order_sn") String order_sn,
                                                @Field("remark") String remark);


    /**
     * 发现用户信息
     *
     * @return
     */
    @POST("sns/v1/user")
    Flowable<NetResponse<FindUserBean>> getUserInfo();

    /**
     * 视频编辑获取门市和商品
     *
     * @return
     */
    @FormUrlEncoded
    @POST("sns/v1/goodsLists")
    Flowable<NetResponse<List<FindAddShopBean>>> getAddShopList(@Field("keyword") String keyword,
                                                                @Field("page") int page,
                                                                @Field("limit") int limit,
                                                                @Field("type") int type);

    /**
     * 发布视频
     *
     * @return
     */

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("sns/v1/addworks")
    Flowable<NetResponse<Integer>> findPublish(@Body FindPublishBean findPublishBean);

    /**
     * @Description: 获取签名
     */
    @POST("sns/v1/videotoken")
    Flowable<NetResponse<String>> getTXSign();

    /**
     * 查看自己的发现视频作品列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("sns/v1/userWork")
    Flowable<NetResponse<List<FindWorksBean>>> getMyWorksList(@Field("page") int page);

    /**
     * 删除自己的发现视频作品
     * @return
     */
    @FormUrlEncoded
    @POST("sns/v1/user/work/del")
    Flowable<NetResponse<String>> deleteMyWorks(@Field("works_id") String works_id);

    /**
     * 删除评论
     *
     * @return
     */

    @FormUrlEncoded
    @POST("sns/v1/comment/del")
    Flowable<NetResponse<String>> deleteComment(@Field("comment_id") String comment_id,
                                                @Field("works_id") String works_id);

    /**
     * 推荐好友
     *
     * @return
     */
    @FormUrlEncoded
    @POST("sns/v1/daren")
    Flowable<NetResponse<List<FindSuggestPesonBean>>> getSuggestPersonList(@Field("type") int type);

    /**
     * 附近的人
     *
     * @return
     */
    @FormUrlEncoded
    @POST("sns/v1/daren")
    Flowable<NetResponse<List<FindSuggestPesonBean>>> getAroundPersonList(@Field("type") int type,
                                                                          @Field("city") String city,
                                                                          @Field("user_longitude") String longtude,
                                                                          @Field("user_latitude") String latitude);

    /**
     * 获取推荐的标签
     *
     * @return
     */
    @FormUrlEncoded
    @POST("sns/v1/tags")
    Flowable<NetResponse<List<FindAddLabelBean>>> getLabels(@Field("page") int page,
                                                            @Field("limit") int limit);

    /**
     * 搜索用户
     *
     * @return
     */
    @FormUrlEncoded
    @POST("sns/v1/search")
    Flowable<NetResponse<List<FindSearchUserBean>>> getSearchUserList(@Field("keyword") String keyword,
                                                                      @Field("type") int type,
                                                                      @Field("page") int page);

    /**
     * 搜索视频
     *
     * @return
     */
    @FormUrlEncoded
    @POST("sns/v1/search")
    Flowable<NetResponse<List<FindWorksBean>>> getSearchWorksList(@Field("keyword") String keyword,
                                                                  @Field("type") int type,
                                                                  @Field("page") int page);

    /**
     * 获取用户发布的视频
     *
     * @return
     */
    @FormUrlEncoded
    @POST("sns/v1/user/friend/work")
    Flowable<NetResponse<List<FindWorksBean>>> getUserWorksList(@Field("friend_id") String friend_id,
                                                                @Field("page") int page);

    /**
     * 获取用户视频播放列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("sns/v1/user/work/video")
    Flowable<NetResponse<List<FindWorksDetailBean>>> getUserVideoDetailList(@Field("id") String id,
                                                                            @Field("member_id") String member_id,
                                                                            @Field("page") int page);

    /**
     * 获取关注列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("sns/v1/userMyFollow")
    Flowable<NetResponse<List<FindUserFocusBean>>> getUserFoucsList(@Field("friend_id") String member_id,
                                                                    @Field("page") int page);

    /**
     * 获取粉丝列表
     *
     * @return
     */

    @FormUrlEncoded
    @POST("sns/v1/userFans")
    Flowable<NetResponse<List<FindUserFansBean>>> getUserFansList(@Field("friend_id") String member_id,
                                                                  @Field("page") int page);

    /**
     * 获取用户喜欢的视频列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("sns/v1/userLike")
    Flowable<NetResponse<List<FindWorksBean>>> getUserLikeWorksList(@Field("member_id") String member_id,
                                                                    @Field("page") int page);

    /**
     * 获取用户收藏的视频列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("sns/v1/userCollect")
    Flowable<NetResponse<List<FindWorksBean>>> getUserCollectWorksList(@Field("member_id") String member_id,
                                                                       @Field("page") int page);

    /**
     * 获取其他用户的信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("sns/v1/user/friend")
    Flowable<NetResponse<FindUserBean>> getOtherUserInfo(@Field("member_id") String member_id);

    /**
     * 收藏视频作品
     *
     * @return
     */
    @FormUrlEncoded
    @POST("sns/v1/collect")
    Flowable<NetResponse<OperateStatus>> goWorksCollect(@Field("works_id") String works_id);

    /**
     * 执行举报评论
     *
     * @return
     */
    @FormUrlEncoded
    @POST("sns/v1/tipComment")
    Flowable<NetResponse<String>> reportComment(@Field("comment_id") String comment_id,
                                                @Field("content") String content);


    /**
     * 首页推荐发现
     *
     * @param cat_id
     * @param page
     * @param limit
     * @return
     */
    @FormUrlEncoded
    @POST("shop/v1/getFindList")
    Flowable<NetResponse<FindBean>> getFindTitleOrList(@Field("cat_id") int cat_id,
                                                       @Field("page") int page,
                                                       @Field("limit") int limit);

    /**
     * 首页
     *
     * @return
     */
    @GET("shop/v1/index")
    Flowable<NetResponse<HomeBean>> getHomeData(@Query("likep") int likep, @Query("likel") int likel);

    /**
     * 分类
     *
     * @return
     */

    @POST("shop/v1/search")
    Flowable<NetResponse<TabGoodsEnity.DataBean>>
    getHomeShop(@Query("cat_id") int catId,
                @Query("page") int page,
                @Query("rows") int rows);

    /**
     * 挂件接口
     *
     * @return
     */
    @FormUrlEncoded
    @POST("shop/v1/getCoupon")
    Flowable<NetResponse<List<YouhuiquanEntity>>> getYouHui(@Field("status") String status,
                                                            @Field("source_id") String source_id,
                                                            @Field("show_times") String show_times);


    /**
     * 秒杀
     *
     * @return
     */

    @FormUrlEncoded
    @POST("shop/v1/seckill")
    Flowable<NetResponse<SpikeBean>> getSpikeList(@Field("seckil_type") int seckil_type,
                                                  @Field("page") int page,
                                                  @Field("limit") int limit);

    /**
     * 直播详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("shop/v1/liveDetail")
    Flowable<NetResponse<LiveInfoBean>> getLiveInfoDae(@Field("id") int id,
                                                       @Field("type") int type);

    /**
     * 获取海报数据
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/shop/v1/poster")
    Flowable<NetResponse<QRBean>> getQRData(@Field("type") int type);

    /**
     * 分享增加次数
     *
     * @return
     */
    @POST("shop/v1/shareAddTimes")
    Flowable<NetResponse<Integer>> addShopShare();

    /**
     * 检查版本
     *
     * @return
     */
    @FormUrlEncoded
    @POST("shop/v1/version")
    Flowable<NetResponse<AppUpdateBean>> checkUpdate(@Field("version") String version);

    /**
     * 查询我的次数
     *
     * @return
     */
    @POST("/shop/v1/myTimes")
    Flowable<NetResponse<NumberBean>> checkNumber();

    /**
     * 获取闪屏数据接口
     *
     * @return
     */
    @POST("app/start_page")
    Flowable<NetResponse<SplashBean>> getSplash();

    /**
     * 获取消息数量
     *
     * @return
     */
    @POST("sns/v1/message")
    Flowable<NetResponse<MessageNumberBean>> getMessageNumber();

    /**
     * 获取评论消息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("sns/v1/message/comment")
    Flowable<NetResponse<List<CommentReplyBean>>> getCommentReplayList(@Field("page") int page,
                                                                       @Field("limit") int limit,
                                                                       @Field("time") String time);

    /**
     * 获取关注消息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("sns/v1/message/follow")
    Flowable<NetResponse<List<MessageFollowBean>>> getMessageFollows(@Field("page") int page,
                                                                     @Field("limit") int limit,
                                                                     @Field("time") String time);

    /**
     * 获取收藏点赞消息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("sns/v1/message/like")
    Flowable<NetResponse<List<NewLikeBean>>> getLikeData(@Field("page") int page,
                                                         @Field("limit") int limit,
                                                         @Field("time") String time);

    /**
     * 获取小助手消息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("sns/v1/message/help")
    Flowable<NetResponse<List<HelperBean>>> getHelperList(@Field("page") int page,
                                                          @Field("limit") int limit,
                                                          @Field("time") String time);

    /**
     * 发送消息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("sns/v1/message/help/add")
    Flowable<NetResponse<String>> sendMessage(@Field("content") String content,
                                              @Field("type") int type);


    /**
     * 预览回顾
     * @return
     */
    @FormUrlEncoded
    @POST("shop/v1/reminisceList")
    Flowable<NetResponse<List<LiveBackBean>>> getLiveBackList(@Field("page") int page,
                                                          @Field("pageSize") int pageSize);


    /**
     * 点赞
     * @return
     */
    @FormUrlEncoded
    @POST("shop/v1/setLike")
    Flowable<NetResponse<String>> dianZan(@Field("content_id") int content_id,
                                          @Field("type") int type);


    /**
     * 更新用户信息
     * @param member_avator
     * @param member_nickname
     * @param member_mood
     * @return
     */
    @FormUrlEncoded
    @POST("sns/v1/userSave")
    Flowable<NetResponse<Boolean>> upDataUserInfo(@Field("member_avator") String member_avator,
                                                  @Field("member_nickname") String member_nickname,
                                                  @Field("mood") String member_mood);


    /**
     * 更新或者关闭用户经纬度
     * @param address
     * @param longitude
     * @param latitude
     * @return
     */
    @FormUrlEncoded
    @POST("sns/v1/updateLocation")
    Flowable<NetResponse<String>> updateLocation(@Field("address") String address,
                                                  @Field("longitude") String longitude,
                                                  @Field("latitude") String latitude);




    /**
     * 加入群
     * @return
     */
    @FormUrlEncoded
    @POST("shop/v1/addmember")
    Flowable<NetResponse<LiveAddGroupBean>> addImGroup(@Field("groupid") int groupid,
                                                   @Field("mid") int mid);



    /**
     * 获取视频详情作品列表
     * @return
     */
    @FormUrlEncoded
    @POST("sns/v1/work/video")
    Flowable<NetResponse<FindVideoTikTokBean>> getFindVideoDetailWorksList(@Field("id") String id,
                                                                          @Field("page") int page);


    // ------------------ 旅游相关

    /**
     * 获取首页数据
     * @param page
     * @param limit
     * @return
     */
    @FormUrlEncoded
    @POST("tour/item/lists")
    Flowable<NetResponse<List<TravelHomeBean>>> getTravelList(@Field("page") int page,
                                                     @Field("limit") int limit);

    /**
     * 获取活动详情数据
     * @param item_id
     * @return
     */
    @FormUrlEncoded
    @POST("tour/item/detail")
    Flowable<NetResponse<TravelDetailBean>> getTravelDetail(@Field("item_id") String item_id);


    /**
     * 表单提交
     * @param travelFillApplyBean
     * @return
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("tour/order/submit")
    Flowable<NetResponse<TravelPayInfoBean>> getTravelPayInfo(@Body TravelFillApplyBean travelFillApplyBean);


    /**
     * 根据订单获取支付信息
     * @param order_id
     * @param order_sn
     * @return
     */
    @FormUrlEncoded
    @POST("tour/order/ordersubmit")
    Flowable<NetResponse<TravelPayInfoBean>> getTravelPayInfoById(@Field("order_id") String order_id,
                                                                  @Field("order_sn") String order_sn);




    /**
     * 发起支付
     * @param way_pay
     * @param item_id
     * @param order_id
     * @param order_sn
     * @return
     */
    @FormUrlEncoded
    @POST("tour/order/pay")
    Flowable<NetResponse<TravelOrderBean>> goTravelPay(@Field("way_pay") int way_pay,
                                                         @Field("item_id") String item_id,
                                                         @Field("order_id") String order_id,
                                                         @Field("order_sn") String order_sn);

    /**
     * 重新修改
     * @param item_id
     * @return
     */
    @FormUrlEncoded
    @POST("tour/item/sign_up")
    Flowable<NetResponse<TravelEditInfoBean>> getTravelEditInfo(@Field("item_id") String item_id);


    /**
     * 获取订单列表
     * @param status
     * @param page
     * @param limit
     * @return
     */
    @FormUrlEncoded
    @POST("tour/member/mytourLists")
    Flowable<NetResponse<List<TravelOrderListBean>>> getTravelOrderList(@Field("status") int status,
                                                                        @Field("page") int page,
                                                                        @Field("limit") int limit);

    /**
     * 提交报名表单
     * @param travelFillApplyBean
     * @return
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("tour/sign_up/submit")
    Flowable<NetResponse<TravelComfirmInfoBean>> getComfirmInfo(@Body TravelFillApplyBean travelFillApplyBean);

    /**
     * 订单详情获取
     * @param order_id
     * @return
     */
    @FormUrlEncoded
    @POST("tour/member/mytourDetail")
    Flowable<NetResponse<TravelOrderDetailsBean>> getTravelOrderDetails(@Field("order_id") String order_id);


    /**
     * 获取评论
     * @param item_id
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("tour/item/comment")
    Flowable<NetResponse<List<TravelCommentBean>>> getCommentsList(@Field("item_id") String item_id,
                                                                     @Field("page") int page);

    /**
     * 发布旅游评论
     * @param travelCommentPostBean
     * @return
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("tour/member/addComment")
    Flowable<NetResponse<String>> postTravelComment(@Body TravelCommentPostBean travelCommentPostBean);



    /**
     * 获取分享信息
     * @param item_id
     * @return
     */
    @FormUrlEncoded
    @POST("tour/item/share_item")
    Flowable<NetResponse<TravelShareBean>> getTravelShareBean(@Field("item_id") String item_id);
}
