/*
 * Generic result callback: success carries the data, and an error carries a code and a message.
 */
package com.ixvazo.mall.ControlView.Mainview.presennet;

public interface OnLoadListener<T> {
    void onSuccess(T data);

    void onError(String error_code, String error_message);

    void networkError();



}
