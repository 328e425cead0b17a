/*
 * Shows a fixed about page: only the title bar is set up here, and all other content comes from
 * the activity_about_we layout.
 */
package com.talbenor.deal.activity.personage;

import com.talbenor.deal.R;
import com.talbenor.deal.base.BaseActivity;

/**
 * 关于我们 页面
 */
public class AboutWeActivity extends BaseActivity {
    @Override
    public void initViews() {
        super.initViews();
        initTitleBar(false, "关于示例商城", null, null,
                0, 0, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_we;
    }
}
