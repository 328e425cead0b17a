/*
 * Links AllCommodityFragment's three view fields to the views found by id in the given root view,
 * and clears them again on unbind. findRequiredViewAsType fails if a view is missing or has
 * another type, and names the field in its message. unbind may run once; a second call throws.
 */
package com.talbenor.deal.fragment.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbenor.deal.R;
import com.talbenor.deal.weight.load.LoadDataLayout;

public class AllCommodityFragment_ViewBinding<T extends AllCommodityFragment> implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    protected T target;



    @UiThread
    public AllCommodityFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.rvCommodity = Utils.findRequiredViewAsType(source, R.id.rv_commodity, "field 'rvCommodity'", RecyclerView.class);
        target.swRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
        target.rlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'rlLoad'", LoadDataLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvCommodity = null;
        target.swRefresh = null;
        target.rlLoad = null;


        this.target = null;
    }
}
