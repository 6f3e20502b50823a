package com.ixvazo.mall.ControlView.Mainview.view;

import android.support.v4.app.Fragment;

/**
 * Spare page of Shop_main_activity; it is created there but no tab shows it, so it has no view
 * of its own.
 */
public class TwoFragment extends Fragment {
}
