/*
 * Binds a view that receives one FindBean to a presenter, typed to that view, with a single
 * no-argument request.
 */
package com.ixvazo.mall.contract.find;

import base.mvp.BasePresenter;
import base.mvp.BaseView;

import com.ixvazo.mall.bean.FindBean;

public interface FindMainContract
{
    interface View extends BaseView
    {
        void showContent(FindBean bean);
    }

    interface Presenter extends BasePresenter<View>
    {
        void getTopicTitleList();
    }
}
