/*
 * A plain class used only to hold public View and Presenter interfaces; the view's callback takes
 * a MessageNumberBean.
 */
package com.ixvazo.mall.contract.find;

import base.mvp.BasePresenter;
import base.mvp.BaseView;

import com.ixvazo.mall.bean.MessageNumberBean;

public class MessageContract {
    public interface View extends BaseView
    {
        void getMessageSuccess(MessageNumberBean body);
    }

    public interface Presenter extends BasePresenter<View>
    {
        void getMessageNumber();
    }
}
