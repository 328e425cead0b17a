/*
 * Provides a list-backed adapter for Android list views in which subclasses supply the row layout,
 * build a holder for each inflated row and fill a row for a position. getView inflates a row only
 * when no recycled view is passed in, and stores the holder as that view's tag. On reuse it reads
 * the holder back, so createViewHolder runs once per row view while bindView runs for every
 * position displayed.
 */
package com.talbenor.deal.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 基类Adapter，子类提供item布局、创建holder并绑定数据
 */
public abstract class BaseHolderAdapter<T> extends BaseAdapter {
    protected List<T> items;
    protected Context context;

    public BaseHolderAdapter(Context context, List<T> items) {
        this.items = items;
        this.context = context;
    }

    public abstract int getItemLayoutId();

    public abstract ViewHolder createViewHolder(View convertView);

    public abstract void bindView(int position, View itemView, ViewHolder holder);

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero rows, so getView is not asked for any.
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(getItemLayoutId(), parent, false);
            holder = createViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindView(position, convertView, holder);
        return convertView;
    }
}
