/*
 * Presents discount entries as a single-choice radio list. The selected field holds the one chosen
 * index. Checking a row's radio button writes its position there and rebinds all rows, so only
 * that row stays checked. Callers read the choice through getSelectedPosition.
 */
package com.cyrivia.ronglian.datedata.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cyrivia.ronglian.datedata.R;
import com.cyrivia.ronglian.datedata.entity.Detail;

import java.util.List;

public class HoldAdapter extends RecyclerView.Adapter<HoldAdapter.HoldViewHolder> {
    private Context context;
    private List<Detail.DataBean.HoldBean> holds;
    /**
     * Defaults to 0, so the first row starts checked even before the user picks one.
     */
    int selected = 0;

    public HoldAdapter(Context context, List<Detail.DataBean.HoldBean> holds) {
        this.context = context;
        this.holds = holds;
    }

    /**
     * Returns an index into the holds list given to the constructor, or 0 if no row was ever
     * checked.
     */
    public int getSelectedPosition() {
        return selected;
    }

    class HoldViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        RadioButton radio;

        HoldViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.name);
            radio = view.findViewById(R.id.radio);
        }
    }

    @Override
    public HoldViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HoldViewHolder(LayoutInflater.from(context).inflate(R.layout.item_hold, parent, false));
    }

    @Override
    public void onBindViewHolder(HoldViewHolder holder, final int position) {
        holder.nameText.setText(holds.get(position).getDiscount_name());
        // Checked state is set on every bind because holders are reused for other positions.
        // The old position's listener is cleared first, so setting the state does not fire it.
        holder.radio.setOnCheckedChangeListener(null);
        if (position == selected) {
            holder.radio.setChecked(true);
        } else {
            holder.radio.setChecked(false);
        }
        holder.radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only a check moves the selection and false events are ignored. The rebind that
                // follows unchecks the previous row while its listener is detached.
                if (b) {
                    selected = position;
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return holds.size();
    }
}
