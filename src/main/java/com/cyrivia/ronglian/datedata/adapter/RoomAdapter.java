/*
 * Each item_room row writes the bean's hou_no, hou_area, hou_price and hou_total as text.
 * RoomHolder caches the four text views once per inflated row. A click turns the bean's sid into a
 * String extra for the opened screen, and setData swaps the backing list and redraws every row.
 */
package com.cyrivia.ronglian.datedata.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrivia.ronglian.datedata.R;
import com.cyrivia.ronglian.datedata.activity.xiaokong.SaleableActivity;
import com.cyrivia.ronglian.datedata.entity.Xk200;

import java.util.List;

/**
 * One row per house in the list given at construction or through setData. Tapping a row opens
 * SaleableActivity for that house.
 */
public class RoomAdapter extends RecyclerView.Adapter<RoomAdapter.RoomHolder> {
    private Context context;
    private List<Xk200.DataBean.HousesBean> houses;

    public RoomAdapter(Context context, List<Xk200.DataBean.HousesBean> houses) {
        this.context = context;
        this.houses = houses;
    }

    @Override
    public RoomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_room, parent, false);
        return new RoomHolder(view);
    }


    @Override
    public void onBindViewHolder(RoomHolder holder, final int position) {
        // Each value becomes text through "" concatenation. A number shows in Java's default form,
        // for example 89.5 stays "89.5", and null shows as "null".
        holder.numberView.setText(houses.get(position).getHou_no() + "");
        holder.areaView.setText(houses.get(position).getHou_area() + "");
        holder.priceView.setText(houses.get(position).getHou_price() + "");
        holder.totalView.setText(houses.get(position).getHou_total() + "");

        // A new listener replaces the earlier one on every bind, so a recycled row opens the house
        // it currently displays.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sid travels as a String extra, for example 17 becomes "17". A receiver that
                // reads it with getIntExtra would get its default value instead.
                context.startActivity(new Intent(context, SaleableActivity.class).putExtra("sid", houses.get(position).getSid() + ""));
            }
        });

    }

    @Override
    public int getItemCount() {
        return houses.size();
    }

    /**
     * The list reference is replaced, not copied, and notifyDataSetChanged then rebinds every
     * visible row.
     */
    public void setData(List<Xk200.DataBean.HousesBean> houses) {
        this.houses = houses;
        notifyDataSetChanged();
    }

    class RoomHolder extends RecyclerView.ViewHolder {
        TextView numberView;
        TextView areaView;
        TextView priceView;
        TextView totalView;

        RoomHolder(View itemView) {
            super(itemView);
            numberView = itemView.findViewById(R.id.no);
            areaView = itemView.findViewById(R.id.area);
            priceView = itemView.findViewById(R.id.price);
            totalView = itemView.findViewById(R.id.total);
        }
    }

}
