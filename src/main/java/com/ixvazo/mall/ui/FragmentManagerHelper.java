/*
 * Controls which fragment is visible in one container by committing hide and show transactions on
 * the held FragmentManager, after fragments are placed there with add. switchFragment hides every
 * fragment the manager holds and shows the chosen one. showFragment hides only the fragment it
 * showed last. Each switching method keeps its own state, isHome or hideFragment.
 */
package com.ixvazo.mall.ui;

import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.ixvazo.mall.bean.event.EventHomeBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FragmentManagerHelper {

    private FragmentManager mFragmentManager;
    private int mContainerViewId;

    public FragmentManagerHelper(@Nullable FragmentManager fragmentManager, @IdRes int containerViewId) {
        mFragmentManager = fragmentManager;
        mContainerViewId = containerViewId;
    }

    public void add(Fragment fragment) {
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.add(mContainerViewId, fragment);
        fragmentTransaction.commit();
    }

    /**
     * 第一种方式fragment切换
     *
     * @param fragment
     */
    private boolean isHome = false;

    public void switchFragment(Fragment fragment) {
        // Matches by full class name, so a subclass does not count. Choosing that fragment while
        // it is already current posts an EventHomeBean: two calls in a row post once.
        if (fragment.getClass().getName().equals("com.ixvazo.mall.ControlView.Mainview.view.AllFragment")) {
            if (isHome) {
                EventBus.getDefault().post(new EventHomeBean());
            }
            isHome = true;
        } else {
            isHome = false;
        }
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        //隐藏所有fragment
        List<Fragment> fragments = mFragmentManager.getFragments();
        // Hides every held fragment, the target included, so the show below leaves it the only
        // visible one in the same commit.
        for (Fragment cFragment : fragments) {
            fragmentTransaction.hide(cFragment);
        }
        fragmentTransaction.show(fragment);
        fragmentTransaction.commit();
    }

    private Fragment hideFragment;

    /**
     * 第二种方式fragment切换
     *
     * @param fragment
     */
    public void showFragment(Fragment fragment) {
        if (hideFragment != null)
        {
            // The previous fragment is hidden in its own transaction, committed before the show
            // transaction.
            hideFragment(hideFragment);
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.show(fragment).commit();
        hideFragment = fragment;
    }

    private void hideFragment(Fragment fragment) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.hide(fragment).commit();

    }
}
