/*
 * Connects a screen for posting a travel comment to its presenter: one call compresses and uploads
 * a list of images, another submits the comment bean, and each reports success or an error message
 * back to the view.
 */
package com.ixvazo.mall.contract.travel;

import base.mvp.BasePresenter;
import base.mvp.BaseView;

import com.ixvazo.mall.bean.TravelCommentPostBean;

import java.util.List;

public interface TravelPostCommentContract {

    interface View extends BaseView {

        void compressAndUpLoadImgsSuccess(List<String> imgs);

        void compressAndUpLoadImgsError(String message);

        void submitSuccess();

        void subimitError(String message);
    }

    interface Presenter extends BasePresenter<View> {

        void compressAndUpLoadImgs(List<String> imgs);

        void submitContentToServer(TravelCommentPostBean bean);
    }
}
