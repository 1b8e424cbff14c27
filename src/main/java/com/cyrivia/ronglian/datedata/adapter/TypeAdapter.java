/*
 * Shows each type as a row with its name and a nested vertical list of its children, driven by
 * ChildrenAdapter. A tap inside a child row comes back through ItemClickListener with the tapped
 * view and the child's index. The view id chooses the screen to open, passing that child's type_id
 * and, for the edit and number views, its sid. setTypes swaps the outer list and redraws
 * everything.
 */
package com.cyrivia.ronglian.datedata.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrivia.ronglian.datedata.R;
import com.cyrivia.ronglian.datedata.listener.ItemClickListener;
import com.cyrivia.ronglian.datedata.activity.market.MonthActivity;
import com.cyrivia.ronglian.datedata.activity.market.UpdateDataActivity;
import com.cyrivia.ronglian.datedata.entity.Date;

import java.util.List;

public class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.TypeHolder> {
    private Context context;
    private List<Date.DataBean.TypeBean> types;

    public TypeAdapter(Context context, List<Date.DataBean.TypeBean> types) {
        this.context = context;
        this.types = types;
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.item_type, parent, false);
        return new TypeHolder(v);
    }


    @Override
    public void onBindViewHolder(TypeHolder holder, final int position) {
        // The outer position selects the type. Its name goes into the header, and its children
        // feed the nested list below.
        holder.nameView.setText(types.get(position).getType_name());
        // A new layout manager and a new ChildrenAdapter are built on every bind. A recycled row
        // therefore shows only the current type's children and carries only the current click
        // handler.
        holder.childrenRecycler.setLayoutManager(new LinearLayoutManager(context));
        ChildrenAdapter childrenAdapter = new ChildrenAdapter(context, types.get(position).getChildren());
        holder.childrenRecycler.setAdapter(childrenAdapter);
        // The outer position and childPosition together pick the child. For example, outer 2 and
        // child 0 resolve to types.get(2).getChildren().get(0), whose type_id and sid go into the
        // Intent.
        childrenAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int childPosition) {
                switch (v.getId()) {
                    // The edit and number ids open UpdateDataActivity with the same two extras.
                    // The name id opens MonthActivity with type_id only. Any other id falls to
                    // default and opens nothing.
                    case R.id.edit:
                        // Both ids are sent as String extras through "" concatenation, so a null
                        // id arrives as the text "null".
                        context.startActivity(new Intent(context, UpdateDataActivity.class).putExtra("type_id", types.get(position).getChildren().get(childPosition).getType_id() + "").
                                putExtra("sid", types.get(position).getChildren().get(childPosition).getSid() + ""));
                        break;
                    case R.id.name:
                        context.startActivity(new Intent(context, MonthActivity.class).putExtra("type_id", types.get(position).getChildren().get(childPosition).getType_id() + ""));
                        break;
                    case R.id.number:
                        context.startActivity(new Intent(context, UpdateDataActivity.class).putExtra("type_id", types.get(position).getChildren().get(childPosition).getType_id() + "").
                                putExtra("sid", types.get(position).getChildren().get(childPosition).getSid() + ""));
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts types only. Children are counted by each nested ChildrenAdapter.
        return types.size();
    }

    public void setTypes(List<Date.DataBean.TypeBean> types) {
        // The list reference is replaced, not copied.
        this.types = types;
        // notifyDataSetChanged rebinds every visible row, which also recreates each nested
        // ChildrenAdapter and its listener.
        notifyDataSetChanged();
    }

    class TypeHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        RecyclerView childrenRecycler;

        TypeHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            childrenRecycler = itemView.findViewById(R.id.recyclerview_children);
        }
    }

}
