/*
 * Finds HomePageFragment's eight view fields in a layout root, assigns them, and clears them again
 * on unbind.
 */
package com.talbenor.deal.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.talbenor.deal.R;
import com.talbenor.deal.weight.MyRecycleView;
import com.talbenor.deal.weight.ScrollTextView;
import com.talbenor.deal.weight.SlideShowView;

public class HomePageFragment_ViewBinding<T extends HomePageFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if its ID is missing from the layout or the view has another type, so
   * fragment_home_page must contain all eight IDs with matching types.
   */
  @UiThread
  public HomePageFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.scTextview = Utils.findRequiredViewAsType(source, R.id.sc_textview, "field 'scTextview'", ScrollTextView.class);
    target.rvService = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'rvService'", MyRecycleView.class);
    target.rvCommodity = Utils.findRequiredViewAsType(source, R.id.rv_commodity, "field 'rvCommodity'", MyRecycleView.class);
    target.tlRefresh = Utils.findRequiredViewAsType(source, R.id.tl_refresh, "field 'tlRefresh'", TwinklingRefreshLayout.class);
    target.slidePhoto = Utils.findRequiredViewAsType(source, R.id.slide_photo, "field 'slidePhoto'", SlideShowView.class);
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    target.tvLookMoreCommodity = Utils.findRequiredViewAsType(source, R.id.tv_look_more_commodity, "field 'tvLookMoreCommodity'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  /**
   * Sets every bound field to null and drops the target, so a second call throws
   * IllegalStateException and the fragment must not use these views afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scTextview = null;
    target.rvService = null;
    target.rvCommodity = null;
    target.tlRefresh = null;
    target.slidePhoto = null;
    target.ivShop = null;
    target.tvLookMoreCommodity = null;
    target.tvTitle = null;

    this.target = null;
  }
}
