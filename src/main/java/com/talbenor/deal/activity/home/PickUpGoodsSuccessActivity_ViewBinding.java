/*
 * Binds the single tvBlack TextView of PickUpGoodsSuccessActivity by id and clears it in unbind,
 * which throws if it runs a second time.
 */
package com.talbenor.deal.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbenor.deal.R;

public class PickUpGoodsSuccessActivity_ViewBinding<T extends PickUpGoodsSuccessActivity> implements Unbinder {
    protected T target;

    @UiThread
    public PickUpGoodsSuccessActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Fails here when the layout has no tv_black view of type TextView.
        target.tvBlack = Utils.findRequiredViewAsType(source, R.id.tv_black, "field 'tvBlack'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvBlack = null;
        this.target = null;
    }
}
