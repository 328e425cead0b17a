/*
 * Base ListView adapter that reuses row views through a holder. getView inflates getLayoutId only
 * for new rows, lets createHolder pick out the row's views, and stores the holder as the row's
 * tag. A recycled row reuses its tag, and bindHolder fills the row for each position.
 */
package com.talbenor.deal.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 适配器
 */
public abstract class HolderAdapter<T> extends BaseAdapter {
    protected List<T> items;
    protected Context context;

    public HolderAdapter(Context context, List<T> items){
        this.items = items;
        this.context = context;
    }

    public abstract int getLayoutId();
    public abstract ItemHolder createHolder(View view);
    public abstract void bindHolder(int position,View view,ItemHolder holder);

    /**
     * Keeps the given list reference rather than a copy, then refreshes the attached list.
     */
    public void setItems(List<T> items){
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return items != null && items.size() != 0 ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        if (convertView == null){
            // Inflated without a parent, so the row layout's root layout params are not applied.
            convertView = LayoutInflater.from(context).inflate(getLayoutId(), null);
            holder = createHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ItemHolder) convertView.getTag();
        }
        bindHolder(position,convertView,holder);
        return convertView;
    }
}
