/*
 * Declares view and presenter types that add no methods to their base interfaces.
 */
package com.ixvazo.mall.contract.find;

import base.mvp.BasePresenter;
import base.mvp.BaseView;

public interface FindSearchContract
{
    interface View extends BaseView
    {
    }

    interface Presenter extends BasePresenter<View>
    {

    }
}
