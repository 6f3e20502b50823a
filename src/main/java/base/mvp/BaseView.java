package base.mvp;

/**
 * What every MVP screen offers its presenter: a loading state, an empty state, an error display
 * and a way to load its data again.
 */
public interface BaseView {

    void showError(int code, String msg);

    void setShowLoading(boolean isShow);

    void setShowEmpty(boolean isShow);

    void refresh();
}
