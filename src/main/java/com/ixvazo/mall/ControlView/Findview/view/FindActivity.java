/*
 * Screen with a bottom navigation bar above a fragment container. In onCreate it builds a
 * FragmentManagerHelper on R.id.main_tab_fl and adds a FindFragment. The navigation listener
 * switches back to that same fragment when the home item is picked. The other two items are
 * accepted without changing the content. Back press closes the screen at once.
 */
package com.ixvazo.mall.ControlView.Findview.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.BottomNavigationView;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseActivity;
import com.ixvazo.mall.ui.FragmentManagerHelper;

public class FindActivity extends BaseActivity
{
    private FindFragment findFragment;
    private long lastBackPressed;
    private static final int QUIT_INTERVAL = 2000;
    private FragmentManagerHelper mFragmentHelper;
    private TextView mTextMessage;

    /**
     * The listener is registered in onCreate before mFragmentHelper is assigned, but item taps
     * only arrive after onCreate has finished, so the helper exists by then.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    // onCreate already creates the fragment, so this lazy creation only acts if
                    // the field was cleared.
                    if (findFragment == null) {
                        findFragment = new FindFragment();
                    }
                    mFragmentHelper.switchFragment(findFragment);
                    Log.e("saonclck", "点击");
                    return true;
                case R.id.navigation_dashboard:
                    // Returning true highlights the dashboard item even though the shown content
                    // stays the same.
                    return true;
                case R.id.navigation_notifications:
                    return true;
            }
            // Ids not handled above return false, so the bar does not select them.
            return false;
        }
    };

    @Override
    protected int statusBarType() {
        return 3;
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of using the default back behavior.
        finish();
    }

    @Override
    @RequiresApi(api = 21)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find);

        initTitleBar1(null, R.mipmap.ic_fanhui1, "发现", null, 0);
        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // The helper must exist before the first add, because every later switch goes through it.
        mFragmentHelper = new FragmentManagerHelper(getSupportFragmentManager(), R.id.main_tab_fl);
        findFragment = new FindFragment();
        mFragmentHelper.add(findFragment);
    }

}
