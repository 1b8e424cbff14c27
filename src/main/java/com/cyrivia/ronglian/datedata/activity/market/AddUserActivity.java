/*
 * Posts one form to apis.do with method home.sychAdd, the stored uid and the typed phone, then
 * acts on the reply's flag. On true it shows the server's message, posts "refresh" on the default
 * EventBus and closes. On false it only shows the message. The reply arrives on an OkHttp thread,
 * so every UI step goes through handler, built on the main thread in onCreate.
 */
package com.cyrivia.ronglian.datedata.activity.market;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.cyrivia.ronglian.datedata.R;
import com.cyrivia.ronglian.datedata.databinding.ActivityAddBinding;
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
 * Adds the registered user with the typed phone number to the shared data; on success the home
 * screen is told to reload with "refresh".
 */
public class AddUserActivity extends Activity implements View.OnClickListener {
    ActivityAddBinding binding;
    /**
     * Main-thread handler created in onCreate; the network callbacks use it to reach the views.
     */
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add);
        handler = new Handler();
        binding.okButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok:
                OkHttpClient okHttpClient = new OkHttpClient();
                FormBody formBody = new FormBody.Builder()
                        .add("m", "home.sychAdd")
                        .add("uid", PreferenceUtils.readInt(getApplicationContext(), "uid", 0) + "")
                        .add("phone", binding.phoneEdit.getText().toString())
                        .build();
                okHttpClient.newCall(new Request.Builder()
                        .url(ServerConfig.getBaseUrl() + "api/home/apis.do")
                        .post(formBody)
                        .build())
                        .enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                // Failures only log; the screen stays open with no message.
                                e.printStackTrace();
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                String result = response.body().string();
                                try {
                                    final JSONObject jsonObject = new JSONObject(result);
                                    // A body that is not JSON or lacks flag throws into the catch
                                    // below, and nothing is shown.
                                    if (jsonObject.getBoolean("flag")) {
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    new CustomToast(getApplicationContext(), jsonObject.getString("msg"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                // A missing msg only skips the toast, because that
                                                // exception is caught above; the refresh and finish
                                                // still happen.
                                                EventBus.getDefault().post("refresh");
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
