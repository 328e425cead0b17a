/*
 * Opens a payment page by posting form fields in the web view, then waits for a JavaScript bridge
 * call named SuccBlack to announce success and close. The payment data comes from a UnionPayBean
 * passed in the intent under LoginNavigator.extraKey.
 */
package com.talbenor.deal.activity.personage;

import android.content.Intent;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.talbenor.deal.base.BaseActivity;
import com.talbenor.deal.base.BaseWebViewActivity;
import com.talbenor.deal.bean.personage.UnionPayBean;
import com.talbenor.deal.session.LoginNavigator;
import com.talbenor.deal.utils.AppManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class UnionPayActivity extends BaseWebViewActivity {
  private BaseActivity.WeakHandler handler = new BaseActivity.WeakHandler(this);
  private UnionPayBean payBean;

  @Override
  public void initViews() {
    super.initViews();
    initTitleBar(false, "银联支付", null, null, 0, 0, null);
    // The intent must carry this bean; getTranData is called on it right away.
    payBean = (UnionPayBean) getIntent().getSerializableExtra(LoginNavigator.extraKey);
    Map<String, String> postData = new HashMap<>();
    postData.put("interfaceName", "anonymousPayOrder");
    postData.put("version", "B2C1.0");
    postData.put("tranData", payBean.getTranData());
    postData.put("merSignMsg", payBean.getMerSignMsg());
    postData.put("merchantId", "YOUR_MERCHANT_ID");
    postData.put("goodsName","云桥虚拟交易金币");
    // Joins entries as key=value with "&" between them; values are URL-encoded as UTF-8 and keys
    // are not. HashMap order is not fixed, so the field order may vary. Example: a=1 and b=x y
    // become a=1&b=x+y.
    StringBuilder dataStr = new StringBuilder();
    int i = 0;
    for (String key : postData.keySet()) {
      if (i > 0) {
        dataStr.append("&");
      }
      try {
        dataStr.append(String.format("%s=%s", key,
                URLEncoder.encode(postData.get(key).toString(),
                        "utf-8")));
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
      i++;
    }
    String data = dataStr.toString();
    wbUrl.getSettings().setDefaultTextEncodingName("utf-8");
    wbUrl.getSettings().setJavaScriptEnabled(true);
    wbUrl.postUrl("https://pay.yoyipay.com/pay/anonymousPayOrder.do", data.getBytes());
    wbUrl.registerHandler("SuccBlack", new BridgeHandler() {
      @Override
      public void handler(String data, CallBackFunction function) {
        // Tells broadcast receivers registered for this action that payment finished, with "pay"
        // under LoginNavigator.reserveKey.
        Intent intent = new Intent("1000000001");
        intent.putExtra(LoginNavigator.reserveKey, "pay");
        sendBroadcast(intent);
        // Waits 500 ms after the broadcast, then pops from AppManager and finishes this page.
        handler.postDelayed(new Runnable() {
          @Override
          public void run() {
            AppManager.getInstance().popActivity();
            finish();
          }
        }, 500);
      }
    });
  }
}
