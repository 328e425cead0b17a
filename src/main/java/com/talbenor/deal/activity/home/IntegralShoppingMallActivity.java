/*
 * Opens the mall web page in the shared web-view screen. It sets the title, wires the back button,
 * syncs cookies for the page URL and then loads that URL.
 */
package com.talbenor.deal.activity.home;

import com.talbenor.deal.base.BaseWebViewActivity;

/**
 * Note: 积分商城
 */

public class IntegralShoppingMallActivity extends BaseWebViewActivity {

    @Override
    public void initViews() {
        super.initViews();
        initTitleBar(false,
                "积分商城",
                null,
                null,
                0,
                0,
                null);
        leftBackLayout.setOnClickListener(this);
        pageUrl = "http://app.example/#/mall";
        syncCookies(pageUrl);
        wbUrl.loadUrl(pageUrl);
    }
}
