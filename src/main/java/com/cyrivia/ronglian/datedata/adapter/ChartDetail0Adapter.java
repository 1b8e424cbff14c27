/*
 * Shows a list of monthly rows, each with a month label, a count, a rate in parentheses and a
 * horizontal bar whose width follows the rate. Each element of the outer list is itself a list,
 * and only its first bean is read, so no inner list may be empty. onCreateViewHolder inflates
 * item_down for each holder and onBindViewHolder fills it, using the window manager only to read
 * the screen width for the bar.
 */
package com.cyrivia.ronglian.datedata.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyrivia.ronglian.datedata.R;
import com.cyrivia.ronglian.datedata.entity.ChartDetail0;

import java.util.List;

public class ChartDetail0Adapter extends RecyclerView.Adapter<ChartDetail0Adapter.ChartDetail0ViewHolder> {
    private Context context;
    private List<List<ChartDetail0.DataBean.DetailDownListBean>> details;
    private WindowManager windowManager;

    public ChartDetail0Adapter(Context context, List<List<ChartDetail0.DataBean.DetailDownListBean>> details, WindowManager windowManager) {
        this.context = context;
        this.details = details;
        this.windowManager = windowManager;
    }

    /**
     * Finds the four views of item_down once so that binding does not search the layout again.
     */
    class ChartDetail0ViewHolder extends RecyclerView.ViewHolder {
        TextView monthText, numberText, percentText;
        View bar;

        ChartDetail0ViewHolder(View view) {
            super(view);
            monthText = view.findViewById(R.id.month);
            numberText = view.findViewById(R.id.number);
            percentText = view.findViewById(R.id.percent);
            bar = view.findViewById(R.id.bar);
        }
    }

    @Override
    public ChartDetail0ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChartDetail0ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_down, parent, false));
    }

    @Override
    public void onBindViewHolder(ChartDetail0ViewHolder holder, int position) {
        holder.monthText.setText(details.get(position).get(0).getChase_month());
        holder.numberText.setText(details.get(position).get(0).getApart_num_removeNum() + "");
        holder.percentText.setText("(" + details.get(position).get(0).getApart_num_removeRate() + ")");
        // drop the trailing unit character so the rate can be parsed as a number
        String rate = details.get(position).get(0).getApart_num_removeRate().substring(0, details.get(position).get(0).getApart_num_removeRate().length() - 1);
        // Bar width is half the screen width times the rate as a percentage, and the half is taken
        // by integer division first: a 1080px screen and a rate of 25 give 540 * 25 / 100 = 135px.
        // The rate must be non-empty and numeric once trimmed, or the bind throws.
        holder.bar.setLayoutParams(new FrameLayout.LayoutParams((int) (windowManager.getDefaultDisplay().getWidth() / 2 * Double.valueOf(rate) / 100.0), ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public int getItemCount() {
        return details.size();
    }
}
