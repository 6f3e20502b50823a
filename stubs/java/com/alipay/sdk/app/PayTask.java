// Stand-in for the Alipay SDK's PayTask (billing). No Alipay app or host can be reached, so a
// payment always comes back unpaid: resultStatus "6001" (user left without paying). A test, and
// only a test, may set PAID_FOR_TESTS = true to get "9000" (paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class PayTask {

    /** Set only by tests: makes PayTask and AuthTask answer "9000" (paid). */
    public static volatile boolean PAID_FOR_TESTS = false;

    private final Activity mActivity;

    public PayTask(Activity activity) {
        mActivity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        return AlipayResult.answer(orderInfo);
    }
}
