/*
 * Declares the view and presenter pair for replay playback: the presenter loads replay details by
 * id and sends likes, and the view receives the details, the like success, or a like failure with
 * its code and message.
 */
package com.ixvazo.mall.newpage.contract.live;

import base.mvp.BasePresenter;
import base.mvp.BaseView;

import com.ixvazo.mall.newpage.bean.LiveInfoBean;

public class LiveBackPlayContract {
    public interface View extends BaseView {
        void getDataSucess(LiveInfoBean bean);

        void likeSucess();

        void likeFaild(int code, String msg);
    }
    public interface Presenter extends BasePresenter<View> {

        /*
        获取回顾信息
        */
        void getLiveBackDetail(int liveId);

        /*
        点赞
        */
        void like(int id);

    }
}
