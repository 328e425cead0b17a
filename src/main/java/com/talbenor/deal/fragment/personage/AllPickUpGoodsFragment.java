/*
 * Loads records with the filter "-1" and pages through them, reloading from the start when an
 * event arrived while the list was hidden. After a cancel or collect action the row is updated in
 * place, and the host activity is told which other tabs to refresh. The host is taken in onAttach,
 * so it must be a PickUpGoodsRecordActivity or the cast throws.
 */
package com.talbenor.deal.fragment.personage;

import android.app.Activity;

import com.talbenor.deal.activity.personage.PickUpGoodsRecordActivity;
import com.talbenor.deal.callback.OperateListener;
import com.talbenor.deal.base.BasePickUpGoodsRecordFragment;
import com.talbenor.deal.bean.event.OperateType;

/**
 * 全部代收明细 fragment
 */


public class AllPickUpGoodsFragment extends BasePickUpGoodsRecordFragment{



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // An event only sets pending; the reload waits until the list is shown, then pending
            // is cleared so it runs once.
            if (pending) {
                resetPaging();
                pending = false;
            }
        }
    }
    private void updateItemStatus(int pos, String status) {
        records.get(pos).setStatus(status);
        // After the rows are replaced, the footer state is set again from hasMore.
        adapter.setNewData(records);
        if (hasMore) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onEventReceived(int type, String message, Object data) {
        super.onEventReceived(type, message,data);
        pending = true;

    }

    @Override
    public void initData() {
        super.initData();
        loadRecords("-1", nextStart);
    }

    @Override
    protected void onOrderReceived(int pos) {
        super.onOrderReceived(pos);
        // The row is given status "2" and stays in this list instead of being removed.
        updateItemStatus(pos, "2");
        activity.updateTabStatus("done");
        activity.updateTabStatus("wait");
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOperateListener(new OperateListener() {
            @Override
            public void onOperate(String orderNumber, int position, OperateType type) {
                // Only CANCEL and COLLECT open a dialog; other operation types are ignored.
                switch (type) {
                    case CANCEL:
                        showOperateDialog(position);
                        break;
                    case COLLECT:
                        showReceiveDialog(position);
                        break;
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        if (hasMore) {
            loadRecords("-1", nextStart);
        }
    }

    @Override
    protected void onOrderCancelled(int pos) {
        super.onOrderCancelled(pos);
        updateItemStatus(pos, "3");
        activity.updateTabStatus("close");
        activity.updateTabStatus("dropShipping");
    }

    @Override
    protected void resetPaging() {
        super.resetPaging();
        loadRecords("-1", nextStart);
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (PickUpGoodsRecordActivity) activity;
    }
}
