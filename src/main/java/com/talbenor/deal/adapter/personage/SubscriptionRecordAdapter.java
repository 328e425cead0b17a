/*
 * Fills a subscription row with the symbol name and code, the time, the quantity with an '@'
 * suffix, the formatted price and a label for the channel the subscription came from; convert
 * casts each item and delegates to bindSubscriptionRecord.
 */
package com.talbenor.deal.adapter.personage;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbenor.deal.R;
import com.talbenor.deal.bean.personage.SubscriptionRecordBean;
import com.talbenor.deal.utils.PriceFormatter;

import java.util.List;

public class SubscriptionRecordAdapter extends BaseQuickAdapter {
    public SubscriptionRecordAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    protected void bindSubscriptionRecord(BaseViewHolder helper, SubscriptionRecordBean item) {
        helper.setText(R.id.tv_commodit_name, item.getSymbolname());
        helper.setText(R.id.tv_commodit_code, item.getSymbolcode());
        helper.setText(R.id.tv_time, item.getSubscribetime());
        // The quantity is concatenated with '@', e.g. a count of 10 shows as 10@, and the price
        // goes in its own view.
        helper.setText(R.id.tv_commodit_number, item.getSubscribecount() + "@");
        helper.setText(R.id.tv_commodit_price, PriceFormatter.formatMoney(item.getSubscribeprice()));

        TextView tv_source = helper.getView(R.id.tv_source);
        if (item.getSource() != null) {
            // Source codes '0' to '6' each map to one channel label, e.g. '2' shows Android. A
            // null or unlisted code writes nothing, so tv_source keeps its previous text.
            switch (item.getSource()) {
                case "0":
                    // 微盘
                    tv_source.setText("微盘");
                    break;
                case "1":
                    // 操盘端
                    tv_source.setText("操盘端");
                    break;
                case "2":
                    // android
                    tv_source.setText("Android");
                    break;
                case "3":
                    // ios
                    tv_source.setText("Ios");
                    break;
                case "4":
                    // pc
                    tv_source.setText("PC");
                    break;
                case "5":
                    // 划拨交易
                    tv_source.setText("划拨交易");
                    break;
                case "6":
                    // 大额配售
                    tv_source.setText("大额配售");
                    break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindSubscriptionRecord(helper, (SubscriptionRecordBean) item);
    }
}
