/*
 * Displays a calculation result passed in by the caller as the Serializable "result" extra: unit
 * number, area, price and total, the discount name, several money amounts, and an optional list
 * shown through a CouponAdapter. No request is made; everything comes from the intent.
 */
package com.cyrivia.ronglian.datedata.activity.xiaokong;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.cyrivia.ronglian.datedata.R;
import com.cyrivia.ronglian.datedata.adapter.CouponAdapter;
import com.cyrivia.ronglian.datedata.databinding.ActivityResultBinding;
import com.cyrivia.ronglian.datedata.entity.Result;

public class ResultActivity extends Activity implements View.OnClickListener{
    ActivityResultBinding binding;
    Result result;
    Handler handler;

    private void bindResult(){
        handler = new Handler();
        binding.backpressImage.setOnClickListener(this);
        // The extra must be present and of type Result; a missing extra leaves result null, and
        // the next line throws.
        result = (Result) getIntent().getSerializableExtra("result");
        // Numeric fields are concatenated with "" to become text, while string fields are set
        // directly.
        binding.noText.setText(result.getData().getHou_no());
        binding.areaText.setText(""+result.getData().getHou_area());
        binding.priceText.setText(""+result.getData().getHou_price());
        binding.totalText.setText(""+result.getData().getHou_total());
        binding.discountNameText.setText(result.getData().getDiscount_name());
        binding.allText.setText(result.getData().getYhMoney());
        binding.singleText.setText(result.getData().getZhprice());
        binding.borrowText.setText(result.getData().getLoan());
        binding.firstPayText.setText(result.getData().getPaymentMoney());
        binding.monthPayText.setText(result.getData().getMonthMoney());
        binding.recyclerviewCoupon.setLayoutManager(new LinearLayoutManager(this));
        // A null rate list leaves the RecyclerView without an adapter, so nothing is listed.
        if(result.getData().getRate() != null){
            binding.recyclerviewCoupon.setAdapter(new CouponAdapter(this,result.getData().getRate()));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_result);
        bindResult();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.backpress:
                onBackPressed();
                break;
        }
    }
}
