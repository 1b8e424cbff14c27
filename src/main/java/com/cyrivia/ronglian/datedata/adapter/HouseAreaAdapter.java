/*
 * Shows one row per entry of the outer list. Each row uses only the first bean of that entry's
 * inner list and fills the four text views of an item_up layout with its area type and three
 * hou_area values. HouseAreaHolder finds the views once per inflated row, and onBindViewHolder
 * sets their text on each bind.
 */
package com.cyrivia.ronglian.datedata.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrivia.ronglian.datedata.R;
import com.cyrivia.ronglian.datedata.entity.ChartDetail1;

import java.util.List;

public class HouseAreaAdapter extends RecyclerView.Adapter<HouseAreaAdapter.HouseAreaHolder> {
    private Context context;
    private List<List<ChartDetail1.DataBean.DetailUpListBean>> rows;

    public HouseAreaAdapter(Context context, List<List<ChartDetail1.DataBean.DetailUpListBean>> rows) {
        this.context = context;
        this.rows = rows;
    }

    @Override
    public HouseAreaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_up, parent, false);
        return new HouseAreaHolder(view);
    }


    @Override
    public void onBindViewHolder(HouseAreaHolder holder, final int position) {
        // Only index 0 of the inner list is used, so an empty inner list throws
        // IndexOutOfBoundsException, and extra beans are ignored.
        holder.typeView.setText(rows.get(position).get(0).getHou_area_type() + "");
        // hou_area_0 goes to the sale view, _1 to the sold view and _2 to the control view. The ""
        // concatenation renders numbers in Java's default form and null as "null".
        holder.saleView.setText(rows.get(position).get(0).getHou_area_0() + "");
        holder.soldView.setText(rows.get(position).get(0).getHou_area_1() + "");
        holder.controlView.setText(rows.get(position).get(0).getHou_area_2() + "");

    }

    @Override
    public int getItemCount() {
        // The row count is the size of the outer list passed to the constructor, kept by
        // reference.
        return rows.size();
    }

    class HouseAreaHolder extends RecyclerView.ViewHolder {
        TextView typeView;
        TextView saleView;
        TextView soldView;
        TextView controlView;

        HouseAreaHolder(View itemView) {
            super(itemView);
            typeView = itemView.findViewById(R.id.type);
            saleView = itemView.findViewById(R.id.sale);
            soldView = itemView.findViewById(R.id.sold);
            controlView = itemView.findViewById(R.id.control);
        }
    }

}
