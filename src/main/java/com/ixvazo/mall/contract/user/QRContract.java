/*
 * Nests the view and presenter for a QR screen in a class; the presenter fetches data for an
 * integer type and the view receives a QRBean.
 */
package com.ixvazo.mall.contract.user;

import base.mvp.BasePresenter;
import base.mvp.BaseView;

import com.ixvazo.mall.bean.QRBean;

public class QRContract {
    public interface View extends BaseView {

        void getQrDataSucess(QRBean qrBean);
    }

    public interface Presenter extends BasePresenter<View> {

        void getData(int type);
    }

}
