/*
 * Runs an Alipay payment off the calling thread and reports the outcome to a TextCallback through
 * a Handler. startPay casts the context to Activity, so a non-Activity context fails, and it calls
 * payV2 on a new thread, then posts the result map tagged SDK_PAY_FLAG. handleMessage parses the
 * map with PayResult and calls onStart for status 9000, or onMessage with a tip otherwise. If the
 * listener is null when the result arrives, the result is dropped, so setListener must come first.
 */
package com.talbenor.deal.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.talbenor.deal.callback.TextCallback;

import java.util.Map;

/**
 * 支付
 */

public class PayManager {

    private static final int SDK_PAY_FLAG = 1;
    private TextCallback listener;

    public void startPay(final Context context, final String orderInfo) {

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask((Activity) context);
                // payV2 returns its result map synchronously, so it waits for the payment flow to
                // finish; that is why it runs on payThread.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that
     * constructs PayManager, and results are delivered there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.parse();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (listener != null) {
                            listener.onStart();
                        }
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        String resultTip;
                        if (TextUtils.equals(resultStatus, "8000")) {
                            resultTip = "结果确认中";
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            resultTip = "取消支付";
                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            resultTip = "网络连接失败";
                        } else {
                            // Any other status, including null, falls back to the generic failure
                            // tip.
                            resultTip = "支付失败";
                        }
                        if (listener != null) {
                            listener.onMessage(resultTip);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }

    };

    public void setListener(TextCallback listener) {
        this.listener = listener;
    }
}
