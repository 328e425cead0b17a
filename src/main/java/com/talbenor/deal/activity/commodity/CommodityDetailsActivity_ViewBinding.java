/*
 * Binds the 27 view fields of CommodityDetailsActivity to views looked up by id and clears them on
 * unbind. The constructor stores the target and assigns each field from the source view, including
 * two charts, three MyRecycleView lists, a BridgeWebView, a ScrollView and the LoadDataLayout.
 * unbind nulls all the same fields and then the target reference, so the activity no longer holds
 * its views. The field names, ids and types here must match the activity's annotated fields and
 * its layout.
 */
package com.talbenor.deal.activity.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.talbenor.deal.R;
import com.talbenor.deal.weight.MyRecycleView;
import com.talbenor.deal.weight.load.LoadDataLayout;

/**
 * T is bounded by CommodityDetailsActivity so that the constructor can write to that activity's
 * fields directly. Those fields must therefore not be private.
 */
public class CommodityDetailsActivity_ViewBinding<T extends CommodityDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CommodityDetailsActivity_ViewBinding(T target, View source) {
    // The target is kept so that unbind can later clear the same fields it set here.
    this.target = target;

    // Each call looks up the id in source and casts it to the given class. The quoted field
    // description is used only in the error raised when the view is absent or of a different type.
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.tvSell = Utils.findRequiredViewAsType(source, R.id.tv_sell, "field 'tvSell'", TextView.class);
    target.tvCommoditName = Utils.findRequiredViewAsType(source, R.id.tv_commodit_name, "field 'tvCommoditName'", TextView.class);
    target.tvCommoditCode = Utils.findRequiredViewAsType(source, R.id.tv_commodit_code, "field 'tvCommoditCode'", TextView.class);
    target.tvCommoditPrice = Utils.findRequiredViewAsType(source, R.id.tv_commodit_price, "field 'tvCommoditPrice'", TextView.class);
    target.tvCommoditRise = Utils.findRequiredViewAsType(source, R.id.tv_commodit_rise, "field 'tvCommoditRise'", TextView.class);
    target.tvTurn = Utils.findRequiredViewAsType(source, R.id.tv_turn, "field 'tvTurn'", TextView.class);
    target.tvTurnList = Utils.findRequiredViewAsType(source, R.id.tv_turn_list, "field 'tvTurnList'", TextView.class);
    target.tvHistoryPrice = Utils.findRequiredViewAsType(source, R.id.tv_history_price, "field 'tvHistoryPrice'", TextView.class);
    // The field and id are both literally named textView; the id must exist in the layout under
    // that exact name.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    // rvBuy, rvNotice and rvSell are all bound as MyRecycleView, so the layout must declare that
    // class for each of these ids.
    target.rvBuy = Utils.findRequiredViewAsType(source, R.id.rv_buy, "field 'rvBuy'", MyRecycleView.class);
    // The price history is bound twice, once as a LineChart and once as a BarChart, under the
    // separate ids lc_price and bc_price.
    target.lcPrice = Utils.findRequiredViewAsType(source, R.id.lc_price, "field 'lcPrice'", LineChart.class);
    target.bcPrice = Utils.findRequiredViewAsType(source, R.id.bc_price, "field 'bcPrice'", BarChart.class);
    target.llHistoryPrice = Utils.findRequiredViewAsType(source, R.id.ll_history_price, "field 'llHistoryPrice'", LinearLayout.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    // wb_url is bound as a BridgeWebView here, whereas the delisting and show screens bind the
    // same id as a plain WebView.
    target.wbUrl = Utils.findRequiredViewAsType(source, R.id.wb_url, "field 'wbUrl'", BridgeWebView.class);
    target.rvNotice = Utils.findRequiredViewAsType(source, R.id.rv_notice, "field 'rvNotice'", MyRecycleView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.rlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'rlLoad'", LoadDataLayout.class);
    target.tvMaxPrice = Utils.findRequiredViewAsType(source, R.id.tv_max_price, "field 'tvMaxPrice'", TextView.class);
    target.tvMinPrice = Utils.findRequiredViewAsType(source, R.id.tv_min_price, "field 'tvMinPrice'", TextView.class);
    target.tvIssue = Utils.findRequiredViewAsType(source, R.id.tv_issue, "field 'tvIssue'", TextView.class);
    target.tvRemain = Utils.findRequiredViewAsType(source, R.id.tv_remain, "field 'tvRemain'", TextView.class);
    target.rvSell = Utils.findRequiredViewAsType(source, R.id.rv_sell, "field 'rvSell'", MyRecycleView.class);
    target.llBuySell = Utils.findRequiredViewAsType(source, R.id.ll_buy_sell, "field 'llBuySell'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared binding cannot be reused; a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here, so one added above must also be cleared
    // here or the activity keeps a reference to it.
    target.tvBuy = null;
    target.tvSell = null;
    target.tvCommoditName = null;
    target.tvCommoditCode = null;
    target.tvCommoditPrice = null;
    target.tvCommoditRise = null;
    target.tvTurn = null;
    target.tvTurnList = null;
    target.tvHistoryPrice = null;
    target.textView = null;
    target.llItem = null;
    target.rvBuy = null;
    target.lcPrice = null;
    target.bcPrice = null;
    target.llHistoryPrice = null;
    target.tvIntro = null;
    target.tvNotice = null;
    target.wbUrl = null;
    target.rvNotice = null;
    target.scrollView = null;
    target.rlLoad = null;
    target.tvMaxPrice = null;
    target.tvMinPrice = null;
    target.tvIssue = null;
    target.tvRemain = null;
    target.rvSell = null;
    target.llBuySell = null;

    // Dropping the target last lets the null check above catch any later unbind.
    this.target = null;
  }
}
