/*
 * Binds the single tvBlack view of SubscriptionCommoditSuccessActivity from source and clears it
 * on unbind.
 */
package com.talbenor.deal.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbenor.deal.R;

public class SubscriptionCommoditSuccessActivity_ViewBinding<T extends SubscriptionCommoditSuccessActivity> implements Unbinder {
    protected T target;

    @UiThread
    public SubscriptionCommoditSuccessActivity_ViewBinding(T target, View source) {
        this.target = target;

        // This is a required lookup: a missing tv_black id, or a view there that is not a
        // TextView, throws while the activity binds.
        target.tvBlack = Utils.findRequiredViewAsType(source, R.id.tv_black, "field 'tvBlack'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws because target is already null.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }

        target.tvBlack = null;

        this.target = null;
    }
}
