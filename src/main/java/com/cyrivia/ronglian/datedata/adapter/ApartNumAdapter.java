/*
 * Shows one row per entry of the outer list. Each row reads only the first bean of that entry's
 * inner list and writes its area type and three apartment counts into the four text views of an
 * item_up layout. ApartNumHolder looks the views up once per inflated row, and onBindViewHolder
 * fills them again each time a position is bound or rebound.
 */
package com.cyrivia.ronglian.datedata.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrivia.ronglian.datedata.R;
import com.cyrivia.ronglian.datedata.entity.ChartDetail0;

import java.util.List;

public class ApartNumAdapter extends RecyclerView.Adapter<ApartNumAdapter.ApartNumHolder> {
    private Context context;
    private List<List<ChartDetail0.DataBean.DetailUpListBean>> rows;

    public ApartNumAdapter(Context context, List<List<ChartDetail0.DataBean.DetailUpListBean>> rows) {
        this.context = context;
        this.rows = rows;
    }

    @Override
    public ApartNumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_up, parent, false);
        return new ApartNumHolder(view);
    }


    @Override
    public void onBindViewHolder(ApartNumHolder holder, final int position) {
        // Only element 0 of the inner list is read, so an empty inner list throws
        // IndexOutOfBoundsException, and any further beans in it are not shown. Concatenating with
        // "" turns a null value into the text "null".
        holder.typeView.setText(rows.get(position).get(0).getHou_area_type()+"");
        // The suffixes map in order: apart_num_0 goes to the sale view, _1 to the sold view and _2
        // to the control view.
        holder.saleView.setText(rows.get(position).get(0).getApart_num_0()+"");
        holder.soldView.setText(rows.get(position).get(0).getApart_num_1()+"");
        holder.controlView.setText(rows.get(position).get(0).getApart_num_2()+"");

    }

    @Override
    public int getItemCount() {
        // The row count follows the outer list, which the constructor keeps by reference, so the
        // adapter sees edits the caller makes to that same list.
        return rows.size();
    }

    class ApartNumHolder extends RecyclerView.ViewHolder {
        TextView typeView;
        TextView saleView;
        TextView soldView;
        TextView controlView;

        ApartNumHolder(View itemView) {
            super(itemView);
            typeView = itemView.findViewById(R.id.type);
            saleView = itemView.findViewById(R.id.sale);
            soldView = itemView.findViewById(R.id.sold);
            controlView = itemView.findViewById(R.id.control);
        }
    }

}
