// Stand-in for the Alipay SDK's PayTask (billing). No Alipay app or host can be reached, so a
// payment always comes back unpaid: resultStatus "6001" (user left without paying).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class PayTask {

    private final Activity mActivity;

    public PayTask(Activity activity) {
        mActivity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        return AlipayResult.answer(orderInfo);
    }
}
