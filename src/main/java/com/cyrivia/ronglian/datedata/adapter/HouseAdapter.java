/*
 * Renders a grid of house units, colouring each live unit by its sale status and opening a screen
 * for that status on tap. Status 0, 1 and 2 select the saleable, sold and control backgrounds, and
 * SaleableActivity, SoldActivity and ControlActivity, each given the unit's sid as a string extra
 * named sid. Rows marked as deleted are drawn as blank grey cells with no click action.
 */
package com.cyrivia.ronglian.datedata.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrivia.ronglian.datedata.R;
import com.cyrivia.ronglian.datedata.activity.xiaokong.ControlActivity;
import com.cyrivia.ronglian.datedata.activity.xiaokong.SaleableActivity;
import com.cyrivia.ronglian.datedata.activity.xiaokong.SoldActivity;
import com.cyrivia.ronglian.datedata.entity.Xk100;

import java.util.List;

public class HouseAdapter extends RecyclerView.Adapter<HouseAdapter.HouseViewHolder> {
    private Context context;
    private List<Xk100.DataBean.HousesBean> houses;

    public HouseAdapter(Context context, List<Xk100.DataBean.HousesBean> houses) {
        this.context = context;
        this.houses = houses;
    }

    class HouseViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        HouseViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.name);
        }
    }

    @Override
    public HouseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HouseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_floor, parent, false));
    }

    @Override
    public void onBindViewHolder(HouseViewHolder holder, final int position) {
        // Only rows whose is_deleted is 0 get a label, a background and a click handler. Other rows
        // are put back to the blank look of a new row.
        if (houses.get(position).getIs_deleted() == 0) {
            // The label is the third dash-separated part of hou_no, so 3-2-1502 gives 1502. hou_no
            // needs at least two dashes, or this throws ArrayIndexOutOfBoundsException.
            holder.nameText.setText(houses.get(position).getHou_no().split("-")[2]);
            // A status other than 0, 1 or 2 sets no background here, so the cell keeps whatever
            // background the reused view last had.
            switch (houses.get(position).getStatus()) {
                case 0:
                    holder.itemView.setBackgroundResource(R.drawable.back_saleablecount);
                    break;
                case 1:
                    holder.itemView.setBackgroundResource(R.drawable.back_soldcount);
                    break;
                case 2:
                    holder.itemView.setBackgroundResource(R.drawable.back_controlcount);
                    break;
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Status is read again from the list at click time rather than at bind, and a
                    // status outside 0 to 2 makes the tap do nothing.
                    switch (houses.get(position).getStatus()) {
                        case 0:
                            // The sid is turned into a String before it goes into the intent, so
                            // the receiving screen reads it as a string extra.
                            context.startActivity(new Intent(context, SaleableActivity.class).putExtra("sid", houses.get(position).getSid() + ""));
                            break;
                        case 1:
                            context.startActivity(new Intent(context, SoldActivity.class).putExtra("sid", houses.get(position).getSid() + ""));
                            break;
                        case 2:
                            context.startActivity(new Intent(context, ControlActivity.class).putExtra("sid", houses.get(position).getSid() + ""));
                            break;
                    }
                }
            });
        } else {
            // All three resets are needed because this holder may have shown a live unit before.
            holder.nameText.setText("");
            holder.itemView.setBackgroundColor(Color.parseColor("#EEEEEE"));
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return houses.size();
    }
}
