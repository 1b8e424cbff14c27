/*
 * Lists one row per day with the day label, its case count and a bar whose length grows with the
 * count. Bars are sized from the screen width read through the window manager. setMonths swaps in
 * a new list and rebinds every row.
 */
package com.cyrivia.ronglian.datedata.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrivia.ronglian.datedata.R;
import com.cyrivia.ronglian.datedata.entity.Month;

import java.util.List;

public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthViewHolder> {
    private List<Month.DataBean> months;
    private Context context;
    private WindowManager windowManager;

    public MonthAdapter(Context context, List<Month.DataBean> months, WindowManager windowManager) {
        this.context = context;
        this.months = months;
        this.windowManager = windowManager;
    }

    class MonthViewHolder extends RecyclerView.ViewHolder {
        TextView dayText;
        TextView numberText;
        View bar;

        MonthViewHolder(View view) {
            super(view);
            dayText = view.findViewById(R.id.day);
            numberText = view.findViewById(R.id.number);
            bar = view.findViewById(R.id.bar);
        }
    }

    @Override
    public MonthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MonthViewHolder(LayoutInflater.from(context).inflate(R.layout.item_month, parent, false));
    }

    @Override
    public void onBindViewHolder(MonthViewHolder holder, int position) {
        holder.dayText.setText(months.get(position).getCase_day());
        holder.numberText.setText(months.get(position).getCase_num() + "");

        // the bar reaches full length at 50 cases and scales linearly below that
        if (months.get(position).getCase_num() >= 50) {
            // Full length is screen width * 24 / 41 in integer steps, so 1080 * 24 = 25920, and
            // 25920 / 41 = 632px. The height is a fixed 30px.
            holder.bar.setLayoutParams(new LinearLayout.LayoutParams(windowManager.getDefaultDisplay().getWidth() * 24 / 41, 30));
        } else {
            // Evaluated left to right as integers, so 20 cases on a 1080px screen give 632 * 20 /
            // 50 = 252px, with 252.8 truncated.
            holder.bar.setLayoutParams(new LinearLayout.LayoutParams(windowManager.getDefaultDisplay().getWidth() * 24 / 41 * months.get(position).getCase_num() / 50, 30));
        }
    }

    /**
     * Stores the passed list itself rather than a copy, so later changes to it show up on the next
     * bind.
     */
    public void setMonths(List<Month.DataBean> months) {
        this.months = months;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return months.size();
    }
}
