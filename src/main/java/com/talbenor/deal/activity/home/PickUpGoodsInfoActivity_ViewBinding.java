/*
 * Binds the six views of PickUpGoodsInfoActivity by resource id and releases them again. The
 * constructor looks up each id in the source view and casts it to the field's type, and
 * Utils.findRequiredViewAsType fails when a view is missing or of another type. unbind clears
 * every field and the stored target, so it can run only once per binding.
 */
package com.talbenor.deal.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbenor.deal.R;
import com.talbenor.deal.weight.load.LoadDataLayout;

public class PickUpGoodsInfoActivity_ViewBinding<T extends PickUpGoodsInfoActivity> implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    protected T target;

    @UiThread
    public PickUpGoodsInfoActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        target.wbUrl = Utils.findRequiredViewAsType(source, R.id.wb_url, "field 'wbUrl'", WebView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.tvCommoditName = Utils.findRequiredViewAsType(source, R.id.tv_commodit_name, "field 'tvCommoditName'", TextView.class);
        target.rlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'rlLoad'", LoadDataLayout.class);
        // The quoted field name is what the failure message shows when this lookup fails.
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layouts, "field 'llLayout'",LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivPhoto = null;
        target.wbUrl = null;
        target.tvSubmit = null;
        target.tvCommoditName = null;
        target.rlLoad = null;
        target.llLayout = null;
        this.target = null;
    }
}
