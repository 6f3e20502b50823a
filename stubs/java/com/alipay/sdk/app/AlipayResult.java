// Part of the Alipay billing stand-in (PayTask, AuthTask): builds the result map the Alipay SDK
// hands back (keys resultStatus, result, memo). No Alipay app or host is reachable, so every
// request answers "6001" (the user left without paying), which the app treats as not paid.
package com.alipay.sdk.app;

import java.util.HashMap;
import java.util.Map;

final class AlipayResult {

    private AlipayResult() {
    }

    static Map<String, String> answer(String request) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
