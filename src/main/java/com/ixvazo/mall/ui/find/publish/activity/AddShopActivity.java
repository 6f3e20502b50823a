/*
 * Hosts a goods search screen. It is launched with a list of goods ids that are already chosen.
 * Keywords typed by the user go to the embedded AddShopFragment, either from the keyboard search
 * action or from the search button. isRepeat is exposed to check whether an id is already in the
 * launch list. An AddShopFragment already in the container is reused; otherwise a new one is
 * added.
 */
package com.ixvazo.mall.ui.find.publish.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseActivity;
import com.ixvazo.mall.ui.find.publish.fragment.AddShopFragment;
import com.ixvazo.mall.util.InputManager;

import java.util.ArrayList;

public class AddShopActivity extends BaseActivity {

    @BindView(R.id.add_shop_back)
    ImageView mAddShopBack;
    @BindView(R.id.add_shop_edit)
    EditText mAddShopEdit;
    @BindView(R.id.add_shop_framelayout)
    FrameLayout mAddShopFramelayout;
    private AddShopFragment mAddShopFragment;
    private ArrayList<String> mGoodIds ;


    /**
     * The list travels under the key "GoodIds", the same key initViewAndData reads.
     * startActivityForResult lets the caller match any result by requestCode.
     */
    public static void startActivity(Activity context, int requestCode, ArrayList<String> goodsIds) {
        Intent intent = new Intent(context, AddShopActivity.class);
        intent.putStringArrayListExtra("GoodIds",goodsIds);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_shop;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected void initViewAndData() {
        // May be null if the launcher passed no list; isRepeat handles that by treating nothing as
        // chosen.
        mGoodIds = getIntent().getStringArrayListExtra("GoodIds");
        mAddShopBack.setColorFilter(ContextCompat.getColor(mContext, R.color.app_text_title));
        // Looks for a fragment restored into the container after recreation, so a second instance
        // is not stacked on top of it.
        mAddShopFragment = (AddShopFragment) getSupportFragmentManager().findFragmentById(R.id.add_shop_framelayout);
        mAddShopEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search IME action starts a search, yet true is returned for every
                // action, so all editor actions are consumed here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = mAddShopEdit.getText().toString();
                    // Empty input is ignored, so the fragment never receives an empty keyword.
                    if (!TextUtils.isEmpty(key)) {
                        mAddShopFragment.search(key);
                    }
                }
                return true;
            }
        });
        // The fragment is created and attached here only when no restored one was found above;
        // search() is only reached later through user actions.
        if (mAddShopFragment == null) {
            mAddShopFragment = AddShopFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.add_shop_framelayout, mAddShopFragment).commit();
        }

    }

    @Override
    protected int getStatusBarType() {
        return 4;
    }


    @OnClick({R.id.add_shop_back, R.id.add_shop_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_shop_back:
                InputManager.closeKeyboard(mContext);
                finish();
                break;
            case R.id.add_shop_search:
                String key = mAddShopEdit.getText().toString();
                // Applies the same empty-text check as the keyboard search path, so both paths
                // behave alike.
                if (!TextUtils.isEmpty(key)) {
                    mAddShopFragment.search(key);
                }
                break;
        }
    }

    /**
     * 判断是否重复
     *
     * @return true 重复,false 无重复
     */
    public boolean isRepeat(String goodsId) {
        if(mGoodIds==null||mGoodIds.size()==0){
            return false;
        }
        // Linear scan with equals; for example, a list of "12" and "30" with goodsId "30" matches
        // on the second element and returns true.
        for(String goodId:mGoodIds){
            if(goodId.equals(goodsId)){
                return true;
            }
        }
        return false;
    }
}
