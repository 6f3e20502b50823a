/*
 * A plain class holding public View and Presenter interfaces; every presenter method takes an int
 * live id, and the view has five callbacks covering data, IM setup success and failure, group
 * joining and likes.
 */
package com.ixvazo.mall.contract.live;

import base.mvp.BasePresenter;
import base.mvp.BaseView;

import com.ixvazo.mall.bean.LiveImBean;
import com.ixvazo.mall.bean.LiveInfoBean;

public class LiveContract{
    public interface View extends BaseView{
        void getDataSucess(LiveInfoBean bean);
        void IMinitSucess(LiveImBean bean);
        void IMinitFaild();
        void AddGroupSucess();
        void likeSucess();
    }

    public interface Presenter extends BasePresenter<View>{
        void getLiveInfoData(int liveId);
        void getIMAuth(int liveId);
        /**
         * Needs a room id in addition to the live id.
         */
        void addImGroup(int liveId, int roomId);
        /**
         * The int type is a second argument beside the live id.
         */
        void dianZan(int liveId,int type);
    }
}
