/*
 * Shows a payment page in the inherited web view. Once the base setup in super.initViews has run,
 * it sets the title bar and loads the URL passed in the launching intent.
 */
package com.talbenor.deal.activity.personage;

import com.talbenor.deal.base.BaseWebViewActivity;
import com.talbenor.deal.session.LoginNavigator;

/**
 * Note: 网页支付, loads the payment URL that PayActivity hands over
 */

public class WebPayActivity extends BaseWebViewActivity {

    @Override
    public void initViews() {
        super.initViews();
        initTitleBar(false, "充值", null, null, 0, 0, null);
        pageUrl = getIntent().getStringExtra(LoginNavigator.extraKey);
        wbUrl.loadUrl(pageUrl);
    }
}
