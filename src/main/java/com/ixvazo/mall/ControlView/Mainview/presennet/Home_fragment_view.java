/*
 * Contract for the home screen presenter, implemented by Home_view; most methods bind an already
 * parsed home payload to a given widget, while initTopdata and getAllMoreData start their own
 * requests.
 */
package com.ixvazo.mall.ControlView.Mainview.presennet;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.longsh.longshlibrary.PagerSlidingTabStrip;
import com.ixvazo.mall.entitys.HomeAllEntity;


public interface Home_fragment_view {
    void  initTopdata();
    void setTabsValue(PagerSlidingTabStrip tabs);

    void  getBannerData(HomeAllEntity.DataBean mMhomedata);

    void  setvipinfo(TextView huiyuan_monneynumber, TextView huiyuan_paihang,HomeAllEntity.DataBean mMhomedata);

    /**
     * The page value is sent as the request's page parameter.
     */
    void  getAllMoreData(int  page, RecyclerView more_bankuai_recle);
    void getbankuai(RecyclerView bankuai_recle, HomeAllEntity.DataBean homeEntity, boolean flag);

    void  setnew_bankuai(HomeAllEntity.DataBean homeEntity, RecyclerView more_bankuai_recle);

    void initBanner(HomeAllEntity.DataBean myData);

    void initMarQue(HomeAllEntity.DataBean myData);

    void intittool();

    void updataHomeUi(HomeAllEntity.DataBean myData);


}
