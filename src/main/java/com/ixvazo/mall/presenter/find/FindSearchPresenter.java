/*
 * Search presenter that adds no behaviour beyond the RxPresenter base it extends.
 */
package com.ixvazo.mall.presenter.find;

import base.mvp.RxPresenter;

import com.ixvazo.mall.contract.find.FindSearchContract;

public class FindSearchPresenter extends RxPresenter<FindSearchContract.View> implements FindSearchContract.Presenter {

}
