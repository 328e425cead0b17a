/*
 * Lists records with filter "0", pages through them and reloads from the start when it becomes
 * visible after an event marked it pending. Only cancelling is offered on its rows. A cancelled
 * record is removed from this list, and the host activity, cast in onAttach, is told to update its
 * "all" and "close" tab status.
 */
package com.talbenor.deal.fragment.personage;

import android.app.Activity;

import com.talbenor.deal.activity.personage.PickUpGoodsRecordActivity;
import com.talbenor.deal.callback.OperateListener;
import com.talbenor.deal.base.BasePickUpGoodsRecordFragment;
import com.talbenor.deal.bean.event.OperateType;

/**
 * 待发货fragment
 */

public class DropShippingPickUpGoodsFragment extends BasePickUpGoodsRecordFragment{

    @Override
    public void onEventReceived(int type, String message, Object data) {
        super.onEventReceived(type, message,data);
        pending = true;

    }

    @Override
    public void initData() {
        super.initData();
        loadRecords("0", nextStart);
    }


    @Override
    public void initListener() {
        super.initListener();
        adapter.setOperateListener(new OperateListener() {
            @Override
            public void onOperate(String orderNumber, int position, OperateType type) {
                switch (type) {
                    case CANCEL:
                        showOperateDialog(position);
                        break;
                }
            }
        });
    }
    @Override
    public void onLoadMore() {
        super.onLoadMore();
        if (hasMore) {
            loadRecords("0", nextStart);
        }
    }

    @Override
    protected void onOrderCancelled(int pos) {
        super.onOrderCancelled(pos);
        // Unlike the all-records list, which only changes the row's status, this list drops a
        // cancelled row.
        records.remove(pos);
        adapter.setNewData(records);
        // setNewData replaces the rows, so the footer is set again from hasMore.
        if (hasMore) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
        // Removing the last row switches the load layout to state 12, the state
        // InformationFragment uses for its empty list.
        if (records == null || records.size() == 0) {
            rlLoad.setStateLayout(12);
        }
        activity.updateTabStatus("all");
        activity.updateTabStatus("close");
    }

    @Override
    protected void resetPaging() {
        super.resetPaging();
        loadRecords("0", nextStart);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (PickUpGoodsRecordActivity) activity;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (pending && context != null) {
                resetPaging();
                pending = false;
            }
        }
    }
}
