/*
 * A plain class holding public View and Presenter interfaces; both presenter methods take an int
 * live id, and the view's failure callback also receives an int position and a message.
 */
package com.ixvazo.mall.contract.live;

import base.mvp.BasePresenter;
import base.mvp.BaseView;

import com.ixvazo.mall.bean.LiveInfoBean;

public class LiveBackPlayContract{
    public interface View extends BaseView{
        void getDataSucess(LiveInfoBean bean);
        void likeSucess();
        void likeFaild(int position,String msg);
    }

    public interface Presenter extends BasePresenter<View>{
        void getLiveBackDetail(int liveId);
        void like(int liveId);
    }
}
