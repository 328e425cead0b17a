/*
 * Shows pick-up goods records with status "1" in the awaiting-receipt tab. initData loads the
 * first page, onLoadMore loads further pages while hasMore holds, and resetPaging reloads after
 * the base class's own reset. Any received event only sets pending, and the reload waits until the
 * tab becomes visible. Tapping the COLLECT operation opens the receive dialog. onOrderReceived
 * then removes the row locally and asks the host activity, captured in onAttach, to update the
 * "all" and "done" tabs.
 */
package com.talbenor.deal.fragment.personage;

import android.app.Activity;

import com.talbenor.deal.activity.personage.PickUpGoodsRecordActivity;
import com.talbenor.deal.callback.OperateListener;
import com.talbenor.deal.base.BasePickUpGoodsRecordFragment;
import com.talbenor.deal.bean.event.OperateType;

/**
 * 待收货fragment
 */

public class WaitForReceivingPickUpGoodsFragment extends BasePickUpGoodsRecordFragment{


    /**
     * Marks the list stale so it reloads with status "1" when next shown.
     */
    @Override
    public void onEventReceived(int type, String message, Object data) {
        super.onEventReceived(type, message,data);
        pending = true;

    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Reloads only when visible and attached (context not null). The flag is cleared after
            // the request is sent.
            if (pending && context != null) {
                resetPaging();
                pending = false;
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The first request uses whatever nextStart holds after the base class has initialised its
        // data.
        loadRecords("1", nextStart);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Further pages are requested only while hasMore is true; otherwise only the base handling
        // runs.
        if (hasMore) {
            loadRecords("1", nextStart);
        }
    }

    @Override
    protected void resetPaging() {
        super.resetPaging();
        // The reload reads nextStart after super.resetPaging(), so which page comes first depends
        // on what the base reset leaves in it.
        loadRecords("1", nextStart);
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOperateListener(new OperateListener() {
            @Override
            public void onOperate(String orderNumber, int position, OperateType type) {
                // This tab ignores every other operation type the adapter reports.
                if (type == OperateType.COLLECT) {
                    showReceiveDialog(position);
                }
            }
        });
    }

    /**
     * A received order leaves this tab; the all and done tabs are asked to update.
     */
    @Override
    protected void onOrderReceived(int pos) {
        super.onOrderReceived(pos);
        // pos must still be a valid index into records; the list is changed in place and not
        // fetched again.
        records.remove(pos);
        adapter.setNewData(records);
        if (records.size() == 0) {
            // When the last row is removed, the load layout switches to state 12.
            rlLoad.setStateLayout(12);
        }
        activity.updateTabStatus("all");
        activity.updateTabStatus("done");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a PickUpGoodsRecordActivity or this cast throws ClassCastException.
        // onOrderReceived relies on this field having been set.
        this.activity = (PickUpGoodsRecordActivity) activity;
    }
}
