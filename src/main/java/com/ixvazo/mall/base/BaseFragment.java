/*
 * Gives fragments a shared view frame and lifecycle: onCreateView wraps getLayout() in the base
 * layout with the empty and loading views, onViewCreated binds it and calls initViewAndData, and
 * onDestroy releases EventBus, Rx subscriptions, the loading dialog and the bindings. mContext and
 * mActivity are filled in onAttach, so the helpers that use them need the fragment to have been
 * attached.
 */
package com.ixvazo.mall.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixvazo.mall.R;
import com.ixvazo.mall.util.AlertDialogUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import view.MyEmptyView;
import view.MyLoadingView;

/**
 * Base of every fragment. The layout of getLayout() is put under the shared empty and loading
 * views; once a view is created it is bound with ButterKnife and initViewAndData runs (once per
 * view, so a fragment that keeps its view is not set up twice).
 * Older fragments build their view in their own onCreateView and use jumpActivity and
 * showLoading/endLoading.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected Activity mActivity;
    protected MyEmptyView mEmptyView;
    protected MyLoadingView mLoadingView;

    /**
     * The view last set up by onViewCreated; comparing against it keeps the same view from being
     * bound and initialised twice.
     */
    private View mInitView;
    private Unbinder mUnbinder;
    private CompositeDisposable mCompositeDisposable;
    private AlertDialog mLoadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // Taken in onAttach, where getActivity() already returns the host.
        mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here happens once per fragment instance, not once per view.
        if (isRegistEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        int layout = getLayout();
        if (layout == 0) {
            // With no layout resource the fragment's own onCreateView override builds the view, or
            // Fragment's default is used.
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View baseView = inflater.inflate(R.layout.fragment_base_layout, container, false);
        FrameLayout baseContainer = (FrameLayout) baseView.findViewById(R.id.base_container);
        View content = inflater.inflate(layout, baseContainer, false);
        // Index 0 keeps the empty and loading views drawn above the content.
        baseContainer.addView(content, 0);
        mEmptyView = (MyEmptyView) baseView.findViewById(R.id.my_empty_view);
        mLoadingView = (MyLoadingView) baseView.findViewById(R.id.my_loading_view);
        return baseView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only for a new view of a fragment with a layout; after the view is destroyed and
        // recreated, the new view is bound again and initViewAndData runs again.
        if (view != mInitView && getLayout() != 0) {
            mInitView = view;
            // The bindings of the previous view are released before the new one is bound.
            if (mUnbinder != null) {
                mUnbinder.unbind();
            }
            mUnbinder = ButterKnife.bind(this, view);
            initViewAndData();
        }
    }

    protected int getLayout() {
        return 0;
    }

    protected void initViewAndData() {
    }

    public boolean isRegistEventBus() {
        return false;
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

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
        endLoading();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        // Cleared along with the bindings, so any view set up later counts as new.
        mInitView = null;
        super.onDestroy();
    }

    // ---- older API ----

    public void jumpActivity(Class<?> cls) {
        // mContext is only set in onAttach, so this needs the fragment to have been attached.
        startActivity(new Intent(mContext, cls));
    }

    public void jumpActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showLoading(String msg) {
        endLoading();
        // The dialog helper takes an AppCompatActivity; if the host is not one, is finishing, or
        // onAttach has not run, no dialog is shown, though any earlier one is still closed.
        if (mActivity instanceof AppCompatActivity && !mActivity.isFinishing()) {
            mLoadingDialog = AlertDialogUtils.showLoding((AppCompatActivity) mActivity, msg, false);
        }
    }

    public void endLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = null;
    }
}
