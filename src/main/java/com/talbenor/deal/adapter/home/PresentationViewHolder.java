/*
 * Holds the title TextView of one presentation row; its constructor has ButterKnife fill the
 * annotated field from the row view.
 */
package com.talbenor.deal.adapter.home;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbenor.deal.R;
import com.talbenor.deal.base.ViewHolder;

class PresentationViewHolder extends ViewHolder{

    @BindView(R.id.tv_titles)
    TextView tv_titles;

    public PresentationViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
