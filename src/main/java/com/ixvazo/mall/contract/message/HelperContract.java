/*
 * The view has failure, success and a dialog visibility toggle; the presenter submits an image
 * path with an int prize id, or takes a single path for compressAndUpLoadImg.
 */
package com.ixvazo.mall.contract.message;

import base.mvp.BasePresenter;
import base.mvp.BaseView;

public interface HelperContract
{
    interface View extends BaseView
    {
        void fail(String mes);

        void subSuccess();

        void showDialog(boolean isShow);
    }

    interface Presenter extends BasePresenter<View>
    {
        void subMessage(String imgPath, int prizeId);

        void compressAndUpLoadImg(String path);
    }
}
