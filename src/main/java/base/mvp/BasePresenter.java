/*
 * A presenter receives its view through attachView and releases it with dettachView.
 */
package base.mvp;

public interface BasePresenter<V extends BaseView> {

    void attachView(V view);

    void dettachView();
}
