package base;

import android.view.ViewGroup;

import base.mvp.BaseView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * List adapter of the app: a subclass picks the row type per position, creates its own holder and
 * wires its clicks; paged results and load errors are handed over through dealLoadData and
 * dealLoadError, which also drive the owning screen's loading and empty views.
 */
public abstract class MyBaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    private CompositeDisposable mCompositeDisposable;

    public MyBaseAdapter(List<T> data) {
        super(data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getItemViewByType(position);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return OnCreateViewByHolder(parent, viewType);
    }

    protected abstract int getItemViewByType(int position);

    protected abstract BaseViewHolder OnCreateViewByHolder(ViewGroup parent, int viewType);

    public abstract void initOnItemClickListener();

    /**
     * A refresh replaces the list (an empty first page shows the empty view), a load-more appends
     * it; an empty page ends the paging.
     */
    public void dealLoadData(BaseView view, boolean isLoadMore, List<T> data) {
        if (view != null) {
            view.setShowLoading(false);
        }
        boolean isEmpty = data == null || data.isEmpty();
        if (isLoadMore) {
            if (!isEmpty) {
                addData(data);
            }
        } else {
            setNewData(data);
            if (view != null) {
                view.setShowEmpty(isEmpty);
            }
        }
        if (isEmpty) {
            loadMoreEnd();
        } else {
            loadMoreComplete();
        }
    }

    /**
     * A failed load-more marks the footer as failed (tap to retry); a failed refresh goes to the
     * screen's showError.
     */
    public void dealLoadError(BaseView view, int code, String msg, boolean isLoadMore) {
        if (view != null) {
            view.setShowLoading(false);
        }
        if (isLoadMore) {
            loadMoreFail();
        } else if (view != null) {
            view.showError(code, msg);
        }
    }

    protected void addDisposable(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void dispose() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
    }
}
