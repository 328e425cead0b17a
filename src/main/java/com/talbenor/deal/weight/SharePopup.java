/*
 * Popup with two share items and a cancel item, built on BasePopup through getLayoutId, initView
 * and getPopupView. setShareData stores the title, link and text. Any tap first closes the popup.
 * Every item except cancel builds the same plain-text ACTION_SEND intent and opens the system
 * chooser.
 */
package com.talbenor.deal.weight;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.talbenor.deal.R;
import com.talbenor.deal.base.BasePopup;

/**
 * 分享弹窗: 微信好友 / 朋友圈, 经系统分享发出
 */
public class SharePopup extends BasePopup implements View.OnClickListener {
    private LinearLayout rootLayout;
    private String title, url, text;

    public SharePopup(Context context, View anchorView) {
        super(context, anchorView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_share;
    }

    @Override
    public void initView(View contentView) {
        rootLayout = (LinearLayout) contentView.findViewById(R.id.ll_popup);
        contentView.findViewById(R.id.tv_wechat_friends).setOnClickListener(this);
        contentView.findViewById(R.id.tv_wechat_circle).setOnClickListener(this);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    public void setShareData(String title, String url, String text, String imageUrl) {
        this.title = title;
        this.url = url;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        // Dismiss comes first, so the popup closes whichever item was tapped, cancel included.
        dismiss();
        if (v.getId() != R.id.tv_cancel) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
            // The body is the text, a newline, then the link; a null value shows as "null" through
            // string concatenation.
            intent.putExtra(Intent.EXTRA_TEXT, text + "\n" + url);
            // createChooser lets the user pick the receiving app, with the title as the chooser's
            // heading.
            context.startActivity(Intent.createChooser(intent, title));
        }
    }

    @Override
    public View getPopupView() {
        return rootLayout;
    }
}
