/*
 * Confirms a finished pick-up and offers one button that opens PickUpGoodsRecordActivity.
 */
package com.talbenor.deal.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbenor.deal.R;
import com.talbenor.deal.activity.personage.PickUpGoodsRecordActivity;
import com.talbenor.deal.base.BaseActivity;

public class PickUpGoodsSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_black)
    TextView tvBlack;
    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        initTitleBar(false, "\u63d0\u8d27\u6210\u529f", null, null, 0, 0, null);
        // The listener is set in initViews right after binding, because tvBlack is null before
        // ButterKnife.bind.
        tvBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PickUpGoodsRecordActivity.class);
                startActivity(intent);
                // Calling finish after startActivity removes this screen, so pressing back on the
                // record list does not return here.
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pick_up_goods_success;
    }
}
