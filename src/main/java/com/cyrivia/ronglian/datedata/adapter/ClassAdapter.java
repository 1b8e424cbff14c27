/*
 * Draws a row of class tabs that share the screen width equally, with the tab at the selected
 * index in dark text and the rest in grey. A tap only forwards the view and position to the
 * ItemClickListener. The highlight moves when the caller passes the new index to
 * setSelectedPosition, which rebinds every row.
 */
package com.cyrivia.ronglian.datedata.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrivia.ronglian.datedata.R;
import com.cyrivia.ronglian.datedata.entity.Xk;
import com.cyrivia.ronglian.datedata.listener.ItemClickListener;

import java.util.List;

public class ClassAdapter extends RecyclerView.Adapter<ClassAdapter.ClassViewHolder> {
    private Context context;
    private List<Xk.DataBean.ClassesBean> classes;
    private ItemClickListener listener;
    /**
     * Index of the highlighted tab. It starts at 0, so the first tab is highlighted before any
     * selection is made.
     */
    int selected = 0;
    private WindowManager windowManager;

    public ClassAdapter(Context context, List<Xk.DataBean.ClassesBean> classes, WindowManager windowManager) {
        this.context = context;
        this.classes = classes;
        this.windowManager = windowManager;
    }

    class ClassViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        ClassViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.name);
        }
    }

    @Override
    public ClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClassViewHolder(LayoutInflater.from(context).inflate(R.layout.item_class, parent, false));
    }

    /**
     * Rebinds all rows because both the old and the new tab change colour. An index outside the
     * list leaves every tab grey.
     */
    public void setSelectedPosition(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    /**
     * The click handler calls this listener without a null check, so it must be set before the
     * first tap.
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Sets each tab's colour, label, width and click handler. The division by classes.size()
     * cannot meet zero here, since an empty list makes getItemCount return 0 and nothing is bound.
     */
    @Override
    public void onBindViewHolder(ClassViewHolder holder, final int position) {
        if (position == selected) {
            holder.nameText.setTextColor(Color.parseColor("#222222"));
        } else {
            holder.nameText.setTextColor(Color.parseColor("#888888"));
        }
        // The layout params set next split the screen width evenly by integer division, e.g.
        // 1080px over 4 classes gives 270px per tab. Any remainder is left unused, and the height
        // is MATCH_PARENT.
        holder.nameText.setText(classes.get(position).getClass_name());
        // each tab takes an equal share of the screen width
        holder.itemView.setLayoutParams(new RelativeLayout.LayoutParams(windowManager.getDefaultDisplay().getWidth() / classes.size(), ViewGroup.LayoutParams.MATCH_PARENT));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return classes.size();
    }
}
