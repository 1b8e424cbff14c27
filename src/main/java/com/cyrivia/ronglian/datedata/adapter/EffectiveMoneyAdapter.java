/*
 * Shows one row per entry of the outer list. Each row reads only the first bean of that entry's
 * inner list and writes its area type and three effective_money values into the four text views of
 * an item_up layout. EffectiveMoneyHolder resolves the views once per inflated row, and
 * onBindViewHolder writes them each time a position is bound.
 */
package com.cyrivia.ronglian.datedata.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrivia.ronglian.datedata.R;
import com.cyrivia.ronglian.datedata.entity.ChartDetail2;

import java.util.List;

public class EffectiveMoneyAdapter extends RecyclerView.Adapter<EffectiveMoneyAdapter.EffectiveMoneyHolder> {
    private Context context;
    private List<List<ChartDetail2.DataBean.DetailUpListBean>> rows;

    public EffectiveMoneyAdapter(Context context, List<List<ChartDetail2.DataBean.DetailUpListBean>> rows) {
        this.context = context;
        this.rows = rows;
    }

    @Override
    public EffectiveMoneyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_up, parent, false);
        return new EffectiveMoneyHolder(view);
    }


    @Override
    public void onBindViewHolder(EffectiveMoneyHolder holder, final int position) {
        // Element 0 is the only bean read, so an empty inner list throws
        // IndexOutOfBoundsException, and later beans in the same inner list are never displayed.
        holder.typeView.setText(rows.get(position).get(0).getHou_area_type() + "");
        // effective_money_0 goes to the sale view, _1 to the sold view and _2 to the control view.
        // A null value shows as "null" because of the "" concatenation.
        holder.saleView.setText(rows.get(position).get(0).getEffective_money_0() + "");
        holder.soldView.setText(rows.get(position).get(0).getEffective_money_1() + "");
        holder.controlView.setText(rows.get(position).get(0).getEffective_money_2() + "");

    }

    @Override
    public int getItemCount() {
        // Counts outer entries only. The list is the caller's own reference, with no setter here.
        return rows.size();
    }

    class EffectiveMoneyHolder extends RecyclerView.ViewHolder {
        TextView typeView;
        TextView saleView;
        TextView soldView;
        TextView controlView;

        EffectiveMoneyHolder(View itemView) {
            super(itemView);
            typeView = itemView.findViewById(R.id.type);
            saleView = itemView.findViewById(R.id.sale);
            soldView = itemView.findViewById(R.id.sold);
            controlView = itemView.findViewById(R.id.control);
        }
    }

}
