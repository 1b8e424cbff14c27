/*
 * Builds the rows of a monthly detail list: the month, a count, the rate wrapped in parentheses,
 * and a bar sized by that rate. The data is a list of lists in which only the first bean of each
 * inner list is used, so every inner list needs at least one bean. Rows come from item_down, and
 * the window manager is kept only to read the screen width when bars are sized.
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
import com.cyrivia.ronglian.datedata.entity.ChartDetail1;

import java.util.List;

public class ChartDetail1Adapter extends RecyclerView.Adapter<ChartDetail1Adapter.ChartDetail1ViewHolder> {
    private Context context;
    private List<List<ChartDetail1.DataBean.DetailDownListBean>> details;
    private WindowManager windowManager;

    public ChartDetail1Adapter(Context context, List<List<ChartDetail1.DataBean.DetailDownListBean>> details, WindowManager windowManager) {
        this.context = context;
        this.details = details;
        this.windowManager = windowManager;
    }

    /**
     * Holds the month, number and percent texts and the bar view, found once in item_down.
     */
    class ChartDetail1ViewHolder extends RecyclerView.ViewHolder {
        TextView monthText, numberText, percentText;
        View bar;

        ChartDetail1ViewHolder(View view) {
            super(view);
            monthText = view.findViewById(R.id.month);
            numberText = view.findViewById(R.id.number);
            percentText = view.findViewById(R.id.percent);
            bar = view.findViewById(R.id.bar);
        }
    }

    @Override
    public ChartDetail1ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChartDetail1ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_down, parent, false));
    }

    @Override
    public void onBindViewHolder(ChartDetail1ViewHolder holder, int position) {
        holder.monthText.setText(details.get(position).get(0).getChase_month());
        holder.numberText.setText(details.get(position).get(0).getHou_area_removeNum() + "");
        holder.percentText.setText("(" + details.get(position).get(0).getHou_area_removeRate() + ")");
        // drop the trailing unit character so the rate can be parsed as a number
        String rate = details.get(position).get(0).getHou_area_removeRate().substring(0, details.get(position).get(0).getHou_area_removeRate().length() - 1);
        // Width in pixels is screen width / 2 (integer) * rate / 100, truncated to an int. For
        // example, a 720px screen with a rate of 40 gives 360 * 40 / 100 = 144px. An empty rate
        // string throws on the line above, and a non-numeric one throws here.
        holder.bar.setLayoutParams(new FrameLayout.LayoutParams((int) (windowManager.getDefaultDisplay().getWidth() / 2 * Double.valueOf(rate) / 100.0), ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public int getItemCount() {
        return details.size();
    }
}
