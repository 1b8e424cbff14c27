/*
 * Sends the number typed in numberText as case_num for the child named by type_id and sid, with
 * the stored uid, under method home.updateNum on apis.do. A true flag in the reply shows the
 * message, posts "refresh" on the default EventBus so the home screen reloads, and closes. A false
 * flag shows the message and keeps the screen for another try. The OkHttp callbacks run off the
 * main thread, so all UI work is posted to handler.
 */
package com.cyrivia.ronglian.datedata.activity.market;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.cyrivia.ronglian.datedata.R;
import com.cyrivia.ronglian.datedata.databinding.ActivityUpdateDataBinding;
import com.cyrivia.ronglian.datedata.util.PreferenceUtils;
import com.cyrivia.ronglian.datedata.util.ServerConfig;
import com.cyrivia.ronglian.datedata.view.CustomToast;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sets the case number of one child, named by the "type_id" and "sid" extras; on success the home
 * screen is told to reload with "refresh".
 */
public class UpdateDataActivity extends Activity implements View.OnClickListener {
    ActivityUpdateDataBinding binding;
    /**
     * Created in onCreate on the main thread.
     */
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_data);
        handler = new Handler();
        binding.backpressImage.setOnClickListener(this);
        binding.okButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backpress:
                onBackPressed();
                break;
            case R.id.ok:
                OkHttpClient okHttpClient = new OkHttpClient();
                FormBody formBody = new FormBody.Builder()
                        .add("m", "home.updateNum")
                        .add("uid", PreferenceUtils.readInt(getApplicationContext(), "uid", 0) + "")
                        .add("type_id", getIntent().getStringExtra("type_id"))
                        .add("sid", getIntent().getStringExtra("sid"))
                        .add("case_num", binding.numberText.getText().toString())
                        .build();
                okHttpClient.newCall(new Request.Builder()
                        .url(ServerConfig.getBaseUrl() + "api/home/apis.do")
                        .post(formBody)
                        .build())
                        .enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                // A failed request only logs; the user sees nothing and can tap
                                // again.
                                e.printStackTrace();
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                String result = response.body().string();
                                try {
                                    final JSONObject jsonObject = new JSONObject(result);
                                    // A body that is not JSON or lacks flag throws into the catch
                                    // below, so no message is shown.
                                    if (jsonObject.getBoolean("flag")) {
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    new CustomToast(getApplicationContext(), jsonObject.getString("msg"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                // Refresh is still posted when msg is missing,
                                                // because that exception is caught just above.
                                                EventBus.getDefault().post("refresh");
                                                // The screen closes only on a true flag, after
                                                // listeners have been told to reload.
                                                finish();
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
                break;
        }
    }
}
