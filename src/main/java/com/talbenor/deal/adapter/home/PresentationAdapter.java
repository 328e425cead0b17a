/*
 * Lists plain titles. items holds strings, and each row uses the item_presentation layout, wrapped
 * by createViewHolder in a PresentationViewHolder. bindView then casts that holder back and writes
 * the string at the row's position into its title view, in dark gray.
 */
package com.talbenor.deal.adapter.home;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.talbenor.deal.R;
import com.talbenor.deal.base.BaseHolderAdapter;
import com.talbenor.deal.base.ViewHolder;

import java.util.List;

public class PresentationAdapter  extends BaseHolderAdapter {

    public PresentationAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_presentation;
    }

    @Override
    public ViewHolder createViewHolder(View layout) {
        return new PresentationViewHolder(layout);

    }

    @Override
    public void bindView(int position, View layout, ViewHolder viewholder) {
        PresentationViewHolder holder = (PresentationViewHolder) viewholder;
        String title = (String) items.get(position);
        // A null title leaves the text the reused view last showed, but the color is still set.
        if (title != null) {
            holder.tv_titles.setText(title);
        }
        holder.tv_titles.setTextColor(Color.parseColor("#333333"));

    }
}
