/*
 * Shows a two-list breakdown for one of three chart measures, chosen by the "detail_type" intent
 * extra: "0" for counts of units, "1" for area and "2" for amount. loadChartDetail sets the unit
 * labels, starts a spinning loading image and posts the type with the stored uid to the manage
 * endpoint. The reply is parsed on the OkHttp thread only for its "flag". The full typed parse
 * into ChartDetail0, 1 or 2 and the adapter setup happen in a runnable posted to the main-thread
 * Handler. Each type pairs its own upper adapter with a matching lower ChartDetailN adapter.
 */
package com.cyrivia.ronglian.datedata.activity.xiaokong;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.cyrivia.ronglian.datedata.R;
import com.cyrivia.ronglian.datedata.adapter.ApartNumAdapter;
import com.cyrivia.ronglian.datedata.adapter.ChartDetail0Adapter;
import com.cyrivia.ronglian.datedata.adapter.ChartDetail1Adapter;
import com.cyrivia.ronglian.datedata.adapter.ChartDetail2Adapter;
import com.cyrivia.ronglian.datedata.adapter.EffectiveMoneyAdapter;
import com.cyrivia.ronglian.datedata.adapter.HouseAreaAdapter;
import com.cyrivia.ronglian.datedata.databinding.ActivityChartDetailBinding;
import com.cyrivia.ronglian.datedata.entity.ChartDetail0;
import com.cyrivia.ronglian.datedata.entity.ChartDetail1;
import com.cyrivia.ronglian.datedata.entity.ChartDetail2;
import com.cyrivia.ronglian.datedata.util.PreferenceUtils;
import com.cyrivia.ronglian.datedata.util.ServerConfig;
import com.cyrivia.ronglian.datedata.view.CustomToast;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ChartDetailActivity extends Activity implements View.OnClickListener{

    ActivityChartDetailBinding binding;
    Handler handler;
    /**
     * One pair of adapters per detail type; only the pair for the current type is ever assigned,
     * and the other four stay null.
     */
    ApartNumAdapter detail0UpAdapter;
    HouseAreaAdapter detail1UpAdapter;
    EffectiveMoneyAdapter detail2UpAdapter;
    ChartDetail0Adapter detail0DownAdapter;
    ChartDetail1Adapter detail1DownAdapter;
    ChartDetail2Adapter detail2DownAdapter;

    /**
     * Called once from onCreate after the binding exists; it wires the views, then starts the
     * request.
     */
    private void loadChartDetail(){
        binding.backpressImage.setOnClickListener(this);
        handler = new Handler();
        binding.upRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.downRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The same extra is read here, in the request body and again in the response runnable, so
        // all three agree on the type. A missing extra makes this string switch throw a
        // NullPointerException, and a value other than "0" to "2" leaves the labels unset.
        switch (getIntent().getStringExtra("detail_type")){
            case "0":
                binding.nameText.setText("套数");
                binding.myView.setText("(套)");
                binding.titleText.setText("(套)");
                break;
            case "1":
                binding.nameText.setText("面积");
                binding.myView.setText("(m²)");
                binding.titleText.setText("(m²)");
                break;
            case "2":
                binding.nameText.setText("金额");
                binding.myView.setText("(万元)");
                binding.titleText.setText("(万元)");
                break;
        }

        // The spinner runs until one of the posted runnables clears it: on failure, on a "flag" of
        // false, or after the adapters are set.
        binding.loadingImage.setVisibility(View.VISIBLE);
        binding.loadingImage.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_rotate));
        OkHttpClient okHttpClient = new OkHttpClient();
        // "m" selects the server operation on the shared manage.do endpoint; detail_type is
        // forwarded unchanged so the server returns the matching structure.
        RequestBody body = new FormBody.Builder()
                .add("m","xk.threeTypeDetailTj")
                .add("detail_type",getIntent().getStringExtra("detail_type"))
                .add("uid",""+ PreferenceUtils.readInt(this,"uid",0))
                .build();
        Request request = new Request.Builder()
                .url(ServerConfig.getBaseUrl()+"api/xk/manage.do")
                .post(body)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.loadingImage.clearAnimation();
                        binding.loadingImage.setVisibility(View.INVISIBLE);
                        new CustomToast(getApplicationContext(), "网络错误，请稍后重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Read on the OkHttp worker thread. The same text is parsed twice: once as a
                // JSONObject for the flag, and once by Gson into the typed entity inside the UI
                // runnable.
                String responseText = response.body().string();
                Log.i("2222",responseText);
                try {
                    final JSONObject object = new JSONObject(responseText);
                    if(object.getBoolean("flag")){
                        handler.post(new Runnable() {
                            @Override
                            public void run() {

                                // The type picks which entity class Gson maps the text into, since
                                // the three replies carry different list element types.
                                switch (getIntent().getStringExtra("detail_type")){
                                    case"0":
                                        ChartDetail0 result0 = new Gson().fromJson(responseText, ChartDetail0.class);

                                        // An empty list leaves its RecyclerView without an
                                        // adapter, so that list shows nothing. Example: an empty
                                        // detail_up_list with two down rows fills only the lower
                                        // list.
                                        if(result0.getData().getDetail_up_list().size() > 0){
                                            detail0UpAdapter = new ApartNumAdapter(getApplicationContext(),result0.getData().getDetail_up_list());
                                            binding.upRecyclerView.setAdapter(detail0UpAdapter);
                                        }
                                        if(result0.getData().getDetail_down_list().size() > 0){
                                            // The lower adapters also take the WindowManager,
                                            // unlike the upper ones.
                                            detail0DownAdapter = new ChartDetail0Adapter(getApplicationContext(),result0.getData().getDetail_down_list(),getWindowManager());
                                            binding.downRecyclerView.setAdapter(detail0DownAdapter);
                                        }
                                        break;
                                    case "1":
                                        ChartDetail1 result1 = new Gson().fromJson(responseText, ChartDetail1.class);

                                        if(result1.getData().getDetail_up_list().size() > 0){
                                            detail1UpAdapter = new HouseAreaAdapter(getApplicationContext(),result1.getData().getDetail_up_list());
                                            binding.upRecyclerView.setAdapter(detail1UpAdapter);
                                        }
                                        if(result1.getData().getDetail_down_list().size() > 0){
                                            detail1DownAdapter = new ChartDetail1Adapter(getApplicationContext(),result1.getData().getDetail_down_list(),getWindowManager());
                                            binding.downRecyclerView.setAdapter(detail1DownAdapter);
                                        }
                                        break;
                                    case"2":
                                        ChartDetail2 result2 = new Gson().fromJson(responseText, ChartDetail2.class);

                                        if(result2.getData().getDetail_up_list().size() > 0){
                                            detail2UpAdapter = new EffectiveMoneyAdapter(getApplicationContext(),result2.getData().getDetail_up_list());
                                            binding.upRecyclerView.setAdapter(detail2UpAdapter);
                                        }
                                        if(result2.getData().getDetail_down_list().size() > 0){
                                            detail2DownAdapter = new ChartDetail2Adapter(getApplicationContext(),result2.getData().getDetail_down_list(),getWindowManager());
                                            binding.downRecyclerView.setAdapter(detail2DownAdapter);
                                        }
                                        break;
                                }

                                // Cleared only after the adapters are set, so the spinner covers
                                // the whole parse-and-bind step.
                                binding.loadingImage.clearAnimation();
                                binding.loadingImage.setVisibility(View.INVISIBLE);
                            }
                        });
                    }else{
                        // A false "flag" shows the server's "msg"; if "msg" is missing, only the
                        // trace is printed, after the spinner is already hidden.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                binding.loadingImage.clearAnimation();
                                binding.loadingImage.setVisibility(View.INVISIBLE);
                                try {
                                    new CustomToast(getApplicationContext(),object.getString("msg"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_chart_detail);
        loadChartDetail();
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
