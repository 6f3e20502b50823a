/*
 * Builds H5 page addresses by joining the wap host, "#/" and a route. Many routes end in an open
 * query key or a bare path, so callers can append the value directly. The class is stateless and
 * holds only static methods.
 */
package com.ixvazo.mall.net;

import com.ixvazo.mall.app.AppConstant;

/**
 * Addresses of the H5 pages, all routes of the wap entry page (AppConstant.WAP_HOST). Callers
 * append ids or parameters, so each getter ends where the caller goes on.
 */
public class WebManager {

    /**
     * Everything after "#" is a fragment, so the route and its query go to the page's router, not
     * the server. For a host H, page("user/store") gives "H#/user/store".
     */
    private static String page(String route) {
        return AppConstant.WAP_HOST + "#/" + route;
    }

    /** + goods id */
    public static String getH5GoodsDetail() {
        // A caller appends the id right after "id=", e.g. goods 123 gives
        // "…#/mall/goodDetail?id=123".
        return page("mall/goodDetail?id=");
    }

    public static String getH5UserStore() {
        return page("user/store");
    }

    /** + order state "1".."4" (nothing: all orders) */
    public static String getH5UserOrder() {
        // An empty "type=" is still sent when nothing is appended, so the page receives an empty
        // value rather than no key.
        return page("user/order?type=");
    }

    /** + "?phone=..." */
    public static String getH5UserPhoneEdit() {
        return page("user/phoneEdit");
    }

    public static String getH5UserPassword() {
        return page("user/password");
    }

    public static String getH5UserAgreement() {
        return page("user/agreement");
    }

    public static String getH5UserAdress() {
        return page("user/address");
    }

    public static String getH5ShoppingCar() {
        return page("mall/shoppingCar");
    }

    /** + gift id */
    public static String getH5Gifts() {
        return page("mall/giftDetail?id=");
    }

    public static String getH5UserSign() {
        return page("user/sign");
    }

    public static String getH5UserRedbag() {
        return page("user/redbag");
    }

    /** + consumer money */
    public static String getH5UserMoneybag() {
        // The amount is appended as text after "money=", e.g. "…moneybag?money=8.50".
        return page("user/moneybag?money=");
    }

    public static String getH5UserCoupons() {
        return page("user/coupons");
    }

    public static String getH5UserChoujiang() {
        return page("mall/luckWheel");
    }

    public static String getH5UserAfterSale() {
        return page("user/afterSale");
    }

    /** already carries a query, callers append "&..." */
    public static String getH5Search() {
        // Because a query is already present, an added parameter such as "&keyword=x" gives
        // "…mall/search?from=app&keyword=x". Starting it with "?" would break the query.
        return page("mall/search?from=app");
    }

    public static String getH5HeizuanInvite() {
        return page("user/heizuanInvite");
    }

    public static String getH5GiftShouyi() {
        return page("user/giftShouyi");
    }

    public static String getH5GiftList() {
        return page("mall/giftList");
    }

    public static String getH5Find() {
        return page("find");
    }

    public static String getH5BuyGiftBag() {
        return page("mall/buyGiftBag");
    }
}
