/*
 * Wraps the map returned by an Alipay payV2 call and reads its "resultStatus" entry. parse() must
 * run before getResultStatus, which returns null until then or when the map is null.
 */
package com.talbenor.deal.pay;

import java.util.Map;

/**
 * 支付宝 PayTask.payV2 的返回结果
 */
public class PayResult {
    private final Map<String, String> rawResult;
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        this.rawResult = rawResult;
    }

    public void parse() {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
