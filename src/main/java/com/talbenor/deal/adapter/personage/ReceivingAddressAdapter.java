/*
 * Shows delivery addresses as rows with the consignee, the phone number, a joined full address and
 * a checkbox marking the address in use, and turns taps into operations. A tap on the row or on an
 * unchecked checkbox requests SET_ADDRESS, and the edit and delete views request EDIT and DELETE.
 * Each tap passes the holder's adapter position, read at click time, to the listener set through
 * setOperateListener. Nothing here changes the bean or the list.
 */
package com.talbenor.deal.adapter.personage;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbenor.deal.R;
import com.talbenor.deal.callback.OperateListener;
import com.talbenor.deal.bean.event.OperateType;
import com.talbenor.deal.bean.personage.ReceivingAddressBean;

import java.util.List;

/**
 * Address rows. Every action goes to one OperateListener with the adapter position and an
 * OperateType.
 */
public class ReceivingAddressAdapter extends BaseQuickAdapter {

    /**
     * This stays null until setOperateListener is called; every click handler checks for null, so
     * taps before then do nothing.
     */
    private OperateListener operateListener;

    public ReceivingAddressAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    protected void bindReceivingAddress(final BaseViewHolder helper, final ReceivingAddressBean item) {
        helper.setText(R.id.tv_user_name, item.getConsignee());
        helper.setText(R.id.tv_phone_number, item.getMobile());
        // The four parts are joined with no separator, e.g. province A, city B, district C and
        // street D show as ABCD.
        helper.setText(R.id.tv_address, item.getProvince() + item.getCity() + item.getDistrict() + item.getAddress());

        final CheckBox checkBox = helper.getView(R.id.cb_check);
        // 1:设置(选中)
        if (item.getUseStatus().equals("1")) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click has already toggled the checkbox, so a row in use is forced back to
                // checked. For a row not in use, the toggled state stays and SET_ADDRESS is sent.
                if (item.getUseStatus().equals("1")) {
                    checkBox.setChecked(true);
                } else {
                    if (operateListener != null) {
                        operateListener.onOperate(null, helper.getAdapterPosition(), OperateType.SET_ADDRESS);
                    }
                }
            }
        });

        helper.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operateListener != null) {
                    operateListener.onOperate(null, helper.getAdapterPosition(), OperateType.SET_ADDRESS);
                }
            }
        });

        helper.setOnClickListener(R.id.tv_edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operateListener != null) {
                    operateListener.onOperate(null, helper.getAdapterPosition(), OperateType.EDIT);
                }
            }
        });

        helper.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operateListener != null) {
                    operateListener.onOperate(null, helper.getAdapterPosition(), OperateType.DELETE);
                }
            }
        });
    }

    public void setOperateListener(OperateListener operateListener) {
        this.operateListener = operateListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindReceivingAddress(helper, (ReceivingAddressBean) item);
    }
}
