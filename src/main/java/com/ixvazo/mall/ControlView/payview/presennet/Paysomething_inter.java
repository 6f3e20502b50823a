/*
 * Payment entry points for an order, each taking its number and payway code.
 */
package com.ixvazo.mall.ControlView.payview.presennet;

public interface Paysomething_inter {
     void  Test_pay(String order_sn,int payway);//支付宝支付下单
     void  Yue_pay(String order_sn,int payway);//余额支付
     void WX_pay(String order_sn,int payway);
}
