/*
 * Lists child type entries, each with a name, an image loaded through Glide, and either a case
 * count or an edit icon. Every clickable view in a row reports to one ItemClickListener with the
 * clicked view and the position bound at that time. The receiver tells name, count and edit clicks
 * apart by the view. Rows whose case count is zero show the edit icon in place of the count.
 */
package com.cyrivia.ronglian.datedata.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyrivia.ronglian.datedata.R;
import com.cyrivia.ronglian.datedata.entity.Date;
import com.cyrivia.ronglian.datedata.listener.ItemClickListener;

import java.util.List;

public class ChildrenAdapter extends RecyclerView.Adapter<ChildrenAdapter.ChildrenViewHolder> {
    private Context context;
    private List<Date.DataBean.TypeBean.ChildrenBean> children;
    private ItemClickListener listener;

    public ChildrenAdapter(Context context, List<Date.DataBean.TypeBean.ChildrenBean> children) {
        this.context = context;
        this.children = children;
    }

    /**
     * Must be called before any row is clicked, because each click handler calls the listener
     * directly with no null check.
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    class ChildrenViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView numberText;
        ImageView imageView;
        ImageView editView;

        /**
         * Looks up the name, count, image and edit views once, so that each bind can set them
         * directly.
         */
        ChildrenViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.name);
            numberText = view.findViewById(R.id.number);
            imageView = view.findViewById(R.id.img);
            editView = view.findViewById(R.id.edit);
        }
    }

    @Override
    public ChildrenViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChildrenViewHolder(LayoutInflater.from(context).inflate(R.layout.item_children, parent, false));
    }

    @Override
    public void onBindViewHolder(final ChildrenViewHolder holder, final int position) {
        holder.nameText.setText(children.get(position).getType_name());
        holder.numberText.setText(children.get(position).getCase_num() + "");
        // Glide fetches the type_img value into the image view, and the request is tied to this
        // context.
        Glide.with(context).load(children.get(position).getType_img()).into(holder.imageView);

        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, position);
            }
        });

        // Both visibilities are set in each branch because a reused holder may still show the
        // other state. Only the visible view of the pair gets a fresh click handler; the hidden
        // one is GONE, so it receives no clicks.
        if (children.get(position).getCase_num() == 0) {
            holder.editView.setVisibility(View.VISIBLE);
            holder.numberText.setVisibility(View.GONE);
            holder.editView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(view, position);
                }
            });
        } else {
            holder.numberText.setVisibility(View.VISIBLE);
            holder.editView.setVisibility(View.GONE);
            holder.numberText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(view, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return children.size();
    }
}
