/*
 * Binds rlLayout, the view WelcomeActivity animates, from source and releases it on unbind.
 */
package com.talbenor.deal.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbenor.deal.R;

public class WelcomeActivity_ViewBinding<T extends WelcomeActivity> implements Unbinder {
    protected T target;

    @UiThread
    public WelcomeActivity_ViewBinding(T target, View source) {
        this.target = target;

        // A missing rl_layout id, or a view there that is not a RelativeLayout, throws during
        // ButterKnife.bind in onCreate, before the animation starts.
        target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }

        target.rlLayout = null;

        this.target = null;
    }
}
