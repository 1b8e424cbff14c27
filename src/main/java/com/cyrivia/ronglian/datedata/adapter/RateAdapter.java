/*
 * Shows discount rates as a multi-select checklist and remembers which rows are ticked. The
 * checked list runs in parallel with rates, one Boolean per row, and the constructor fills it with
 * false. Each checkbox change writes its row's entry, and getCheckedStates hands that same list to
 * the caller.
 */
package com.cyrivia.ronglian.datedata.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.cyrivia.ronglian.datedata.R;
import com.cyrivia.ronglian.datedata.entity.Detail;

import java.util.ArrayList;
import java.util.List;

public class RateAdapter extends RecyclerView.Adapter<RateAdapter.RateViewHolder> {
    private Context context;
    private List<Detail.DataBean.RateBean> rates;
    /**
     * Indexed like rates and sized once in the constructor, so rates must not grow later. The
     * checked.get call at bind needs a matching entry for every position.
     */
    private List<Boolean> checked = new ArrayList<Boolean>();

    public RateAdapter(Context context, List<Detail.DataBean.RateBean> rates) {
        this.context = context;
        this.rates = rates;

        for (int i = 0; i < rates.size(); i++) {
            checked.add(i, false);
        }
    }

    class RateViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView rateText;
        CheckBox checkBox;

        RateViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.name);
            rateText = view.findViewById(R.id.rate);
            checkBox = view.findViewById(R.id.check);
        }
    }

    @Override
    public RateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RateViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rate, parent, false));
    }

    /**
     * Returns the live list, not a copy, so it reflects ticks made after the call, and a caller's
     * changes reach the next bind.
     */
    public List<Boolean> getCheckedStates() {
        return checked;
    }

    @Override
    public void onBindViewHolder(RateViewHolder holder, final int position) {
        holder.nameText.setText(rates.get(position).getDiscount_name());
        holder.rateText.setText(rates.get(position).getDiscount_rate() + "\u6298");
        // Holders are reused for other positions: the old listener is cleared, then the box shows
        // this row's stored state.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(checked.get(position));
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Stores the new state for this position, so a row that scrolls back and is
                // rebound from checked keeps its tick.
                if (b) {
                    checked.set(position, true);
                } else {
                    checked.set(position, false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return rates.size();
    }
}
