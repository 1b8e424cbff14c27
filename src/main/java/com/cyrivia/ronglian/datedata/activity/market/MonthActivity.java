/*
 * Shows the current month's label, then asks apis.do for method home.month with the stored uid and
 * the type_id extra. When the reply's flag is true, the reply is parsed again into Month and its
 * data list goes to a new MonthAdapter on a vertical list. A false flag shows the server's
 * message. Failures and parse errors are only logged, which leaves the list empty. Only the back
 * button is clickable.
 */
package com.cyrivia.ronglian.datedata.activity.market;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.cyrivia.ronglian.datedata.R;
import com.cyrivia.ronglian.datedata.adapter.MonthAdapter;
import com.cyrivia.ronglian.datedata.databinding.ActivityMonthBinding;
import com.cyrivia.ronglian.datedata.entity.Month;
import com.cyrivia.ronglian.datedata.util.PreferenceUtils;
import com.cyrivia.ronglian.datedata.util.ServerConfig;
import com.cyrivia.ronglian.datedata.view.CustomToast;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Calendar;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The daily case numbers of this month for the type named by the "type_id" extra, one bar a day.
 */
public class MonthActivity extends Activity implements View.OnClickListener {
    ActivityMonthBinding binding;
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_month);
        handler = new Handler();
        binding.backpress.setOnClickListener(this);
        // Calendar.MONTH counts from 0, so January gives 0 and the label shows 1月 after adding
        // one.
        binding.tvMonth.setText((Calendar.getInstance().get(Calendar.MONTH) + 1) + "月");
        // The layout manager is set before the request so the list is ready when the adapter
        // arrives.
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("m", "home.month")
                .add("uid", PreferenceUtils.readInt(getApplicationContext(), "uid", 0) + "")
                .add("type_id", getIntent().getStringExtra("type_id"))
                .build();
        okHttpClient.newCall(new Request.Builder()
                .url(ServerConfig.getBaseUrl() + "api/home/apis.do")
                .post(formBody)
                .build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A failed request only logs, which leaves the list empty.
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String result = response.body().string();
                        try {
                            final JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.getBoolean("flag")) {
                                // The same body string is parsed twice: once as a JSONObject for
                                // the flag and once by Gson into Month.
                                final Month month = new Gson().fromJson(result, Month.class);
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A new adapter is built for the reply and given the day
                                        // list and the window manager.
                                        binding.recyclerview.setAdapter(new MonthAdapter(MonthActivity.this, month.getData(), getWindowManager()));
                                    }
                                });
                            } else {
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backpress:
                onBackPressed();
                break;
        }
    }
}
