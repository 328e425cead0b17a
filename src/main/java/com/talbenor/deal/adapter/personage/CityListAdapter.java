/*
 * Shows a list of cities in a RecyclerView, with one inflated item_city row per entry, writing
 * each city's full name and forwarding taps on the name to an ItemOperateCallback. RecyclerView
 * calls onCreateViewHolder and onBindViewHolder, which delegate to createCityViewHolder and
 * bindCity. The city list is held by reference and can be replaced through setCities, which
 * redraws every row.
 */
package com.talbenor.deal.adapter.personage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbenor.deal.R;
import com.talbenor.deal.callback.ItemOperateCallback;
import com.talbenor.deal.bean.personage.CityBean;

import java.util.ArrayList;

/**
 * Function：城市列表
 */
public class CityListAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<CityBean> cities;
    public ItemOperateCallback itemClickListener;

    public CityListAdapter(Context context, ArrayList<CityBean> cities) {
        this.context = context;
        this.cities = cities;
    }

    public CityViewHolder createCityViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout_* attributes on the row's root view are
        // not turned into layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_city, null);
        return new CityViewHolder(view);
    }

    public void bindCity(CityViewHolder viewHolder, int position) {
        // The click listener is replaced on every bind and captures the position passed in, so the
        // callback receives that bind-time position and null as its third argument.
        if (cities != null && cities.size() > 0) {
            viewHolder.tv_city.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemOperate(v, position, null);
                    }
                }
            });

            if (cities.get(position).getFullName() != null) {
                viewHolder.tv_city.setText(cities.get(position).getFullName());
            }
        }
    }

    public void setOnItemClickListener(ItemOperateCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setCities(ArrayList<CityBean> data) {
        this.cities = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both count as zero rows, so bindCity is never called for
        // either.
        return (null != cities && cities.size() != 0 ? cities.size() : 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCity((CityViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCityViewHolder(parent, viewType);
    }


    class CityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_city)
        TextView tv_city;

        public CityViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
