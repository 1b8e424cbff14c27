/*
 * Builds a vertical list of floors in which each row holds its own horizontal RecyclerView of
 * houses. Every bind gives that nested list a fresh HouseAdapter over the floor's inner list.
 * setData swaps the outer list and redraws all rows.
 */
package com.cyrivia.ronglian.datedata.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrivia.ronglian.datedata.R;
import com.cyrivia.ronglian.datedata.entity.Xk100;

import java.util.List;

public class FloorAdapter extends RecyclerView.Adapter<FloorAdapter.FloorHolder> {
    private Context context;
    private List<List<Xk100.DataBean.HousesBean>> floors;

    public FloorAdapter(Context context, List<List<Xk100.DataBean.HousesBean>> floors) {
        this.context = context;
        this.floors = floors;
    }

    @Override
    public FloorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_room2, parent, false);
        return new FloorHolder(view);
    }


    @Override
    public void onBindViewHolder(FloorHolder holder, final int position) {
        // The layout manager and the adapter are both recreated on every bind, including for a
        // recycled holder. A reused row therefore shows only the current floor's houses.
        holder.floorRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The inner list is handed over by reference. Floor index 3 gets floors.get(3), and each
        // of its beans becomes one horizontal cell.
        HouseAdapter houseAdapter = new HouseAdapter(context, floors.get(position));
        holder.floorRecycler.setAdapter(houseAdapter);

    }

    @Override
    public int getItemCount() {
        return floors.size();
    }

    public void setData(List<List<Xk100.DataBean.HousesBean>> floors) {
        // The new list replaces the reference rather than being copied.
        this.floors = floors;
        // notifyDataSetChanged rebinds every visible row, which builds new HouseAdapters for them.
        notifyDataSetChanged();
    }

    class FloorHolder extends RecyclerView.ViewHolder {
        RecyclerView floorRecycler;

        FloorHolder(View itemView) {
            super(itemView);
            floorRecycler = itemView.findViewById(R.id.recyclerview_floor);
        }
    }

}
