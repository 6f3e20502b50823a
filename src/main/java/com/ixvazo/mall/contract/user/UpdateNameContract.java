/*
 * Contract for updating a name: the presenter sends the new name string and the view has only a
 * success callback.
 */
package com.ixvazo.mall.contract.user;

import base.mvp.BasePresenter;
import base.mvp.BaseView;

public interface UpdateNameContract {

    interface View extends BaseView {
        void upDateSuccess();
    }

    interface Presenter extends BasePresenter<View> {

        void upDateName(String name);
    }

}
