/*
 * Shows one commodity's detail screen: quote header, five-level buy and sell book, price history
 * charts, description HTML and a notice list. initData starts four independent HTTP loads and a
 * one-second timer whose ticks reach onHandleMessage and re-request the market quote, so the
 * header and order book refresh every second. Market responses land in priceData, which
 * updateBuySellData turns into fixed five-row lists and showTradeDialog hands to the trade popup.
 * History responses append to historyPrices, which is shared by reference with both chart marker
 * views and drawn by updateCharts. Tab clicks only toggle visibility, reloading notices or history
 * when their lists are still empty.
 */
package com.talbenor.deal.activity.commodity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.talbenor.deal.R;
import com.talbenor.deal.constant.IntentKeys;
import com.talbenor.deal.activity.information.InformationDetailsActivity;
import com.talbenor.deal.adapter.commodity.BuySellAdapter;
import com.talbenor.deal.adapter.commodity.NoticeAdapter;
import com.talbenor.deal.base.BaseActivity;
import com.talbenor.deal.bean.commodity.BuySellBean;
import com.talbenor.deal.bean.commodity.CommoditySendBean;
import com.talbenor.deal.bean.commodity.DynamicPriceBean;
import com.talbenor.deal.bean.commodity.DynamicPriceDataBean;
import com.talbenor.deal.bean.commodity.HistoryPriceBean;
import com.talbenor.deal.bean.commodity.HistoryPriceInfoBean;
import com.talbenor.deal.bean.event.OperateType;
import com.talbenor.deal.bean.home.NoticeDataBean;
import com.talbenor.deal.bean.home.NoticesListBean;
import com.talbenor.deal.bean.home.PickUpGoodsInfoBean;
import com.talbenor.deal.bean.home.PickUpGoodsInfoDataBean;
import com.talbenor.deal.callback.HttpCallback;
import com.talbenor.deal.callback.OperateListener;
import com.talbenor.deal.utils.PriceFormatter;
import com.talbenor.deal.utils.ToastUtils;
import com.talbenor.deal.http.HttpManager;
import com.talbenor.deal.weight.BuySellPopup;
import com.talbenor.deal.weight.DateValueFormatter;
import com.talbenor.deal.weight.DynamicMarkerView;
import com.talbenor.deal.weight.MyRecycleView;
import com.talbenor.deal.weight.RectangleMarkerView;
import com.talbenor.deal.weight.load.LoadDataLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as click, chart gesture and chart selection listener for itself. Most chart callbacks are
 * empty; only onChartGestureEnd does work.
 */
public class CommodityDetailsActivity extends BaseActivity implements View.OnClickListener, OnChartGestureListener, OnChartValueSelectedListener {
    /**
     * buyAdapter backs rvBuy and sellAdapter backs rvSell. Each is rebound to a different list on
     * every quote refresh.
     */
    private BuySellAdapter buyAdapter, sellAdapter;
    private XAxis lineXAxis, barXAxis;
    private BuySellPopup tradeDialog;
    /**
     * Always exactly five rows each after updateBuySellData runs; sellList is stored in reversed
     * order, numbers 5 down to 1.
     */
    private ArrayList<BuySellBean> sellList, buyList;
    /**
     * Null until the first successful market response, so a trade popup opened before then is
     * bound with null price data.
     */
    private DynamicPriceDataBean priceData;
    /**
     * Created once in initViews and only ever appended to; the marker views built in initListener
     * keep this same reference, so they see new points without being rebuilt.
     */
    private ArrayList<HistoryPriceBean> historyPrices;
    private ArrayList<NoticeDataBean> noticeList;
    private NoticeAdapter noticeAdapter;
    /**
     * Fires on its own background thread; cancelled and cleared in onDestroy.
     */
    private Timer refreshTimer;
    /**
     * Receives the timer's message 0 so the quote reload runs through onHandleMessage instead of
     * from the timer thread.
     */
    private WeakHandler handler = new WeakHandler(this);
    /**
     * Set only by a successful loadGoodsInfo response; also copied into commodity for the transfer
     * screen.
     */
    private PickUpGoodsInfoBean goodsInfo;
    /**
     * symbolCode and symbolName stay null until loadGoodsInfo succeeds, and showTradeDialog passes
     * whatever they hold at that moment.
     */
    private String symbolCode;
    private String symbolName;
    /**
     * Read from the launching intent and used for its symbol id by every request, so it must be
     * present when the screen opens.
     */
    private CommoditySendBean commodity;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.tv_commodit_name)
    TextView tvCommoditName;
    @BindView(R.id.tv_commodit_code)
    TextView tvCommoditCode;
    @BindView(R.id.tv_commodit_price)
    TextView tvCommoditPrice;
    @BindView(R.id.tv_commodit_rise)
    TextView tvCommoditRise;
    @BindView(R.id.tv_max_price)
    TextView tvMaxPrice;
    @BindView(R.id.tv_min_price)
    TextView tvMinPrice;
    @BindView(R.id.tv_issue)
    TextView tvIssue;
    @BindView(R.id.tv_remain)
    TextView tvRemain;
    @BindView(R.id.rv_buy)
    MyRecycleView rvBuy;
    @BindView(R.id.ll_buy_sell)
    LinearLayout llBuySell;
    @BindView(R.id.rv_sell)
    MyRecycleView rvSell;
    @BindView(R.id.lc_price)
    LineChart lcPrice;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.bc_price)
    BarChart bcPrice;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.tv_turn_list)
    TextView tvTurnList;
    @BindView(R.id.wb_url)
    BridgeWebView wbUrl;
    @BindView(R.id.rv_notice)
    MyRecycleView rvNotice;
    @BindView(R.id.tv_history_price)
    TextView tvHistoryPrice;

    @BindView(R.id.ll_history_price)
    LinearLayout llHistoryPrice;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.rl_load)
    LoadDataLayout rlLoad;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_sell)
    TextView tvSell;
    @BindView(R.id.tv_turn)
    TextView tvTurn;


    /**
     * Binds views, creates every list and adapter, and reads the intent extra. It must run before
     * initData and initListener, which use commodity, historyPrices and the adapters created here.
     */
    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        getSwipeBackLayout().setEdgeTrackingEnabled(0);
        commodity = (CommoditySendBean) getIntent().getSerializableExtra(IntentKeys.EXTRA_DATA);
        initTitleBar(false, "商品详情", null, null, 0, 0, null);

        noticeList = new ArrayList<>();
        noticeAdapter = new NoticeAdapter(R.layout.item_notice, noticeList);
        LinearLayoutManager myLayoutManager = new LinearLayoutManager(context);
        rvNotice.setLayoutManager(myLayoutManager);
        rvNotice.setAdapter(noticeAdapter);


        // The lists are created once and reused; later code clears or appends to them and never
        // replaces them.
        sellList = new ArrayList<>();
        historyPrices = new ArrayList<>();
        buyList = new ArrayList<>();
        // buyAdapter starts out bound to sellList and sellAdapter to buyList; the first quote
        // refresh rebinds each one through setNewData in updateBuySellData.
        buyAdapter = new BuySellAdapter(R.layout.item_buy_sell, sellList);
        // Vertical scrolling is refused so the five rows lay out in full and scrolling is left to
        // the surrounding ScrollView.
        LinearLayoutManager llManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvBuy.setLayoutManager(llManager);
        rvBuy.setAdapter(buyAdapter);

        sellAdapter = new BuySellAdapter(R.layout.item_buy_sell, buyList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvSell.setLayoutManager(linearLayoutManager);
        rvSell.setAdapter(sellAdapter);

    }

    /**
     * Any message, whatever its what value, triggers a fresh market request; with the timer this
     * means one request per second for as long as the timer runs.
     */
    @Override
    protected void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        loadMarketPrice();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_commodity_details;
    }

    /**
     * The four loads are started together and finish in any order; each callback only touches its
     * own views and fields.
     */
    @Override
    public void initData() {
        super.initData();

        loadMarketPrice();
        loadHistoryPrice();
        loadNotices();
        loadGoodsInfo();

        // First tick after 1000 ms, then every 1000 ms. The timer thread touches no views; it only
        // posts to handler.
        refreshTimer = new Timer();
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        }, 1000, 1000);

    }


    private void setTextBackground(TextView view, int res) {
        view.setBackgroundResource(res);
    }

    /**
     * Builds the popup lazily on first use and reuses it afterwards, rebinding it with the current
     * quote, the chosen row and symbol data before each show. type is 0 from the buy button, 1
     * from the sell button, 3 from a buyAdapter row and 2 from a sellAdapter row; data is null for
     * the two buttons.
     */
    private void showTradeDialog(BuySellBean data, int type) {
        if (tradeDialog == null) {
            tradeDialog = new BuySellPopup(context, titleText);
            tradeDialog.setFocusable(true);
        }
        tradeDialog.bind(priceData, data, type, symbolName, symbolCode, commodity.getSymbolid());
        tradeDialog.show();
    }


    /**
     * Requests the first page, offset 0 and up to 30 items, with type "0"; errors are ignored
     * silently.
     */
    private void loadNotices() {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("type", "0");
        paraMap.put("start", 0);
        paraMap.put("limit", 30);
        HttpManager.getInstance().getWithParams(context, "", false, "http://api.example/api/article/list/", NoticesListBean.class, paraMap, new HttpCallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {
            }

            @Override
            public void onSuccess(Object result) {
                // Any non-null result hides the load-state views, even if its status is not 1.
                if (result != null) {
                    rlLoad.hideStateViews();
                    NoticesListBean noticesListBean = (NoticesListBean) result;
                    if (noticesListBean.getStatus() == 1) {
                        // Appends rather than replaces, so a second call would duplicate items;
                        // onClick only calls this again while noticeList is empty. The item click
                        // handler reads noticeList by position, so the adapter must show this same
                        // list.
                        noticeList.addAll(noticesListBean.getData().getObjects());
                        noticeAdapter.setNewData(noticeList);
                    } else {
                        ToastUtils.showToast(context, noticesListBean.getMessage());
                    }
                }

            }
        });
    }

    /**
     * Shows load state 11 while the request runs. On error it shows state 14 only when the code
     * matches HttpManager.errorCode, otherwise hides the state views; either way it installs a
     * retry that simply calls this method again.
     */
    private void loadGoodsInfo() {
        rlLoad.setStateLayout(11);
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("id", commodity.getSymbolid());
        HttpManager.getInstance().getWithParams(context, "正在获取商品信息...", false, "http://api.example/api/symbol/detail/", PickUpGoodsInfoDataBean.class, paraMap, new HttpCallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                if (HttpManager.errorCode == errorCode) {
                    rlLoad.setStateLayout(14);
                } else {
                    rlLoad.hideStateViews();
                }
                rlLoad.setOnLoadDataClickListener(new LoadDataLayout.LoadDataClickListener() {
                    @Override
                    public void onRetry() {
                        loadGoodsInfo();
                    }
                });
            }

            @Override
            public void onSuccess(Object result) {
                rlLoad.hideStateViews();
                if (result != null) {
                    PickUpGoodsInfoDataBean goodsInfoDataBean = (PickUpGoodsInfoDataBean) result;
                    if (goodsInfoDataBean.getStatus() == 1) {
                        goodsInfo = goodsInfoDataBean.getData();
                        // Stored on commodity so the transfer button can serialize it later.
                        commodity.setGoodsInfoBean(goodsInfo);
                        if (!TextUtils.isEmpty(goodsInfo.getSymbolfullname())) {
                            tvCommoditName.setText(goodsInfo.getSymbolfullname());
                        }
                        // The code is written unconditionally, so a missing code still shows as
                        // parentheses around the value returned.
                        tvCommoditCode.setText("(" + goodsInfo.getSymbolcode() + ")");
                        symbolCode = goodsInfo.getSymbolcode();
                        symbolName = goodsInfo.getSymbolname();

                        if (!TextUtils.isEmpty(goodsInfo.getIssuenum())) {
                            tvIssue.setText(goodsInfo.getIssuenum());
                        }
                        if (!TextUtils.isEmpty(goodsInfo.getRemainder())) {
                            tvRemain.setText(goodsInfo.getRemainder());
                        }

                        if (!TextUtils.isEmpty(goodsInfo.getSymboldesc())) {
                            // JavaScript is disabled before loading the server-supplied
                            // description HTML.
                            wbUrl.getSettings().setJavaScriptEnabled(false);
                            // Injects an inline style into every img tag so that each image is
                            // capped at the WebView's width via max-width:100%.
                            String info = goodsInfo.getSymboldesc().replace("<img", "<img style=\"display:        ;max-width:100%;\"");
                            wbUrl.loadDataWithBaseURL(null, info, "text/html", "utf-8", null);
                        }

                    } else {
                        ToastUtils.showError(titleText, goodsInfoDataBean.getMessage());
                    }
                }
            }
        });

    }

    /**
     * Called once from initData and then on every timer tick; each failure shows an info toast, so
     * repeated failures produce one toast per second.
     */
    private void loadMarketPrice() {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("id", commodity.getSymbolid());
        HttpManager.getInstance().getWithParams(context, "", false, "http://api.example/api/symbol/market/", DynamicPriceBean.class, paraMap, new HttpCallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtils.showInfo(context, errorMsg);
            }

            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    DynamicPriceBean dynamicPriceBean = (DynamicPriceBean) result;
                    if (dynamicPriceBean.getStatus() == 1) {
                        priceData = dynamicPriceBean.getData();
                        if (!TextUtils.isEmpty(priceData.getNewprice()))
                            tvCommoditPrice.setText(PriceFormatter.format(priceData.getNewprice()));
                        // Rise line is the formatted absolute change, two spaces, then the percent
                        // value with a percent sign.
                        tvCommoditRise.setText(PriceFormatter.format(priceData.getDayRisenPrice()) + "  " + priceData.getDayRisenPercent() + "%");
                        // Only a strictly positive percent gets the first colour; zero and
                        // negative both get the green one. For example 1.5 shows the first colour,
                        // while 0 and -2 show green.
                        if (priceData.getDayRisenPercent() > 0) {
                            tvCommoditPrice.setTextColor(Color.parseColor("#E10B25"));
                            tvCommoditRise.setTextColor(Color.parseColor("#E10B25"));
                        } else {
                            tvCommoditPrice.setTextColor(Color.parseColor("#008000"));
                            tvCommoditRise.setTextColor(Color.parseColor("#008000"));
                        }
                        // Max price and day start share one label, min price and day end share the
                        // other, each as "a/b".
                        tvMaxPrice.setText(PriceFormatter.format(priceData.getDayMax()) + "/" + PriceFormatter.format(priceData.getDayStart()));
                        tvMinPrice.setText(PriceFormatter.format(priceData.getDayMin()) + "/" + PriceFormatter.format(priceData.getDayEnd()));
                        // Rebuilds the order book only after priceData has been replaced by this
                        // response.
                        updateBuySellData();
                    } else {
                        ToastUtils.showError(context, dynamicPriceBean.getMessage());
                    }
                }

            }
        });
    }

    /**
     * Rebuilds both sides from scratch on every quote: five placeholder rows per side, numbered 1
     * to 5, then overlays up to five levels from priceData. Rows with no matching level keep only
     * their number and state.
     */
    private void updateBuySellData() {
        sellList.clear();
        buyList.clear();

        // Sell rows get state 1, buy rows state 0 in the next loop.
        for (int i = 0; i < 5; i++) {
            BuySellBean buySellBean = new BuySellBean();
            buySellBean.setNumber(i + 1);
            buySellBean.setState(1);
            sellList.add(buySellBean);
        }
        for (int i = 0; i < 5; i++) {
            BuySellBean buySellBean = new BuySellBean();
            buySellBean.setNumber(i + 1);
            buySellBean.setState(0);
            buyList.add(buySellBean);
        }

        // Levels beyond the fifth are dropped. For example a sell group of 7 fills rows 1 to 5; a
        // sell group of 2 fills rows 1 and 2 and leaves rows 3 to 5 as placeholders.
        if (priceData != null) {
            if (priceData.getSellGroup() != null && priceData.getSellGroup().size() > 0) {
                for (int i = 0; i < priceData.getSellGroup().size(); i++) {
                    if (i >= 5) {
                        break;
                    }
                    sellList.get(i).setPendinggroupcount(priceData.getSellGroup().get(i).getPendinggroupcount());
                    sellList.get(i).setPendingordercount(priceData.getSellGroup().get(i).getPendingordercount());
                    sellList.get(i).setPendingorderprice(priceData.getSellGroup().get(i).getPendingorderprice());
                }
            }
            if (priceData.getBuyGroup() != null && priceData.getBuyGroup().size() > 0) {
                for (int i = 0; i < priceData.getBuyGroup().size(); i++) {
                    if (i >= 5) {
                        break;
                    }
                    buyList.get(i).setPendinggroupcount(priceData.getBuyGroup().get(i).getPendinggroupcount());
                    buyList.get(i).setPendingordercount(priceData.getBuyGroup().get(i).getPendingordercount());
                    buyList.get(i).setPendingorderprice(priceData.getBuyGroup().get(i).getPendingorderprice());
                }
            }
        }
        // After this buyAdapter shows buyList, which its onOperate listener also reads by
        // position, so a tap on row n opens the popup for buyList entry n.
        buyAdapter.setNewData(buyList);
        // Reversal puts sell row 5 at the top and row 1 at the bottom. sellAdapter's listener
        // reads sellList after this reversal, so tapped positions still match the displayed rows.
        Collections.reverse(sellList);
        sellAdapter.setNewData(sellList);
    }

    /**
     * Appends to historyPrices and redraws only when the response has at least one point; an empty
     * list leaves the charts on their no-data text.
     */
    private void loadHistoryPrice() {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("id", commodity.getSymbolid());
        HttpManager.getInstance().getWithParams(context, "", false, "http://api.example/api/symbol/history/", HistoryPriceInfoBean.class, paraMap, new HttpCallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtils.showInfo(context, errorMsg);

            }

            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    HistoryPriceInfoBean historyPriceInfoBean = (HistoryPriceInfoBean) result;

                    if (historyPriceInfoBean.getStatus() == 1) {
                        // This check is what guarantees updateCharts never runs with an empty
                        // list, which it relies on by reading element 0.
                        if (historyPriceInfoBean.getData().getObjects() != null && historyPriceInfoBean.getData().getObjects().size() > 0) {
                            historyPrices.addAll(historyPriceInfoBean.getData().getObjects());
                            updateCharts();
                        }
                    } else {
                        ToastUtils.showError(context, historyPriceInfoBean.getMessage());
                    }
                }

            }
        });
    }

    /**
     * Builds four line series (start, max, min, end per day) and one bar series (total count per
     * day) from historyPrices, using the list index as the x value. On first call it creates and
     * styles the data sets; on later calls it swaps values into the existing sets by index 0 to 3
     * and 0. It needs lineXAxis and barXAxis, which initListener assigns.
     */
    private void updateCharts() {
        YAxis leftLine = lcPrice.getAxisLeft();
        leftLine.removeAllLimitLines();
        // Both y axes start at 0 so the lines and bars are measured from zero rather than from the
        // lowest value.
        leftLine.setAxisMinimum(0f);

        leftLine.enableGridDashedLine(10f, 10f, 0f);
        leftLine.setDrawZeroLine(false);
        leftLine.setDrawLimitLinesBehindData(true);

        lcPrice.getAxisRight().setEnabled(false);

        YAxis leftBar = bcPrice.getAxisLeft();
        // Eight labels on the bar axis without forcing exact count; 15 percent space is kept above
        // the tallest bar.
        leftBar.setLabelCount(8, false);
        leftBar.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftBar.setSpaceTop(15f);
        leftBar.setAxisMinimum(0f);


        ArrayList<Entry> startEntries = new ArrayList<>();
        ArrayList<String> xes = new ArrayList<>();
        // Each running maximum starts from element 0 and is raised as the loops below walk the
        // list; element 0 is why the list must not be empty.
        float startMax = historyPrices.get(0).getDayStart();
        float highMax = historyPrices.get(0).getDayMax();
        float lowMax = historyPrices.get(0).getDayMin();
        float endMax = historyPrices.get(0).getDayEnd();
        int barChartMax = historyPrices.get(0).getTotalCount();

        for (int i = 0; i < historyPrices.size(); i++) {
            // Records each point's index as a string on the bean, matching the x value used in
            // every entry below.
            historyPrices.get(i).setX(i + "");

            startEntries.add(new Entry(i, historyPrices.get(i).getDayStart()));
            // The label keeps the second and third dash-separated parts, so a day string A-B-C is
            // shown as B-C; a day with fewer than three parts would throw here.
            String[] times = historyPrices.get(i).getDay().split("-");
            xes.add(times[1] + "-" + times[2]);

            if (historyPrices.get(i).getDayStart() > startMax) {
                startMax = historyPrices.get(i).getDayStart();
            }

            if (historyPrices.get(i).getTotalCount() > barChartMax) {
                barChartMax = historyPrices.get(i).getTotalCount();
            }
        }

        ArrayList<Entry> highEntries = new ArrayList<>();
        for (int i = 0; i < historyPrices.size(); i++) {
            highEntries.add(new Entry(i, historyPrices.get(i).getDayMax()));
            if (historyPrices.get(i).getDayMax() > highMax) {
                highMax = historyPrices.get(i).getDayMax();
            }
        }

        // One formatter over the same label list serves both x axes, so both charts show identical
        // labels for index i.
        DateValueFormatter dateValueFormatter = new DateValueFormatter(xes);
        lineXAxis.setValueFormatter(dateValueFormatter);
        barXAxis.setValueFormatter(dateValueFormatter);

        ArrayList<Entry> lowEntries = new ArrayList<>();
        for (int i = 0; i < historyPrices.size(); i++) {
            lowEntries.add(new Entry(i, historyPrices.get(i).getDayMin()));
            if (historyPrices.get(i).getDayMin() > lowMax) {
                lowMax = historyPrices.get(i).getDayMin();
            }
        }
        ArrayList<Entry> endEntries = new ArrayList<>();
        for (int i = 0; i < historyPrices.size(); i++) {
            endEntries.add(new Entry(i, historyPrices.get(i).getDayEnd()));
            if (historyPrices.get(i).getDayEnd() > endMax) {
                endMax = historyPrices.get(i).getDayEnd();
            }
        }

        // Reuse path: assumes the chart already holds exactly four line sets in the order start,
        // max, min, end as created below.
        if (lcPrice.getData() != null && lcPrice.getData().getDataSetCount() > 0) {
            LineDataSet startSet = (LineDataSet) lcPrice.getData().getDataSetByIndex(0);
            LineDataSet highSet = (LineDataSet) lcPrice.getData().getDataSetByIndex(1);
            LineDataSet lowSet = (LineDataSet) lcPrice.getData().getDataSetByIndex(2);
            LineDataSet endSet = (LineDataSet) lcPrice.getData().getDataSetByIndex(3);
            startSet.setValues(startEntries);
            highSet.setValues(highEntries);
            lowSet.setValues(lowEntries);
            endSet.setValues(endEntries);
            lcPrice.getData().notifyDataChanged();
            lcPrice.notifyDataSetChanged();
        } else {
            LineDataSet startSet = new LineDataSet(startEntries, "开");
            startSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            startSet.setColor(Color.parseColor("#EAA36A"));
            startSet.setLineWidth(1.5f);
            startSet.setCircleRadius(3f);
            startSet.setFillAlpha(0);
            startSet.setDrawCircles(false);
            startSet.setHighLightColor(Color.rgb(244, 117, 117));
            startSet.setDrawValues(false);

            LineDataSet highSet = new LineDataSet(highEntries, "高");
            highSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            highSet.setColor(Color.parseColor("#AFC6C8"));
            highSet.setLineWidth(1.5f);
            highSet.setCircleRadius(3f);
            highSet.setFillAlpha(0);
            highSet.setDrawCircles(false);
            highSet.setHighLightColor(Color.rgb(244, 117, 117));
            highSet.setDrawValues(false);

            LineDataSet lowSet = new LineDataSet(lowEntries, "低");
            lowSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            lowSet.setColor(Color.parseColor("#858F98"));
            lowSet.setCircleColor(Color.BLACK);
            lowSet.setLineWidth(1.5f);
            lowSet.setCircleRadius(3f);
            lowSet.setFillAlpha(0);
            lowSet.setDrawCircles(false);
            lowSet.setHighLightColor(Color.rgb(244, 117, 117));
            lowSet.setDrawValues(false);

            LineDataSet endSet = new LineDataSet(endEntries, "收");
            endSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            endSet.setColor(Color.parseColor("#F0453D"));
            endSet.setCircleColor(Color.BLACK);
            endSet.setLineWidth(1.5f);
            endSet.setCircleRadius(3f);
            endSet.setFillAlpha(0);
            endSet.setDrawCircles(false);
            endSet.setHighLightColor(Color.rgb(244, 117, 117));
            endSet.setDrawValues(false);

            // Takes the largest of the four series maxima. For maxima 120, 150, 90 and 130 the
            // result is 150, and the axis top becomes 650.
            float maxValue = startMax;
            float[] arr = new float[]{startMax, highMax, lowMax, endMax};
            for (int i = 0; i < arr.length; i++) {
                if (arr[i] > maxValue) {
                    maxValue = arr[i];
                }
            }
            // Axis tops are set only when the data sets are first created; the reuse path above
            // keeps whatever maxima were set then. With a largest total count of 40 the bar axis
            // top becomes 50.
            leftLine.setAxisMaximum(maxValue + 500);
            leftBar.setAxisMaximum(barChartMax + 10);

            // create a data object with the data sets
            LineData data = new LineData(startSet, highSet, lowSet, endSet);
            data.setValueTextColor(Color.BLACK);
            data.setValueTextSize(9f);

            // set data
            lcPrice.setData(data);
        }

        // One bar per day at the same index as the line entries, so both charts align by x.
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        for (int i = 0; i < historyPrices.size(); i++) {
            barEntries.add(new BarEntry(i, historyPrices.get(i).getTotalCount()));
        }
        if (bcPrice.getData() != null && bcPrice.getData().getDataSetCount() > 0) {
            BarDataSet set = (BarDataSet) bcPrice.getData().getDataSetByIndex(0);
            set.setValues(barEntries);
            bcPrice.getData().notifyDataChanged();
            bcPrice.notifyDataSetChanged();
        } else {
            BarDataSet set1 = new BarDataSet(barEntries, "成交数量");
            set1.setDrawIcons(false);

            set1.setColor(Color.parseColor("#f25936"));

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setBarWidth(0.9f);
            bcPrice.setData(data);
        }
        // Sets the line chart's legend form on every call, whether the data sets were new or
        // reused.
        lcPrice.getLegend().setForm(Legend.LegendForm.LINE);
    }

    /**
     * Configures both charts, their markers and all click handlers. It reads historyPrices,
     * noticeAdapter and both buy-sell adapters, so initViews must have run first.
     */
    @Override
    public void initListener() {
        super.initListener();
        lcPrice.setOnChartGestureListener(this);
        lcPrice.setOnChartValueSelectedListener(this);
        lcPrice.setDrawGridBackground(false);
        lcPrice.getDescription().setEnabled(false);
        lcPrice.setTouchEnabled(true);
        lcPrice.setDragEnabled(true);
        lcPrice.setScaleEnabled(true);
        lcPrice.setPinchZoom(false);
        // The marker gets the live historyPrices list, which later appends fill in.
        DynamicMarkerView markerView = new DynamicMarkerView(this, R.layout.layout_dynamic_marker_view, historyPrices);
        markerView.setChartView(lcPrice);
        lcPrice.setMarker(markerView);


        // lineXAxis and barXAxis are kept as fields because updateCharts attaches the date label
        // formatter to them.
        lineXAxis = lcPrice.getXAxis();
        lineXAxis.enableGridDashedLine(10f, 10f, 0f);
        lineXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        lineXAxis.setDrawAxisLine(false);
        lineXAxis.setDrawGridLines(false);
        // Granularity 1 keeps labels on whole indices, one per day, with about seven labels shown.
        lineXAxis.setGranularity(1f);
        lineXAxis.setLabelCount(7);

        bcPrice.setOnChartValueSelectedListener(this);
        bcPrice.setDrawBarShadow(false);
        bcPrice.setDrawValueAboveBar(true);
        bcPrice.getDescription().setEnabled(false);
        bcPrice.setMaxVisibleValueCount(6);
        bcPrice.setPinchZoom(false);
        bcPrice.setDrawGridBackground(false);
        barXAxis = bcPrice.getXAxis();
        barXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        barXAxis.setDrawGridLines(false);
        barXAxis.setGranularity(1f); // only intervals of 1 day
        barXAxis.setLabelCount(7);

        lcPrice.setNoDataText("暂无任何数据");
        lcPrice.setNoDataTextColor(Color.parseColor("#333333"));


        bcPrice.setNoDataText("暂无任何数据");
        bcPrice.setNoDataTextColor(Color.parseColor("#333333"));
        Legend l = bcPrice.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);


        // The bar marker shares the same historyPrices list as the line marker.
        RectangleMarkerView rectMarkerView = new RectangleMarkerView(this, R.layout.layout_rectangle_marker_view, historyPrices);
        rectMarkerView.setChartView(bcPrice);
        bcPrice.setMarker(rectMarkerView);

        tvTurn.setOnClickListener(this);
        tvTurnList.setOnClickListener(this);
        tvHistoryPrice.setOnClickListener(this);
        tvIntro.setOnClickListener(this);
        tvNotice.setOnClickListener(this);
        tvBuy.setOnClickListener(this);
        tvSell.setOnClickListener(this);

        // Opens the detail screen with the notice at the tapped position, relying on the adapter
        // showing noticeList itself.
        noticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<NoticeDataBean>() {
            @Override
            public void onItemClick(BaseQuickAdapter<NoticeDataBean, ? extends BaseViewHolder> baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(context, InformationDetailsActivity.class);
                intent.putExtra(IntentKeys.EXTRA_DATA, noticeList.get(position));
                startActivity(intent);
            }
        });

        // Row taps from buyAdapter open the popup with type 3 and the buyList entry at that
        // position; sellAdapter rows use type 2 and sellList.
        buyAdapter.setOperateListener(new OperateListener() {
            @Override
            public void onOperate(String from, int item, OperateType operateType) {
                showTradeDialog(buyList.get(item), 3);
            }
        });

        sellAdapter.setOperateListener(new OperateListener() {
            @Override
            public void onOperate(String from, int item, OperateType operateType) {
                showTradeDialog(sellList.get(item), 2);
            }
        });
    }

    /**
     * Two pairs of tabs toggle between views: description versus notices, and order book versus
     * history. Each tab does nothing when its view is already visible, so repeat taps neither
     * restyle nor reload.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_intro:
                // Making titleText focusable in touch mode keeps focus off the WebView that is
                // being shown.
                if (wbUrl.getVisibility() != View.VISIBLE) {
                    setTextBackground(tvIntro, R.drawable.tv_intro_select);
                    setTextBackground(tvNotice, R.drawable.tv_intro_unselect);
                    wbUrl.setVisibility(View.VISIBLE);
                    rvNotice.setVisibility(View.GONE);
                    titleText.setFocusable(true);
                    titleText.setFocusableInTouchMode(true);
                    titleText.requestLayout();
                }
                break;
            case R.id.tv_notice:
                if (rvNotice.getVisibility() != View.VISIBLE) {
                    // Reloads notices only when the list is still empty, as loadNotices appends to
                    // it.
                    if (noticeList == null || noticeList.size() == 0) {
                        loadNotices();
                    }
                    setTextBackground(tvNotice, R.drawable.tv_intro_select);
                    setTextBackground(tvIntro, R.drawable.tv_intro_unselect);
                    rvNotice.setVisibility(View.VISIBLE);
                    wbUrl.setVisibility(View.GONE);
                }
                break;
            // Buttons open the popup with no row selected: type 0 for buy, 1 for sell.
            case R.id.tv_buy:
                showTradeDialog(null, 0);
                break;
            case R.id.tv_sell:
                showTradeDialog(null, 1);
                break;
            case R.id.tv_turn:
                // Sends the goods info as a JSON string; before loadGoodsInfo succeeds this is
                // whatever commodity already held.
                Intent intent = new Intent(context, DirectionalTransferActivity.class);
                intent.putExtra(IntentKeys.EXTRA_DATA, JSON.toJSONString(commodity.getGoodsInfoBean()));
                startActivity(intent);
                break;
            case R.id.tv_turn_list:
                if (llBuySell.getVisibility() != View.VISIBLE) {
                    setTextBackground(tvTurnList, R.drawable.tv_turn_select);
                    setTextBackground(tvHistoryPrice, R.drawable.tv_turn_unselect);
                    llBuySell.setVisibility(View.VISIBLE);
                    llHistoryPrice.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_history_price:
                if (llHistoryPrice.getVisibility() != View.VISIBLE) {
                    // History is fetched again only when nothing has arrived yet. Both charts
                    // animate on every switch to this tab: 2500 ms along x for the lines, 3000 ms
                    // along y for the bars.
                    if (historyPrices == null || historyPrices.size() == 0) {
                        loadHistoryPrice();
                    }

                    lcPrice.animateX(2500);
                    bcPrice.animateY(3000);
                    setTextBackground(tvHistoryPrice, R.drawable.tv_turn_select);
                    setTextBackground(tvTurnList, R.drawable.tv_turn_unselect);
                    llHistoryPrice.setVisibility(View.VISIBLE);
                    llBuySell.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Timer is cancelled before the handler is cleared, so no new ticks are scheduled. Pending
     * messages are removed so no queued reload runs after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        refreshTimer.cancel();
        refreshTimer = null;
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    /**
     * Any gesture other than a single tap, such as a drag or zoom, clears the line chart's
     * highlight, so a marker only stays after a tap.
     */
    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

        if (lastPerformedGesture != ChartTouchListener.ChartGesture.SINGLE_TAP)
            lcPrice.highlightValues(null);
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {
    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {
    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {
    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
    }

    /**
     * Selection callbacks are required by the interface and left empty; the markers handle the
     * display of selected values.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {
    }
}
