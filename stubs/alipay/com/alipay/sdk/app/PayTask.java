// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app): no payment is made; every order
// answers "6001" (cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** The pay result as resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // Here orderInfo and showLoading are ignored and no payment screen opens; the real PayTask
        // runs the Alipay payment for orderInfo.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
