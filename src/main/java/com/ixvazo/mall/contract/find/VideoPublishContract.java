/*
 * Declares a view with success, failure and String progress callbacks plus a Context getter, and a
 * presenter that works with a FindPublishBean and single image and video path strings.
 */
package com.ixvazo.mall.contract.find;

import android.content.Context;

import base.mvp.BasePresenter;
import base.mvp.BaseView;

import com.amap.api.services.core.PoiItem;
import com.ixvazo.mall.bean.FindPublishBean;

import java.util.List;

public interface VideoPublishContract
{
    interface View extends BaseView
    {
        void subSuccess();

        void fail(String mes);

        /**
         * Progress is passed as a String rather than a number.
         */
        void onUploadProgress(String progress);

        /**
         * Gives any code holding this view an Android Context.
         */
        Context getContext();
    }

    interface Presenter extends BasePresenter<View>
    {
        void subImgDynamic(FindPublishBean bean);

        void compressAndUpLoadImg(FindPublishBean bean, String imgPath, String videoPath);

        void upLoadVideo(FindPublishBean bean, String videoPath);

        /**
         * Unlike the image contract, takes one selected image path and one video path instead of a
         * list of images.
         */
        void checkDateAndSet(String title, String mContent, String mSelectedPath, String mVideoPath, PoiItem item, List<String> topic, List<String> atUser);
    }
}
