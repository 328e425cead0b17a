/*
 * The constructor assigns each annotated field of the activity from source, and unbind resets the
 * same fields to null; the two lists must be kept in step whenever a view is added or removed.
 */
package com.talbenor.deal.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbenor.deal.R;
import com.talbenor.deal.weight.load.LoadDataLayout;

/**
 * Binds the ten views of SubscriptionCommoditDetailsActivity by id. Every lookup is required: a
 * missing id or a view of another type throws during ButterKnife.bind in initViews, before the
 * details request is sent.
 */
public class SubscriptionCommoditDetailsActivity_ViewBinding<T extends SubscriptionCommoditDetailsActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; the null check in unbind relies on this.
     */
    protected T target;

    @UiThread
    public SubscriptionCommoditDetailsActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The description string names the field, so a failed lookup reports which binding broke.
        target.tvCommoditName = Utils.findRequiredViewAsType(source, R.id.tv_commodit_name, "field 'tvCommoditName'", TextView.class);
        target.tvCommoditCode = Utils.findRequiredViewAsType(source, R.id.tv_commodit_code, "field 'tvCommoditCode'", TextView.class);
        target.tvCommoditPrice = Utils.findRequiredViewAsType(source, R.id.tv_commodit_price, "field 'tvCommoditPrice'", TextView.class);
        target.tvIssue = Utils.findRequiredViewAsType(source, R.id.tv_issue, "field 'tvIssue'", TextView.class);
        target.tvSurplus = Utils.findRequiredViewAsType(source, R.id.tv_surplus, "field 'tvSurplus'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.wbUrl = Utils.findRequiredViewAsType(source, R.id.wb_url, "field 'wbUrl'", WebView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.rlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'rlLoad'", LoadDataLayout.class);
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layouts, "field 'llLayout'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws instead of doing nothing, because target is cleared at the
        // end of the first call.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }

        // Dropping these references stops the activity from holding on to its views after unbind.
        target.tvCommoditName = null;
        target.tvCommoditCode = null;
        target.tvCommoditPrice = null;
        target.tvIssue = null;
        target.tvSurplus = null;
        target.tvTime = null;
        target.wbUrl = null;
        target.tvSubmit = null;
        target.rlLoad = null;
        target.llLayout = null;

        this.target = null;
    }
}
