/*
 * Builds the personal-account tab: a four-column grid of ten service shortcuts, a right-side
 * settings drawer, and a header showing the user's name, account and six fund figures. initView
 * binds the views, registers with EventBus and builds the grid. initListener relies on the adapter
 * and bound views that initView creates, so it needs initView to have run first. Fund figures come
 * from a network request, with a local database row as the fallback, while name and account come
 * from UserInfoStore; both are reloaded on resume, when the tab becomes visible and on
 * pull-to-refresh. Logout goes through a confirmation dialog, a server call and clearUserData,
 * which wipes stored session data and resets the labels.
 */
package com.talbenor.deal.fragment.personage;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.talbenor.deal.R;
import com.talbenor.deal.session.LoginNavigator;
import com.talbenor.deal.session.PreferenceHelper;
import com.talbenor.deal.session.UserInfoStore;
import com.talbenor.deal.activity.personage.AboutWeActivity;
import com.talbenor.deal.activity.personage.BankCardInfoActivity;
import com.talbenor.deal.activity.personage.EditPasswordActivity;
import com.talbenor.deal.activity.personage.FundRecordActivity;
import com.talbenor.deal.activity.personage.IfDoneRecordActivity;
import com.talbenor.deal.activity.personage.IntroduceRecordActivity;
import com.talbenor.deal.activity.personage.KnockdownPriceRecordActivity;
import com.talbenor.deal.activity.personage.LookTextActivity;
import com.talbenor.deal.activity.personage.PayActivity;
import com.talbenor.deal.activity.personage.PersonageInfoActivity;
import com.talbenor.deal.activity.personage.PickUpGoodsRecordActivity;
import com.talbenor.deal.activity.personage.ReceivingAddressActivity;
import com.talbenor.deal.activity.personage.ShareActivity;
import com.talbenor.deal.activity.personage.ShippingSpaceRecordActivity;
import com.talbenor.deal.activity.personage.SubscriptionRecordActivity;
import com.talbenor.deal.activity.personage.WithdrawActivity;
import com.talbenor.deal.adapter.home.ServiceAdapter;
import com.talbenor.deal.application.SampleApplicationLike;
import com.talbenor.deal.base.BaseFragment;
import com.talbenor.deal.base.BaseResponse;
import com.talbenor.deal.bean.event.MessageEvent;
import com.talbenor.deal.bean.home.ServiceBean;
import com.talbenor.deal.bean.personage.BankCardInfoBean;
import com.talbenor.deal.bean.personage.UserFundBean;
import com.talbenor.deal.bean.personage.UserFundDataBean;
import com.talbenor.deal.bean.personage.UserInfoBean;
import com.talbenor.deal.callback.HttpCallback;
import com.talbenor.deal.utils.AppVersionHelper;
import com.talbenor.deal.utils.DisplayUtils;
import com.talbenor.deal.utils.PriceFormatter;
import com.talbenor.deal.utils.RefreshHelper;
import com.talbenor.deal.utils.ToastUtils;
import com.talbenor.deal.http.HttpManager;
import com.talbenor.deal.weight.CircleImageView;
import com.talbenor.deal.weight.CommonDialog;
import com.talbenor.deal.weight.DividerItemDecoration;
import com.talbenor.deal.weight.MyRecycleView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonageFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Kept so onDestroy can release the ButterKnife bindings made in initView.
     */
    Unbinder unbinder;
    TextView tvAboutWe;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    /**
     * Header inflated into the NavigationView in initListener; tvEditPassword, tvBook,
     * tvExitLogin, tvVersion and tvAboutWe are its children, so they stay null until that
     * inflation.
     */
    private View headerView;
    private TextView tvEditPassword;
    private TextView tvBook;
    private TextView tvExitLogin;
    private TextView tvVersion;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.iv_head_portrait)
    CircleImageView ivHeadPortrait;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    //服务集合
    private ArrayList<ServiceBean> serviceList;
    //服务Adapter
    private ServiceAdapter serviceAdapter;
    //退出登录确认对话框
    private CommonDialog exitDialog;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.ll_withdraw)
    LinearLayout llWithdraw;
    //个人信息
    private UserInfoBean userInfo;
    //资金
    private UserFundBean userFund;
    @BindView(R.id.navigation)
    NavigationView navigation;
    /**
     * Built on the first result that reports no bound card, then reused for every later show.
     */
    private AlertDialog bankCardDialog;
    @BindView(R.id.rv_service)
    MyRecycleView rvService;
    @BindView(R.id.tl_refresh)
    TwinklingRefreshLayout tlRefresh;
    @BindView(R.id.tv_account_number)
    TextView tvAccountNumber;
    @BindView(R.id.tv_frost)
    TextView tvFrost;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_market_value)
    TextView tvMarketValue;
    @BindView(R.id.tv_profit_and_loss)
    TextView tvProfitAndLoss;
    @BindView(R.id.tv_property)
    TextView tvProperty;
    @BindView(R.id.tv_usable)
    TextView tvUsable;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.v_line)
    View v_line;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personage;
    }

    @Override
    public void initView() {
        // Must come first: every @BindView field used below is null until this binding.
        unbinder = ButterKnife.bind(this, rootView);
        // Pairs with the unregister in onDestroy; without it onEvent never receives the
        // personageExitLogin event.
        EventBus.getDefault().register(this);

        serviceList = new ArrayList<>();
        // Indexes 0 to 9 each get a fixed title and icon. These titles are the keys the item click
        // listener in initListener switches on, so a title changed here without the matching case
        // there leaves that tile doing nothing.
        for (int i = 0; i < 10; i++) {
            ServiceBean bean = new ServiceBean();
            switch (i) {
                case 0:
                    bean.setTitle("个人信息");
                    bean.setOperationPicture(R.mipmap.icon_personage);
                    break;
                case 1:
                    bean.setTitle("银行信息");
                    bean.setOperationPicture(R.mipmap.icon_bank);
                    break;
                case 2:
                    bean.setTitle("应价成交记录");
                    bean.setOperationPicture(R.mipmap.icon_order_record);
                    break;
                case 3:
                    bean.setTitle("资金流水");
                    bean.setOperationPicture(R.mipmap.icon_journal_account_of_capital);
                    break;
                case 4:
                    bean.setTitle("挂单成交记录");
                    bean.setOperationPicture(R.mipmap.icon_entry_orders);
                    break;
                case 5:
                    bean.setTitle("认购记录");
                    bean.setOperationPicture(R.mipmap.icon_subscription_record_ic);
                    break;
                case 6:
                    bean.setTitle("介绍记录");
                    bean.setOperationPicture(R.mipmap.icon_rebate);
                    break;
                case 7:
                    bean.setTitle("仓位记录");
                    bean.setOperationPicture(R.mipmap.icon_shipping_space);
                    break;
                case 8:
                    bean.setTitle("提货记录");
                    bean.setOperationPicture(R.mipmap.icon_pick_up_goods_record);
                    break;
                case 9:
                    bean.setTitle("收货地址");
                    bean.setOperationPicture(R.mipmap.icon_receiving);
                    break;
                default:
                    break;
            }

            serviceList.add(bean);
        }

        serviceAdapter = new ServiceAdapter(R.layout.item_service, serviceList);
        // Four columns, so the ten tiles fill two full rows and a third row holding two.
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        rvService.setLayoutManager(manager);
        rvService.addItemDecoration(new DividerItemDecoration(context));
        rvService.setAdapter(serviceAdapter);

        // Integer division happens before the multiply: a 1080 px screen gives 1080 / 4 = 270,
        // times 2 = 540 px, and any remainder is dropped, so a 1081 px screen also gives 540.
        int width = DisplayUtils.getScreenWidth(context) / 4 * 2;
        // One pixel tall, so the view draws as a thin line; the 24 bottom margin is in pixels, not
        // dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, 1);
        params.bottomMargin = 24;
        v_line.setLayoutParams(params);

        // Pull-to-refresh reloads both sources. loadUserFund closes the refresh in both of its
        // callbacks, and loadUserInfo finishes synchronously.
        RefreshHelper.setupRefresh(context, tlRefresh, new com.lcodecore.tkrefreshlayout.RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                loadUserInfo();
                loadUserFund();
            }

        });
    }

    @Override
    public void initListener() {
        super.initListener();

        // inflateHeaderView adds a new header on every call, so this setup is meant to run once
        // per view.
        headerView = navigation.inflateHeaderView(R.layout.layout_navigation_setting);

        tvBook = headerView.findViewById(R.id.tv_book);
        tvEditPassword = headerView.findViewById(R.id.tv_edit_password);
        tvExitLogin = headerView.findViewById(R.id.tv_exit_login);
        tvVersion = headerView.findViewById(R.id.tv_version);
        tvAboutWe = headerView.findViewById(R.id.tv_about_we);
        // The version name is read at runtime through AppVersionHelper and prefixed with V.
        tvVersion.setText("当前版本: V"+ AppVersionHelper.getVersionName(context));

        // Dispatch goes by the tapped tile's title rather than its position, so the grid order can
        // change without touching this switch.
        serviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<ServiceBean>() {
            @Override
            public void onItemClick(BaseQuickAdapter<ServiceBean, ? extends BaseViewHolder> adapter, View view, int position) {
                Intent intent;
                switch (serviceList.get(position).getTitle()) {
                    case "仓位记录":
                        intent = new Intent(context, ShippingSpaceRecordActivity.class);
                        startActivity(intent);
                        break;
                    case "介绍记录":
                        intent = new Intent(context, IntroduceRecordActivity.class);
                        startActivity(intent);
                        break;
                    case "返利记录":
                        ToastUtils.showInfo(context, "开发中,敬请期待");
                        break;
                    case "奖励记录":
                        ToastUtils.showInfo(context, "开发中,敬请期待");
                        break;
                    case "提货记录":
                        intent = new Intent(context, PickUpGoodsRecordActivity.class);
                        startActivity(intent);
                        break;
                    case "应价成交记录":
                        intent = new Intent(context, KnockdownPriceRecordActivity.class);
                        startActivity(intent);
                        break;
                    case "资金流水":
                        intent = new Intent(context, FundRecordActivity.class);
                        startActivity(intent);
                        break;
                    case "挂单成交记录":
                        intent = new Intent(context, IfDoneRecordActivity.class);
                        startActivity(intent);
                        break;
                    case "认购记录":
                        intent = new Intent(context, SubscriptionRecordActivity.class);
                        startActivity(intent);
                        break;
                    case "收货地址":
                        intent = new Intent(context, ReceivingAddressActivity.class);
                        startActivity(intent);
                        break;
                    case "个人信息":
                        intent = new Intent(context, PersonageInfoActivity.class);
                        startActivity(intent);
                        break;
                    case "银行信息":
                        intent = new Intent(context, BankCardInfoActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
        // All of these go through onClick below; the drawer entries come from headerView, so these
        // registrations must follow the findViewById lookups above.
        ivHeadPortrait.setOnClickListener(this);
        ivMenu.setOnClickListener(this);
        tvBook.setOnClickListener(this);
        tvEditPassword.setOnClickListener(this);
        tvExitLogin.setOnClickListener(this);
        llPay.setOnClickListener(this);
        llWithdraw.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        tvAboutWe.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Drawer entries close the drawer before navigating or showing a dialog, so it is not left
        // open when the user comes back.
        switch (v.getId()) {
            case R.id.iv_head_portrait://头像
                intent = new Intent(context, PersonageInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_menu://导航菜单
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.iv_share://分享
                intent = new Intent(context, ShareActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_pay://充值
                intent = new Intent(context, PayActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_withdraw://提现
                // Withdrawal does not open directly: the server must first report whether a bank
                // card is bound.
                checkBankCardAndWithdraw();
                break;
            case R.id.tv_book://风险揭示书
                drawerLayout.closeDrawers();
                intent = new Intent(context, LookTextActivity.class);
                intent.putExtra("title", "风险揭示书");
                // LookTextActivity receives the title and the riskDisclosure marker under
                // LoginNavigator.reserveKey.
                intent.putExtra(LoginNavigator.reserveKey, "riskDisclosure");
                startActivity(intent);
                break;
            case R.id.tv_edit_password://修改密码
                drawerLayout.closeDrawers();
                intent = new Intent(context, EditPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_exit_login://退出登录
                drawerLayout.closeDrawers();
                showExitLoginDialog();
                break;
            case R.id.tv_about_we:
                drawerLayout.closeDrawers();
                intent = new Intent(context, AboutWeActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bindings and the EventBus registration made in initView, so the bus stops
        // delivering to this fragment once it is destroyed.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because clearUserData writes to TextViews.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event != null) {
            // Only personageExitLogin is handled and other strings are ignored; getData() must not
            // return null, since a switch on a null String throws NullPointerException.
            switch (event.getData()) {
                case "personageExitLogin":
                    // Passing personageExitLogin stops clearUserData from posting a further event
                    // in reply to this one.
                    clearUserData("personageExitLogin");
                    break;
            }
        }
    }

    /**
     * 清除用户数据
     *
     * @param exitType 退出类型  personageExitLogin 个人页面退出登录
     */
    private void clearUserData(String exitType) {
        // Clears in-memory data, the stored user, cached fund rows, the login preference and
        // pending login navigation, then resets the labels. The reset is needed because
        // showUserFund and loadUserInfo only overwrite labels when they have data, so old figures
        // would otherwise stay on screen.
        userInfo = null;
        userFund = null;
        UserInfoStore.saveUser(null);
        SampleApplicationLike.getDaoSession().getUserFundBeanDao().deleteAll();
        PreferenceHelper.put(context, PreferenceHelper.LOGIN_KEY, "");
        LoginNavigator.clearPending();
        // Any exitType other than personageExitLogin broadcasts exitLogin to other subscribers, as
        // logout does by passing exitLogin. A clear triggered by the personageExitLogin event
        // skips the broadcast. A null exitType throws here.
        if (!exitType.equals("personageExitLogin")) {
            EventBus.getDefault().post(new MessageEvent("exitLogin"));
        }
        tvProperty.setText("资产：0");
        tvMarketValue.setText("市值：0");
        tvUsable.setText("可用：0");
        tvFrost.setText("冻结：0");
        tvProfitAndLoss.setText("盈亏：0");
        tvIntegral.setText("积分：0");
        tvUserName.setText("欢迎,");
        tvAccountNumber.setText("账号: ");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fund request is started first because it is asynchronous; user info is read
        // synchronously from UserInfoStore.
        loadUserFund();
        loadUserInfo();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads whenever the tab is reported visible, in addition to the reload in onResume, so
        // both paths can ask for the same data.
        if (isVisibleToUser) {
            loadUserFund();
            loadUserInfo();
        }
    }

    /**
     * 加载用户资金信息
     */
    private void loadUserFund() {
        HttpManager.getInstance()
                .getWithParams(context, "", false, "http://server.example/api/account/findUserAccountInfo/",
                        UserFundDataBean.class, null, new HttpCallback() {
                            @Override
                            public void onError(int code, String message) {
                                // Falls back to the row cached under key 1 by a past successful
                                // load; greenDAO's load returns null when no such row exists, and
                                // showUserFund then leaves the labels unchanged.
                                userFund = SampleApplicationLike.getDaoSession().getUserFundBeanDao().load(1L);
                                showUserFund();
                                // The refresh is finished only under the tlRefresh.d() check. The
                                // same check ends both callbacks, so a pull-to-refresh is closed
                                // whether the request fails or succeeds.
                                if (tlRefresh.d()) {
                                    tlRefresh.finishRefreshing();
                                }
                                ToastUtils.showError(context, message);
                            }

                            @Override
                            public void onSuccess(Object bean) {
                                // A null bean skips the update entirely, leaving userFund as it
                                // was before the request, though the display and refresh steps
                                // below still run.
                                if (bean != null) {
                                    UserFundDataBean fundBean = (UserFundDataBean) bean;
                                    // Status 1 marks success. The new data becomes the only cached
                                    // row, because deleteAll runs before insert, and the error
                                    // paths read it back with load(1L).
                                    if (fundBean.getStatus() == 1) {
                                        userFund = fundBean.getData();
                                        // Status 1 with null data sets userFund to null and keeps
                                        // the old cache; showUserFund then changes nothing.
                                        if (userFund != null) {
                                            SampleApplicationLike.getDaoSession().getUserFundBeanDao().deleteAll();
                                            SampleApplicationLike.getDaoSession().getUserFundBeanDao().insert(userFund);
                                        }
                                    } else {
                                        // Any other status falls back to the cache, as a network
                                        // error does, but also warns with the server's message.
                                        userFund = SampleApplicationLike.getDaoSession().getUserFundBeanDao().load(1L);
                                        ToastUtils.showWarning(context, fundBean.getMessage());
                                    }
                                }
                                showUserFund();
                                if (tlRefresh.d()) {
                                    tlRefresh.finishRefreshing();
                                }
                            }
                        });
    }

    /**
     * 显示用户资金信息
     */
    private void showUserFund() {
        // Each figure is replaced only when its string is non-empty, so a missing field keeps
        // whatever the label showed before, such as the zero set by clearUserData. Every figure,
        // points included, goes through PriceFormatter.
        if (userFund != null) {
            if (!TextUtils.isEmpty(userFund.getAsset())) {
                tvProperty.setText("资产：" + PriceFormatter.format(userFund.getAsset()));
            }

            if (!TextUtils.isEmpty(userFund.getMarketValue())) {
                tvMarketValue.setText("市值：" + PriceFormatter.format(userFund.getMarketValue()));
            }

            if (!TextUtils.isEmpty(userFund.getUsableMoney())) {
                tvUsable.setText("可用：" + PriceFormatter.format(userFund.getUsableMoney()));
            }

            if (!TextUtils.isEmpty(userFund.getFreezeMoney())) {
                tvFrost.setText("冻结：" + PriceFormatter.format(userFund.getFreezeMoney()));
            }

            if (!TextUtils.isEmpty(userFund.getProfitLossMoney())) {
                tvProfitAndLoss.setText("盈亏：" + PriceFormatter.format(userFund.getProfitLossMoney()));
            }

            if (!TextUtils.isEmpty(userFund.getSumPoints())) {
                tvIntegral.setText("积分：" + PriceFormatter.format(userFund.getSumPoints()));
            }
        }
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        // Reads the locally stored user rather than the network; a null result leaves the name and
        // account labels as they were.
        userInfo = UserInfoStore.loadUser();
        if (userInfo != null) {
            tvUserName.setText("欢迎," + userInfo.getCname());
            tvAccountNumber.setText("账号: " + userInfo.getMobile());
        }
    }

    /**
     * 检测银行卡并提现
     */
    private void checkBankCardAndWithdraw() {
        // Unlike loadUserFund, this request shows a progress message while it waits.
        HttpManager.getInstance()
                .get(context, "数据获取中...", true,
                "https://server.example/api/capital/findUserCapitalInfo/", BankCardInfoBean.class, new HttpCallback() {
                    @Override
                    public void onError(int code, String message) {
                        ToastUtils.showError(context, message);
                    }

                    @Override
                    public void onSuccess(Object bean) {
                        if (bean != null) {
                            BankCardInfoBean bankCardInfoBean = (BankCardInfoBean) bean;
                            if (bankCardInfoBean.getStatus() == 1) {
                                // An inner status of 0 means no card is bound, so the bind dialog
                                // opens with the capital account id; any other inner status goes
                                // on to WithdrawActivity.
                                if (bankCardInfoBean.getData().getStatus() == 0) {//未绑定卡
                                    showBindBankCardDialog(bankCardInfoBean.getData().getCapitalaccountID());
                                } else {
                                    // The withdrawal screen gets the usable balance from the last
                                    // fund load; when userFund is null, the bean keeps whatever
                                    // value the server returned.
                                    if (userFund != null) {
                                        bankCardInfoBean.getData().setUsableMoney(userFund.getUsableMoney());
                                    }
                                    Intent intentWithdrawActivity = new Intent(context, WithdrawActivity.class);
                                    intentWithdrawActivity.putExtra(LoginNavigator.extraKey, bankCardInfoBean.getData());
                                    startActivity(intentWithdrawActivity);
                                }
                            } else {
                                // An outer status other than 1 only shows a warning and opens
                                // nothing; a null bean is ignored without any message.
                                ToastUtils.showWarning(context, bankCardInfoBean.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 显示绑定银行卡对话框
     */
    private void showBindBankCardDialog(final String capitalAccountId) {
        // Built once and reused. The button listeners keep the capitalAccountId of the call that
        // created the dialog, and later calls only show it again.
        if (bankCardDialog == null) {
            bankCardDialog =
                    new AlertDialog.Builder(context).setTitle("提示").setMessage("您还未绑定银行卡，请绑定银行卡后进行提现.")
                            .setNegativeButton("返回", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    bankCardDialog.dismiss();
                                }
                            }).setPositiveButton("绑定银行卡", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Passes the bank card screen the usable balance when known, the
                            // user's name, the Withdraw marker under reserveKey and the capital
                            // account id.
                            Intent intent = new Intent(context, BankCardInfoActivity.class);
                            if (userFund != null) {
                                intent.putExtra("usableMoney", userFund.getUsableMoney());
                            }
                            intent.putExtra("userName", userInfo.getCname());
                            intent.putExtra(LoginNavigator.reserveKey, "Withdraw");
                            intent.putExtra("capitalaccountID", capitalAccountId);
                            startActivity(intent);
                            bankCardDialog.dismiss();
                        }
                    }).create();
        }
        bankCardDialog.show();
    }

    /**
     * 显示退出登录确认对话框
     */
    private void showExitLoginDialog() {
        // Created on first use and reused for later logouts, so setData and buildDialog run only
        // once.
        if (exitDialog == null) {
            exitDialog = new CommonDialog(context);
            exitDialog.setData("退出登录", "退出账号登录则不能正常使用部分功能，您确定要退出？", "取消", "确定退出", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming dismisses the dialog first, then starts the server logout.
                    exitDialog.dismiss();
                    PersonageFragment.this.logout();
                }
            });

            exitDialog.buildDialog();
        }
        exitDialog.show();
    }

    /**
     * 退出登录
     */
    private void logout() {
        // Local data is cleared only after the server answers with status 1. On a network error or
        // any other status the user stays logged in and sees the message.
        HttpManager.getInstance()
                .post(context, "退出登录中...", true, "http://server.example/api/user/logout/", BaseResponse.class,
                        null, new HttpCallback() {
                            @Override
                            public void onError(int code, String message) {
                                ToastUtils.showError(context, message);
                            }

                            @Override
                            public void onSuccess(Object bean) {
                                if (bean != null) {
                                    BaseResponse response = (BaseResponse) bean;
                                    if (response.getStatus() == 1) {
                                        // exitLogin differs from personageExitLogin, so
                                        // clearUserData also posts the exitLogin event to other
                                        // subscribers.
                                        clearUserData("exitLogin");
                                    } else {
                                        ToastUtils.showWarning(context, response.getMessage());
                                    }
                                }
                            }
                        });
    }

}
