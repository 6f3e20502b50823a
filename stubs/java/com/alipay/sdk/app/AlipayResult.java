// Part of the Alipay billing stand-in (PayTask, AuthTask): builds the result map the Alipay SDK
// hands back (keys resultStatus, result, memo). No Alipay app or host is reachable, so every
// request answers "6001" (the user left without paying), which the app treats as not paid.
// Only a test may set PAID_FOR_TESTS to make it answer "9000" (paid).
package com.alipay.sdk.app;

import java.util.HashMap;
import java.util.Map;

final class AlipayResult {

    private AlipayResult() {
    }

    static Map<String, String> answer(String request) {
        Map<String, String> result = new HashMap<>();
        if (PayTask.PAID_FOR_TESTS) {
            result.put("resultStatus", "9000");
            result.put("result", "{\"stub\":true,\"request\":" + quote(request) + "}");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
        }
        return result;
    }

    private static String quote(String s) {
        if (s == null) {
            return "null";
        }
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
