/*
 * Shows one notice passed in the launching Intent: its title and creation time go into two text
 * views, and its HTML content is rendered in a WebView. Nothing is fetched here, and if the extra
 * is missing the screen keeps its layout defaults.
 */
package com.talbenor.deal.activity.information;

import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbenor.deal.R;
import com.talbenor.deal.base.BaseActivity;
import com.talbenor.deal.bean.home.NoticeDataBean;
import com.talbenor.deal.session.LoginNavigator;

public class InformationDetailsActivity extends BaseActivity {

    private NoticeDataBean noticeData;
    @BindView(R.id.tv_information_title)
    TextView tvInformationTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.wb_url)
    WebView wbUrl;

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        initTitleBar(false, "资讯详情", null, null, 0, 0, null);
        // The cast assumes the extra under LoginNavigator.extraKey was put as a NoticeDataBean; a
        // null extra skips all the filling below.
        noticeData = (NoticeDataBean) getIntent().getSerializableExtra(LoginNavigator.extraKey);
        if (noticeData != null) {
            if (!TextUtils.isEmpty(noticeData.getTitle())) {
                tvInformationTitle.setText(noticeData.getTitle());
            }
            if (!TextUtils.isEmpty(noticeData.getCreatetime())) {
                tvTime.setText(noticeData.getCreatetime());
            }
            if (!TextUtils.isEmpty(noticeData.getContent())) {
                wbUrl.getSettings().setJavaScriptEnabled(true);
                // Inserts a style attribute after every literal "<img" so each image is capped at
                // the WebView's width; uppercase "<IMG" tags are not matched.
                String data = noticeData.getContent().replace("<img", "<img style=\"" + "display:" +
                        "        ;" + "max-width:100%;\"");
                wbUrl.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_information_details;
    }
}
