/*
 * Shows one unit's details for the id passed in the "sid" extra, then lets the user pick discounts
 * and submit payment terms to have an amount calculated by the server. onCreate calls loadDetail,
 * which wires the buttons and posts "house.houseBySid" to the manage endpoint. Its response fills
 * the text views and both lists. The calculate case later reads back those views, the parsed
 * detail and the adapters' selections, and posts "xk.countMoney". The note case posts
 * "xk.updateStatus". Every request runs on OkHttp's background thread, and all view changes are
 * posted through the shared handler to the main thread.
 */
package com.cyrivia.ronglian.datedata.activity.xiaokong;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.cyrivia.ronglian.datedata.R;
import com.cyrivia.ronglian.datedata.adapter.HoldAdapter;
import com.cyrivia.ronglian.datedata.adapter.RateAdapter;
import com.cyrivia.ronglian.datedata.databinding.ActivitySaleableBinding;
import com.cyrivia.ronglian.datedata.entity.Detail;
import com.cyrivia.ronglian.datedata.entity.Result;
import com.cyrivia.ronglian.datedata.util.PreferenceUtils;
import com.cyrivia.ronglian.datedata.util.ServerConfig;
import com.cyrivia.ronglian.datedata.view.CustomDialog;
import com.cyrivia.ronglian.datedata.view.CustomToast;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SaleableActivity extends Activity implements View.OnClickListener {
    ActivitySaleableBinding binding;
    /**
     * Created in loadDetail, which runs from onCreate on the main thread, so runnables posted to
     * it touch views on the UI thread. It must exist before any request is enqueued, since every
     * callback, including showNetworkError, posts through it.
     */
    Handler handler;
    /**
     * Assigned on the OkHttp callback thread once the detail response succeeds, and read later by
     * the calculate case. It stays null until then.
     */
    Detail detail;
    HoldAdapter holdAdapter;
    /**
     * Stays null until the detail response has been shown, which is why the calculate case treats
     * null as "not loaded yet".
     */
    RateAdapter rateAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_saleable);
        // loadDetail both wires the listeners and starts the first request, so the screen is
        // interactive only as far as these listeners allow while the spinner runs.
        loadDetail();
    }

    private void loadDetail() {
        handler = new Handler();
        binding.backpressImage.setOnClickListener(this);
        // Only a stored authCode of "100" makes the note button clickable; any other value hides
        // it but keeps its space in the layout. readString's result is dereferenced directly.
        if (PreferenceUtils.readString(this, "authCode").equals("100")) {
            binding.noteBtnText.setOnClickListener(this);
        } else {
            binding.noteBtnText.setVisibility(View.INVISIBLE);
        }
        binding.calculateButton.setOnClickListener(this);
        binding.recyclerviewHold.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerviewRate.setLayoutManager(new LinearLayoutManager(this));
        // The rotating loading image stays visible until a callback clears it on the main thread.
        binding.loadingImage.setVisibility(View.VISIBLE);
        binding.loadingImage.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_rotate));
        OkHttpClient okHttpClient = new OkHttpClient();
        // "m" selects the server method. "uid" falls back to 0 when none is stored, and "sid" is
        // the extra this activity was started with.
        FormBody formBody = new FormBody.Builder()
                .add("m", "house.houseBySid")
                .add("uid", PreferenceUtils.readInt(getApplicationContext(),"uid",0)+"")
                .add("sid",getIntent().getStringExtra("sid"))
                .build();
        // enqueue returns at once; onFailure and onResponse run on an OkHttp worker thread, so
        // they must not touch views directly.
        okHttpClient.newCall(new Request.Builder()
                .url(ServerConfig.getBaseUrl() + "api/xk/manage.do")
                .post(formBody)
                .build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        showNetworkError();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The response body can be read only once, so the string is kept and
                        // parsed twice: as a JSONObject for flag and msg, and by Gson into Detail.
                        String result = response.body().string();
                        try {
                            final JSONObject jsonObject = new JSONObject(result);
                            // getBoolean throws if "flag" is missing or not a boolean, which lands
                            // in the outer catch and is only logged.
                            if (jsonObject.getBoolean("flag")) {
                                // Parsed on the worker thread before posting, so the runnable
                                // reads an already filled field.
                                detail = new Gson().fromJson(result, Detail.class);
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                            binding.loadingImage.clearAnimation();
                                            binding.loadingImage.setVisibility(View.INVISIBLE);
                                            // Only the first entry of the houses list is
                                            // displayed; these four text views are also what
                                            // calculate later sends back as hou_no, hou_area,
                                            // hou_price and hou_total.
                                            binding.noText.setText(detail.getData().getHouses().get(0).getHou_no());
                                            binding.areaText.setText(detail.getData().getHouses().get(0).getHou_area()+"");
                                            binding.priceText.setText(detail.getData().getHouses().get(0).getHou_price()+"");
                                            binding.totalText.setText(detail.getData().getHouses().get(0).getHou_total()+"");

                                            // Both adapters are built from the same hold and rate
                                            // lists that calculate indexes into, so adapter
                                            // positions line up with list positions.
                                            holdAdapter = new HoldAdapter(getApplicationContext(),detail.getData().getHold());
                                            rateAdapter = new RateAdapter(getApplicationContext(),detail.getData().getRate());

                                            binding.recyclerviewHold.setAdapter(holdAdapter);
                                            binding.recyclerviewRate.setAdapter(rateAdapter);


                                    }
                                });
                            } else {
                                // On flag false the server's "msg" is shown as a toast.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            new CustomToast(getApplicationContext(), jsonObject.getString("msg"));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        } catch (Exception ex) {
                            // A malformed body or a missing key is only logged here.
                            ex.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Returns to the previous screen.
            case R.id.backpress:
                onBackPressed();
                break;
            //修改状态及备注信息
            case R.id.note_btn:
                // The memo sent on confirm is whatever builder.getMessage() returns at the moment
                // the positive button is pressed, not the empty string set here.
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                builder.setMessage("");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        OkHttpClient okHttpClient = new OkHttpClient();
                        // Sends a fixed status of "2" together with the memo for the same sid and
                        // uid used to load the detail.
                        FormBody formBody = new FormBody.Builder()
                                .add("m","xk.updateStatus")
                                .add("uid", PreferenceUtils.readInt(getApplicationContext(),"uid",0)+"")
                                .add("sid",getIntent().getStringExtra("sid"))
                                .add("status","2")
                                .add("memo",builder.getMessage())
                                .build();
                        okHttpClient.newCall(new Request.Builder()
                                .url(ServerConfig.getBaseUrl()+"api/xk/manage.do")
                                .post(formBody)
                                .build())
                                .enqueue(new Callback() {
                                    @Override
                                    public void onFailure(Call call, IOException e) {
                                        // A network failure on the status update is only logged;
                                        // the user gets no toast.
                                        e.printStackTrace();
                                    }

                                    @Override
                                    public void onResponse(Call call, Response response) throws IOException {
                                        final String result = response.body().string();
                                        try {
                                            final JSONObject jsonObject = new JSONObject(result);
                                            if (jsonObject.getBoolean("flag")) {
                                                handler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        binding.loadingImage.clearAnimation();
                                                        binding.loadingImage.setVisibility(View.INVISIBLE);
                                                        // On success the activity is closed first. The
                                                        // String event "refreshXK" is then posted on the
                                                        // default EventBus for any subscriber of that event,
                                                        // and the server's msg is toasted.
                                                        onBackPressed();
                                                        EventBus.getDefault().post("refreshXK");
                                                        try {
                                                            new CustomToast(getApplicationContext(), jsonObject.getString("msg"));
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });
                                            }else {
                                                handler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            new CustomToast(getApplicationContext(), jsonObject.getString("msg"));
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });
                                            }
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                });
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                CustomDialog customDialog = builder.create();
                // The dialog can be closed only through its two buttons, not by touching outside
                // it.
                customDialog.setCanceledOnTouchOutside(false);
                customDialog.show();
                break;
            case R.id.calculate:
                // Until the detail has arrived there is nothing to calculate.
                if (rateAdapter == null){
                    break;
                }
                // Position i in the checked states matches position i in detail's rate list,
                // because rateAdapter was built from that list.
                List<Boolean>  list = rateAdapter.getCheckedStates();
                List<String> stringList = new ArrayList<>();
                StringBuffer stringBuffer = new StringBuffer("");
                //把选中的优惠拼成JSON数组字符串
                for (int i=0;i<list.size();i++){
                    if (list.get(i)){
                        // Each selected rate becomes one JSON object followed by a comma. Values
                        // are concatenated as they are, without escaping.
                        stringList.add("{\"discount_rate\":\""+detail.getData().getRate().get(i).getDiscount_rate()+"\",\"discount_name\":\""+detail.getData().getRate().get(i).getDiscount_name()+"\"},");
                    }
                }
                // With states [true, false, true] two objects are collected. The buffer becomes
                // "[{…},{…}," and deleting the last character before appending "]" yields a valid
                // array. With nothing checked, "rate" is sent as an empty string.
                if (stringList.size()>0){
                    stringBuffer.append("[");
                    for (int i=0;i<stringList.size();i++){
                        stringBuffer.append(stringList.get(i));
                    }
                    stringBuffer.deleteCharAt(stringBuffer.length()-1);
                    stringBuffer.append("]");
                }

                String hold = "";
                String holdName = "";
                // With an empty hold list both hold fields are sent empty. Otherwise the entry at
                // holdAdapter's selected position supplies the value and name.
                if (detail.getData().getHold().size()>0){
                        hold = detail.getData().getHold().get(holdAdapter.getSelectedPosition()).getDiscount_hold()+"";
                        holdName = detail.getData().getHold().get(holdAdapter.getSelectedPosition()).getDiscount_name();
                }
                // The spinner restarts here and is cleared by whichever callback runs.
                binding.loadingImage.setVisibility(View.VISIBLE);
                binding.loadingImage.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_rotate));
                OkHttpClient okHttpClient = new OkHttpClient();
                // Payment and year values are sent as typed in the two edit fields, unvalidated.
                // The house fields come from the text views filled by loadDetail, not from detail.
                FormBody formBody = new FormBody.Builder()
                        .add("m","xk.countMoney")
                        .add("uid", PreferenceUtils.readInt(getApplicationContext(),"uid",0)+"")
                        .add("auth_code", PreferenceUtils.readString(getApplicationContext(),"authCode"))
                        .add("rate",stringBuffer.toString())
                        .add("discount_hold",hold)
                        .add("discount_name",holdName)
                        .add("payment",binding.edit1Text.getText().toString())
                        .add("year_life",binding.edit2Text.getText().toString())
                        .add("hou_no",binding.noText.getText().toString())
                        .add("hou_area",binding.areaText.getText().toString())
                        .add("hou_price",binding.priceText.getText().toString())
                        .add("hou_total",binding.totalText.getText().toString())
                        .build();
                okHttpClient.newCall(new Request.Builder()
                        .url(ServerConfig.getBaseUrl()+"api/xk/manage.do")
                        .post(formBody)
                        .build())
                        .enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                e.printStackTrace();
                                showNetworkError();
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                final String result = response.body().string();
                                // Logs the raw calculation response under tag "1111".
                                Log.i("1111",result);
                                try {
                                    final JSONObject jsonObject = new JSONObject(result);
                                    if (jsonObject.getBoolean("flag")) {
                                        // Parsed on the worker thread and captured as final so the
                                        // posted runnable can pass it on.
                                        final Result result1 = new Gson().fromJson(result,Result.class);
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                binding.loadingImage.clearAnimation();
                                                binding.loadingImage.setVisibility(View.INVISIBLE);
                                                // ResultActivity receives the parsed Result as the
                                                // "result" extra. This screen stays on the back
                                                // stack, so returning lands here with selections
                                                // intact.
                                                startActivity(new Intent(getApplicationContext(),ResultActivity.class).putExtra("result",result1));
                                            }
                                        });
                                    }else {
                                        // On flag false the spinner is stopped and the server's
                                        // msg is toasted.
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                binding.loadingImage.clearAnimation();
                                                binding.loadingImage.setVisibility(View.INVISIBLE);
                                                try {
                                                    new CustomToast(getApplicationContext(), jsonObject.getString("msg"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        });
            break;
        }

    }

    /** A request failed on the network: stops the loading image and says so, on the main thread. */
    private void showNetworkError() {
        // Used by the onFailure of both the detail load and the calculation; the status update has
        // no such handling.
        handler.post(new Runnable() {
            @Override
            public void run() {
                binding.loadingImage.clearAnimation();
                binding.loadingImage.setVisibility(View.INVISIBLE);
                new CustomToast(getApplicationContext(), "网络错误，请稍后重试");
            }
        });
    }
}
