/*
 * Pairs a live-room view with its presenter, which loads room info and sends likes and also sets
 * up IM. getIMAuth reports through IMinitSucess or IMinitFaild, and addImGroup is meant to follow
 * a successful init, with AddGroupSucess as its callback.
 */
package com.ixvazo.mall.newpage.contract.live;

import base.mvp.BasePresenter;
import base.mvp.BaseView;

import com.ixvazo.mall.newpage.bean.LiveImBean;
import com.ixvazo.mall.newpage.bean.LiveInfoBean;

public class LiveContract {
    public interface View extends BaseView {
        void getDataSucess(LiveInfoBean bean);


        void likeSucess();

        void IMinitSucess(LiveImBean bean);

        void IMinitFaild();

        void AddGroupSucess();
    }
    public interface Presenter extends BasePresenter<View> {

        /*
        获取所需直播间信息
        */
        void getLiveInfoData(int id);

        /*
        点赞
        */
        void dianZan(int liveId, int users);

        /*
        IM初始化信息
        */
        void getIMAuth(int users);

        /*
        初始化成功后加群
        */
        void addImGroup(int groupId, int mid);
    }

}
