/*
 * Binds the TabLayout and ViewPager of RepertoryActivity by id with a typed lookup, and unbind
 * sets both fields and the target to null. A missing view fails in the constructor; a second
 * unbind throws IllegalStateException.
 */
package com.talbenor.deal.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbenor.deal.R;

public class RepertoryActivity_ViewBinding<T extends RepertoryActivity> implements Unbinder {
    protected T target;

    @UiThread
    public RepertoryActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.vpCommodity = Utils.findRequiredViewAsType(source, R.id.vp_commodity, "field 'vpCommodity'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the null check and the clearing below work on the same value.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tabLayout = null;
        target.vpCommodity = null;
        this.target = null;
    }
}
