/*
 * Keeps a reference to the activity passed to its constructor and implements the single update
 * method of Storeinfo_interface.
 */
package com.ixvazo.mall.ControlView.Storeview.presennet;

import com.ixvazo.mall.base.BaseActivity;

public class Storeinfo_something implements Storeinfo_interface {
    private BaseActivity mactivity;

    public Storeinfo_something(BaseActivity storeinfo_activity) {

        this.mactivity = storeinfo_activity;
    }

    @Override
    public void updata_info() {

    }
}
