/*
 * Declares a view that receives only a failure message or a no-argument success call, and a
 * presenter whose three methods work on a FindPublishBean, a list of image path strings, or the
 * raw form inputs.
 */
package com.ixvazo.mall.contract.find;

import base.mvp.BasePresenter;
import base.mvp.BaseView;

import com.amap.api.services.core.PoiItem;
import com.ixvazo.mall.bean.FindPublishBean;

import java.util.List;

public interface ImgPublishContract
{
    interface View extends BaseView
    {
        void fail(String mes);

        void subSuccess();
    }

    interface Presenter extends BasePresenter<View>
    {
        void subImgDynamic(FindPublishBean bean);

        void compressAndUpLoadImg(FindPublishBean bean, List<String> select);

        /**
         * Takes the unbundled inputs: title, text, a list of selected image paths, an AMap
         * PoiItem, and String lists of topics and mentioned users.
         */
        void checkDateAndSet(String title, String mContent, List<String> mSelectedImage, PoiItem item, List<String> topic, List<String> atUser);
    }
}
