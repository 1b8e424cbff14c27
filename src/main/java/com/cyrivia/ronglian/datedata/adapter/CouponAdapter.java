/*
 * Shows a read-only list of discounts, each row giving the discount name and its rate followed by
 * a fixed suffix character. There is no click handling or selection state, and the context is used
 * only to inflate item_coupon.
 */
package com.cyrivia.ronglian.datedata.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrivia.ronglian.datedata.R;
import com.cyrivia.ronglian.datedata.entity.Result;

import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponViewHolder> {
    private Context context;
    private List<Result.DataBean.RateBean> coupons;

    public CouponAdapter(Context context, List<Result.DataBean.RateBean> coupons) {
        this.context = context;
        this.coupons = coupons;
    }

    /**
     * Keeps the name and count views of item_coupon for reuse across binds.
     */
    class CouponViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView countText;

        CouponViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.name);
            countText = view.findViewById(R.id.count);
        }
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(LayoutInflater.from(context).inflate(R.layout.item_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(CouponViewHolder holder, final int position) {
        holder.nameText.setText(coupons.get(position).getDiscount_name());
        // The rate becomes text through string concatenation with the suffix, with no rounding or
        // formatting applied.
        holder.countText.setText(coupons.get(position).getDiscount_rate() + "\u6298");
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }
}
