/*
 * Binds wbUrl and top_progress of a BaseWebViewActivity by view id from a source view; unbind
 * clears both fields again.
 */
package com.talbenor.deal.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.talbenor.deal.R;
import com.talbenor.deal.weight.WebViewProgressBarLoading;

public class BaseWebViewActivity_ViewBinding<T extends BaseWebViewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BaseWebViewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the requested
    // class; the quoted field name is used in that message.
    target.wbUrl = Utils.findRequiredViewAsType(source, R.id.wb_url, "field 'wbUrl'", BridgeWebView.class);
    target.top_progress = Utils.findRequiredViewAsType(source, R.id.top_progress, "field 'top_progress'", WebViewProgressBarLoading.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Bindings can be cleared only once; calling unbind again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbUrl = null;
    target.top_progress = null;
  }
}
