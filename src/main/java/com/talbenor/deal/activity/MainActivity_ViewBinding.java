/*
 * Connects MainActivity's view fields to the views of its layout and later disconnects them. The
 * constructor looks up each id under the given root view and writes the result into the matching
 * field of the target, and Utils.findRequiredViewAsType fails if an id is missing or the view has
 * another class. unbind sets every one of those fields and the stored target to null, so the same
 * binding cannot be cleared twice.
 */
package com.talbenor.deal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbenor.deal.R;
import com.talbenor.deal.weight.NoScrollViewPager;

/**
 * T is the activity whose package-private fields are written directly, which is why this class
 * sits in MainActivity's package.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MainActivity_ViewBinding(T target, View source) {
        // The target is kept so that unbind can later clear the same fields.
        this.target = target;

        // The text passed with each lookup names the field in the error raised when the view is
        // absent or has the wrong type.
        target.vpLayout = Utils.findRequiredViewAsType(source, R.id.vp_layouts, "field 'vpLayout'", NoScrollViewPager.class);
        target.ivHomePage = Utils.findRequiredViewAsType(source, R.id.iv_home_page, "field 'ivHomePage'", ImageView.class);
        target.tvHomePage = Utils.findRequiredViewAsType(source, R.id.tv_home_page, "field 'tvHomePage'", TextView.class);
        target.llHomePage = Utils.findRequiredViewAsType(source, R.id.ll_home_page, "field 'llHomePage'", LinearLayout.class);
        target.ivCommodit = Utils.findRequiredViewAsType(source, R.id.iv_commodit, "field 'ivCommodit'", ImageView.class);
        target.tvCommodit = Utils.findRequiredViewAsType(source, R.id.tv_commodit, "field 'tvCommodit'", TextView.class);
        target.llCommodity = Utils.findRequiredViewAsType(source, R.id.ll_commodity, "field 'llCommodity'", LinearLayout.class);
        target.ivInformation = Utils.findRequiredViewAsType(source, R.id.iv_information, "field 'ivInformation'", ImageView.class);
        target.tvInformation = Utils.findRequiredViewAsType(source, R.id.tv_information, "field 'tvInformation'", TextView.class);
        target.llInformation = Utils.findRequiredViewAsType(source, R.id.ll_information, "field 'llInformation'", LinearLayout.class);
        target.ivPersonage = Utils.findRequiredViewAsType(source, R.id.iv_personage, "field 'ivPersonage'", ImageView.class);
        target.tvPersonage = Utils.findRequiredViewAsType(source, R.id.tv_personage, "field 'tvPersonage'", TextView.class);
        target.llPersonage = Utils.findRequiredViewAsType(source, R.id.ll_personage, "field 'llPersonage'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target also serves as the bound flag: null means unbind has already run, and a second
        // call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.vpLayout = null;
        target.ivHomePage = null;
        target.tvHomePage = null;
        target.llHomePage = null;
        target.ivCommodit = null;
        target.tvCommodit = null;
        target.llCommodity = null;
        target.ivInformation = null;
        target.tvInformation = null;
        target.llInformation = null;
        target.ivPersonage = null;
        target.tvPersonage = null;
        target.llPersonage = null;

        // Releasing the activity reference makes any later unbind call fail with the exception
        // above.
        this.target = null;
    }
}
