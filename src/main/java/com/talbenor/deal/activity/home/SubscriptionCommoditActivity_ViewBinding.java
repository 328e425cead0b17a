/*
 * Looks up the three views SubscriptionCommoditActivity uses by id in source, stores them in its
 * fields, and clears them again on unbind.
 */
package com.talbenor.deal.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbenor.deal.R;
import com.talbenor.deal.weight.load.LoadDataLayout;

public class SubscriptionCommoditActivity_ViewBinding<T extends SubscriptionCommoditActivity> implements Unbinder {
    protected T target;

    @UiThread
    public SubscriptionCommoditActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required: ButterKnife throws if the id is absent from the layout or the
        // view is not of the named class, so a layout change fails here and not later.
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.tlRefresh = Utils.findRequiredViewAsType(source, R.id.tl_refresh, "field 'tlRefresh'", TwinklingRefreshLayout.class);
        target.rlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'rlLoad'", LoadDataLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails fast because the first one set target to null.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }

        target.rvData = null;
        target.tlRefresh = null;
        target.rlLoad = null;

        this.target = null;
    }
}
