/*
 * Confirmation screen opened after a successful subscription; its one button opens
 * SubscriptionRecordActivity and closes this screen.
 */
package com.talbenor.deal.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbenor.deal.R;
import com.talbenor.deal.activity.personage.SubscriptionRecordActivity;
import com.talbenor.deal.base.BaseActivity;

/**
 * 认购成功
 */
public class SubscriptionCommoditSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_black) TextView tvBlack;

    //初始化展示内容
    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);

        initTitleBar(false, "认购成功", null, null, 0, 0, null);

        // Finishing after starting the record screen removes this page from the back stack, so
        // Back does not return to the confirmation.
        tvBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SubscriptionRecordActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_subscription_commodit_success;
    }

}
