package com.ixvazo.mall.ControlView.Settingview.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseActivity;
import com.ixvazo.mall.util.DataCleanManager;

/**
 * Clears the cached pictures and files (settings entry set_huan): shows the cache size and empties
 * it on the button.
 */
public class DelpicActivity extends BaseActivity {

    private TextView cacheSize;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delpic);
        initTitleBar1(null, R.mipmap.ic_fanhui1, "清除缓存", null, 0);
        cacheSize = (TextView) findViewById(R.id.delpic_size);
        showSize();
    }

    private void showSize() {
        try {
            cacheSize.setText(DataCleanManager.getCacheSize(this));
        } catch (Exception e) {
            cacheSize.setText("0K");
        }
    }

    /**
     * android:onClick of the clear button.
     */
    public void onDelpicClick(View view) {
        DataCleanManager.cleanAll(this);
        showSize();
        showsuccessToast(this, "清除成功");
    }
}
