/*
 * Gives screens a shared frame and lifecycle: onCreate sets the status bar, inflates getLayout()
 * inside the base layout through the overridden setContentView, binds views, sets the title and
 * then calls initViewAndData. Subclasses override the protected hooks. onDestroy undoes, in this
 * order, the EventBus registration, the Rx subscriptions added with addDisposable, the loading
 * dialog and the view bindings. A screen whose getLayout() stays 0 skips binding, the title and
 * initViewAndData, and sets its own content view, which is still wrapped in the base layout.
 */
package com.ixvazo.mall.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixvazo.mall.R;
import com.ixvazo.mall.util.AlertDialogUtils;
import com.ixvazo.mall.util.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import utils.StatusBarUtil;

import view.MyEmptyView;
import view.MyLoadingView;
import view.ToolBarTitleView;

/**
 * Base of every screen. The layout of getLayout() is put under a title bar (shown only when
 * getTitleText() is not null) and under the shared empty and loading views, then bound with
 * ButterKnife before initViewAndData runs.
 * Older screens instead call setContentView themselves and use the older helpers below
 * (statusBarType, jumpActivity, initTitleBar1, showDialogMsg, showLoading/endLoading ...).
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Activity mContext;
    protected ToolBarTitleView mToobarTitleView;
    protected MyLoadingView mLoadingView;
    protected MyEmptyView mEmptyView;

    private Unbinder mUnbinder;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Holds only the latest dialog from showLoading; endLoading dismisses it and clears the field.
     */
    private AlertDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Runs before any layout is set, so window flags and status bar styling are in place
        // before content is added; the type comes from the overridable getStatusBarType.
        initStatusBar(getStatusBarType());
        int layout = getLayout();
        if (layout != 0) {
            setContentView(layout);
            // Binding comes after setContentView, so the @BindView fields of subclasses are filled
            // before initTitle and initViewAndData use them.
            mUnbinder = ButterKnife.bind(this);
            initTitle();
            initViewAndData();
        }
        // Registered only after initViewAndData; the isRegistered check avoids EventBus's
        // exception for registering the same subscriber twice.
        if (isRegistEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Puts the given layout into the base layout (title bar on top, empty and loading views over
     * the content).
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Inflated without a parent; super.setContentView then attaches it to the window.
        View baseView = getLayoutInflater().inflate(R.layout.activity_base_layout, null);
        FrameLayout container = (FrameLayout) baseView.findViewById(R.id.base_container);
        // Inflating against the container with attachToRoot false gives the content FrameLayout
        // params from its XML attributes without adding it yet.
        View content = getLayoutInflater().inflate(layoutResID, container, false);
        // Index 0 puts the content beneath the empty and loading views, which draw on top of it.
        container.addView(content, 0);
        // These fields are set on every setContentView(int) call, including by older screens that
        // set their layout themselves.
        mToobarTitleView = (ToolBarTitleView) baseView.findViewById(R.id.toobar_title_view);
        mEmptyView = (MyEmptyView) baseView.findViewById(R.id.my_empty_view);
        mLoadingView = (MyLoadingView) baseView.findViewById(R.id.my_loading_view);
        super.setContentView(baseView);
    }

    private void initTitle() {
        String title = getTitleText();
        // Only null hides the bar; an empty string still shows it with an empty title.
        if (title == null) {
            mToobarTitleView.setVisibility(View.GONE);
        } else {
            mToobarTitleView.setVisibility(View.VISIBLE);
            mToobarTitleView.setTitleText(title);
        }
    }

    /**
     * 0 keeps the theme's status bar; 1 hides it; 2 lays the content under a transparent bar;
     * 3 makes it translucent; 4 dark icons on a light bar; 5 both 2 and 4.
     */
    private void initStatusBar(int type) {
        switch (type) {
            case 1:
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case 2:
                StatusBarUtil.fullScreen(this);
                break;
            case 3:
                StatusBarUtil.setTranslucent(this);
                break;
            case 4:
                StatusBarUtil.StatusBarLightMode(this);
                break;
            case 5:
                StatusBarUtil.fullScreen(this);
                StatusBarUtil.StatusBarLightMode(this);
                break;
            default:
                break;
        }
    }

    /**
     * 0 means the subclass sets its own content view; onCreate then skips binding, the title and
     * initViewAndData.
     */
    protected int getLayout() {
        return 0;
    }

    /**
     * null hides the title bar.
     */
    protected String getTitleText() {
        return null;
    }

    protected void initViewAndData() {
    }

    /**
     * Delegates to the older statusBarType(), so overriding either one works; an override of
     * getStatusBarType takes precedence.
     */
    protected int getStatusBarType() {
        return statusBarType();
    }

    /**
     * Status bar type of the older screens, see getStatusBarType.
     */
    protected int statusBarType() {
        return 0;
    }

    /**
     * Subclasses return true to be registered in onCreate.
     */
    public boolean isRegistEventBus() {
        return false;
    }

    protected void addDisposable(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        // A CompositeDisposable that has been disposed disposes anything added later at once, so a
        // fresh one replaces it.
        if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        // Checked on its own rather than through isRegistEventBus, so any registration of this
        // screen is removed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
        // Dismisses a loading dialog still showing so it does not outlive the screen.
        endLoading();
        if (mUnbinder != null) {
            // Clears the bound view fields; the unbinder is only set when onCreate bound a layout.
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }

    // ---- older API ----

    public void jumpActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void jumpActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the screen without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Shows the title bar with a title, a left icon (leftIcon 0 hides it; without a listener it
     * closes the screen) and a right icon (rightIcon 0 shows none).
     */
    public void initTitleBar1(View.OnClickListener leftListener, int leftIcon, String title,
                              View.OnClickListener rightListener, int rightIcon) {
        // Null until setContentView(int) has run, so the call does nothing for a screen without
        // the base layout.
        if (mToobarTitleView == null) {
            return;
        }
        mToobarTitleView.setVisibility(View.VISIBLE);
        mToobarTitleView.setTitleText(title);
        if (leftIcon != 0) {
            mToobarTitleView.setTitleLeftImg(leftIcon, leftListener != null ? leftListener : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            mToobarTitleView.hideBackButton();
        }
        if (rightIcon != 0) {
            mToobarTitleView.setTitleRightImg(rightIcon, rightListener);
        }
    }

    public void showDialogMsg(String msg) {
        // No dialog is built once the screen is finishing.
        if (isFinishing()) {
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public void showLoading(String msg) {
        showLoading(msg, false);
    }

    public void showLoading(String msg, boolean cancelable) {
        // Any earlier dialog is closed first, so only one is tracked and shown at a time.
        endLoading();
        if (!isFinishing()) {
            mLoadingDialog = AlertDialogUtils.showLoding(this, msg, cancelable);
        }
    }

    public void endLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        // Cleared even when the dialog was already dismissed, so later calls do nothing.
        mLoadingDialog = null;
    }

    /**
     * Brings the window back to full brightness after a popup dimmed it.
     */
    public void lightOn(BaseActivity activity) {
        // Acts on the window of the activity passed in, which need not be this one.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * All three toast helpers call ToastUtils.showToast with the same arguments, so their names do
     * not change what is shown.
     */
    public void showWarningToast(Context context, String msg) {
        ToastUtils.showToast(context, msg);
    }

    public void showsuccessToast(Context context, String msg) {
        ToastUtils.showToast(context, msg);
    }

    public void showErrorToast(Context context, String msg) {
        ToastUtils.showToast(context, msg);
    }
}
