/*
 * Connects a city row holder's tv_city field to its view and later releases it: the constructor
 * finds the view by id in the source view and keeps the holder, and unbind clears both.
 */
package com.talbenor.deal.adapter.personage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbenor.deal.R;

public class CityListAdapter$CityViewHolder_ViewBinding<T extends CityListAdapter.CityViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CityListAdapter$CityViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_city = null;

    this.target = null;
  }
}
