/*
 * Binds PresentationViewHolder's title field. The constructor finds the required title view in the
 * source layout and stores it on the target. unbind clears that field and the stored target, so it
 * may run only once per binding.
 */
package com.talbenor.deal.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbenor.deal.R;

public class PresentationViewHolder_ViewBinding<T extends PresentationViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PresentationViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_titles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tv_titles'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_titles = null;

    this.target = null;
  }
}
