/*
 * Hosts the user-center fragment inside a generic container layout. startActivity packs a user id
 * into the intent, and setup builds a FindUserCenterFragment from that id and adds it to
 * fragment_container. If setup runs again after the system recreates the activity, the fragment
 * manager already holds the restored fragment, so no second copy is stacked on top.
 */
package com.ixvazo.mall.ui.find.user.activity;

import android.content.Context;
import android.content.Intent;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseActivity;
import com.ixvazo.mall.ui.find.user.fragment.FindUserCenterFragment;

public class FindUserCenterActivity extends BaseActivity {

    /**
     * Puts userId under the "id" extra, which is the key initViewAndData later reads to build the
     * fragment.
     */
    public static void startActivity(Context mContext, String userId) {
        Intent intent = new Intent(mContext, FindUserCenterActivity.class);
        intent.putExtra("id", userId);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_container_layout;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected int getStatusBarType() {
        return 2;
    }

    @Override
    protected void initViewAndData() {
        // Adds the fragment only when the container holds none yet, and passes the id through as is, even when null.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, FindUserCenterFragment.newInstance(getIntent().getStringExtra("id"))).commit();
        }
    }
}
