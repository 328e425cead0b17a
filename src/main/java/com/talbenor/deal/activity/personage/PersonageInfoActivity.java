/*
 * Shows the signed-in user's profile, taken from the local store when present and otherwise
 * fetched from the server. initViews binds the views and sets the title, then either renders the
 * stored UserInfoBean or calls loadUserInfo. A successful fetch is saved to UserInfoStore before
 * showUserInfo fills the text views, so later visits skip the request. initData makes the back
 * label close the screen.
 */
package com.talbenor.deal.activity.personage;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbenor.deal.R;
import com.talbenor.deal.callback.RequestCallback;
import com.talbenor.deal.base.BaseActivity;
import com.talbenor.deal.bean.personage.UserBean;
import com.talbenor.deal.bean.personage.UserInfoBean;
import com.talbenor.deal.utils.ToastUtils;
import com.talbenor.deal.http.HttpManager;
import com.talbenor.deal.session.UserInfoStore;

public class PersonageInfoActivity extends BaseActivity {

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_service_number)
    TextView tvServiceNumber;
    @BindView(R.id.tv_merchants_type)
    TextView tvMerchantsType;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_black)
    TextView tvBlack;

    /**
     * Holds the profile read from UserInfoStore in initViews; null means nothing was stored, and
     * that triggers the network fetch.
     */
    private UserInfoBean userInfo;


    /**
     * A null bean is ignored, and each text view is set only when its value is non-empty, so blank
     * fields keep whatever the layout already shows.
     */
    private void showUserInfo(UserInfoBean bean) {
        if (bean == null) {
            return;
        }
        if (!TextUtils.isEmpty(bean.getMobile())) {
            tvPhoneNumber.setText(bean.getMobile());
        }
        if (!TextUtils.isEmpty(bean.getCname())) {
            tvUserName.setText(bean.getCname());
        }
        if (!TextUtils.isEmpty(bean.getCertificatesCode())) {
            tvIdCard.setText(bean.getCertificatesCode());
        }
        if (!TextUtils.isEmpty(bean.getCenterUser())) {
            tvServiceNumber.setText(bean.getCenterUser());
        }
        if (!TextUtils.isEmpty(bean.getCreateTime())) {
            tvTime.setText(bean.getCreateTime());
        }
        if (!TextUtils.isEmpty(bean.getType())) {
            // Codes "2", "3" and "4" each get their own label, while "5" and any other non-empty
            // code share the default label, so "7" shows the same text as "5".
            switch (bean.getType()) {
                case "2":
                    tvMerchantsType.setText("市代客户");
                    break;
                case "3":
                    tvMerchantsType.setText("区代客户");
                    break;
                case "4":
                    tvMerchantsType.setText("办事处客户");
                    break;
                case "5":
                    tvMerchantsType.setText("个人客户");
                    break;
                default:
                    tvMerchantsType.setText("个人客户");
                    break;
            }
        }
    }

    private void loadUserInfo() {
        // No request parameters are sent, and the reply is parsed into UserBean and handed to the
        // callback as an Object.
        HttpManager.getInstance().getWithParams(context, "个人信息获取中...", true, "https://server.example/api/user/findUserBasic/", UserBean.class, null, new RequestCallback() {
            @Override
            public void onError(int status, String errorMsg) {
                ToastUtils.showMessage(titleText, errorMsg);
            }

            @Override
            public void onSuccess(Object obj) {
                if (obj == null) {
                    return;
                }
                UserBean bean = (UserBean) obj;
                // Status 1 marks success; any other status shows the server's message as an error
                // toast and leaves the views untouched.
                if (bean.getStatus() == 1) {
                    if (bean.getData() == null) {
                        return;
                    }
                    if (bean.getData() == null) {
                        return;
                    }
                    // Saving before display means the next visit takes the stored path in
                    // initViews instead of requesting again.
                    UserInfoStore.saveUser(bean.getData());
                    showUserInfo(bean.getData());
                } else {
                    ToastUtils.showError(titleText, bean.getMessage());
                }
            }
        });
    }


    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        initTitleBar(false, "个人信息", null, null, 0, 0, null);
        // The store is checked first, and the request runs only when it returns null.
        userInfo = UserInfoStore.loadUser();
        if (userInfo != null) {
            showUserInfo(userInfo);
        } else {
            loadUserInfo();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personage_infos;
    }

    @Override
    public void initData() {
        super.initData();
        tvBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
