/*
 * Lists records with filter "3" and pages through them. An event received through onEventReceived
 * only marks the list pending, and the reload from the start happens the next time it is shown.
 */
package com.talbenor.deal.fragment.personage;

import com.talbenor.deal.base.BasePickUpGoodsRecordFragment;

/**
 * 代收关闭
 */

public class ClosePickUpGoodsFragment extends BasePickUpGoodsRecordFragment{


    @Override
    public void onEventReceived(int type, String message, Object data) {
        super.onEventReceived(type, message,data);
        pending = true;

    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The context check leaves pending set while the fragment has no context, so a later
            // visible call still reloads.
            if (pending && context != null) {
                resetPaging();
                pending = false;
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        loadRecords("3", nextStart);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        if (hasMore) {
            loadRecords("3", nextStart);
        }
    }

    @Override
    protected void resetPaging() {
        super.resetPaging();
        loadRecords("3", nextStart);
    }
}
