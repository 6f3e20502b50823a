// Stand-in for the Alipay SDK's AuthTask, which the travel pay screen hands its signed order
// string to. No Alipay app or host can be reached, so it answers like PayTask: resultStatus
// "6001" (not paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class AuthTask {

    private final Activity mActivity;

    public AuthTask(Activity activity) {
        mActivity = activity;
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        return AlipayResult.answer(authInfo);
    }
}
