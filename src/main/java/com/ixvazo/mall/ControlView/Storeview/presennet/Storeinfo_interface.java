/*
 * Declares a single no-argument call for updating store information.
 */
package com.ixvazo.mall.ControlView.Storeview.presennet;

public interface Storeinfo_interface {

    public void updata_info();

}
