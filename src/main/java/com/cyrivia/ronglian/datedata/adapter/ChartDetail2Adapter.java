/*
 * Fills a monthly list in which each row shows the month, a count, its rate in parentheses and a
 * bar whose width is set from that rate. Only the first bean of each inner list is bound, so an
 * empty inner list cannot be shown. Holders are inflated from item_down, and the window manager is
 * used only to read the screen width that scales every bar.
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
import com.cyrivia.ronglian.datedata.entity.ChartDetail2;

import java.util.List;

public class ChartDetail2Adapter extends RecyclerView.Adapter<ChartDetail2Adapter.ChartDetail2ViewHolder> {
    private Context context;
    private List<List<ChartDetail2.DataBean.DetailDownListBean>> details;
    private WindowManager windowManager;

    public ChartDetail2Adapter(Context context, List<List<ChartDetail2.DataBean.DetailDownListBean>> details, WindowManager windowManager) {
        this.context = context;
        this.details = details;
        this.windowManager = windowManager;
    }

    /**
     * Keeps the month, number and percent views and the bar from item_down, so later binds need no
     * lookups.
     */
    class ChartDetail2ViewHolder extends RecyclerView.ViewHolder {
        TextView monthText, numberText, percentText;
        View bar;

        ChartDetail2ViewHolder(View view) {
            super(view);
            monthText = view.findViewById(R.id.month);
            numberText = view.findViewById(R.id.number);
            percentText = view.findViewById(R.id.percent);
            bar = view.findViewById(R.id.bar);
        }
    }

    @Override
    public ChartDetail2ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChartDetail2ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_down, parent, false));
    }

    @Override
    public void onBindViewHolder(ChartDetail2ViewHolder holder, int position) {
        holder.monthText.setText(details.get(position).get(0).getChase_month());
        holder.numberText.setText(details.get(position).get(0).getEffective_money_removeNum() + "");
        holder.percentText.setText("(" + details.get(position).get(0).getEffective_money_removeRate() + ")");
        // drop the trailing unit character so the rate can be parsed as a number
        String rate = details.get(position).get(0).getEffective_money_removeRate().substring(0, details.get(position).get(0).getEffective_money_removeRate().length() - 1);
        // The width is half the screen, rounded down, times the rate over 100, then cast to an
        // int. For example, on a 1440px screen a rate of 12.5 gives 720 * 12.5 / 100 = 90px. The
        // trimmed rate must parse as a double or this line throws.
        holder.bar.setLayoutParams(new FrameLayout.LayoutParams((int) (windowManager.getDefaultDisplay().getWidth() / 2 * Double.valueOf(rate) / 100.0), ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public int getItemCount() {
        return details.size();
    }
}
