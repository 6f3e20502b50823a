/*
 * Declares the calls Web_presenet implements to send stored user data and requests into page
 * JavaScript.
 */
package com.ixvazo.mall.ControlView.Mainview.presennet;

public interface Web_interface {
    void sendInfoToJs(String token, int shopId, int isHavePwd, int memberId, int isLevelVip);
    void readinfo();
    void getstore();
}
