/*
 * Loads one unit's detail for the "sid" extra and shows it read-only, with no actions besides
 * going back. loadDetail, started from onCreate, posts "house.houseBySid" to the manage endpoint
 * and shows a spinner. The callbacks run on OkHttp's worker thread and post every view change
 * through the handler to the main thread. Only the first entry of the houses list is displayed,
 * including its sale fields.
 */
package com.cyrivia.ronglian.datedata.activity.xiaokong;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.cyrivia.ronglian.datedata.R;
import com.cyrivia.ronglian.datedata.databinding.ActivitySoldBinding;
import com.cyrivia.ronglian.datedata.entity.Detail;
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
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SoldActivity extends Activity implements View.OnClickListener {
    ActivitySoldBinding binding;
    Handler handler;
    /**
     * Written on the OkHttp thread just before the display runnable is posted, and read only
     * inside that runnable.
     */
    Detail detail;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sold);
        loadDetail();
    }

    private void loadDetail() {
        // Created on the main thread from onCreate, so runnables posted from network callbacks
        // update views on the UI thread.
        handler = new Handler();
        binding.backpressImage.setOnClickListener(this);
        binding.loadingImage.setVisibility(View.VISIBLE);
        binding.loadingImage.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_rotate));
        OkHttpClient okHttpClient = new OkHttpClient();
        // Same method and parameters as the detail request on the saleable screen: uid defaults to
        // 0 and sid comes from the intent.
        FormBody formBody = new FormBody.Builder()
                .add("m", "house.houseBySid")
                .add("uid", PreferenceUtils.readInt(getApplicationContext(),"uid",0)+"")
                .add("sid",getIntent().getStringExtra("sid"))
                .build();
        okHttpClient.newCall(new Request.Builder()
                .url(ServerConfig.getBaseUrl() + "api/xk/manage.do")
                .post(formBody)
                .build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        // A network failure stops the spinner and shows a retry message instead of
                        // leaving it running.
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
                        // The body is read once into a string, then parsed both as a JSONObject
                        // for flag and msg and by Gson into Detail.
                        String result = response.body().string();
                        // Logs the raw detail response under tag "1234".
                        Log.i("1234",result);
                        try {
                            final JSONObject jsonObject = new JSONObject(result);
                            // A missing or non-boolean "flag" throws and falls to the outer catch,
                            // where it is only logged.
                            if (jsonObject.getBoolean("flag")) {
                                detail = new Gson().fromJson(result, Detail.class);
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        binding.loadingImage.clearAnimation();
                                        binding.loadingImage.setVisibility(View.INVISIBLE);
                                        // Every field shown comes from the first house entry.
                                        binding.noText.setText(detail.getData().getHouses().get(0).getHou_no());
                                        binding.areaText.setText(detail.getData().getHouses().get(0).getHou_area()+"");
                                        binding.priceText.setText(detail.getData().getHouses().get(0).getHou_price()+"");
                                        binding.totalText.setText(detail.getData().getHouses().get(0).getHou_total()+"");
                                        // Beyond the four fields shared with the saleable screen,
                                        // this screen also shows the chase money, chase price,
                                        // preferential money, chase date and chase man values.
                                        binding.allText.setText(detail.getData().getHouses().get(0).getChase_money()+"");
                                        binding.singleText.setText(detail.getData().getHouses().get(0).getChase_price()+"");
                                        binding.couponText.setText(detail.getData().getHouses().get(0).getPreferential_money()+"");
                                        binding.dateText.setText(detail.getData().getHouses().get(0).getChase_date());
                                        binding.personText.setText(detail.getData().getHouses().get(0).getChase_man());
                                    }
                                });
                            } else {
                                // On flag false the spinner is stopped and the server's msg is
                                // toasted.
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
                            // Parse failures are only logged.
                            ex.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back is the only action this screen handles.
            case R.id.backpress:
                onBackPressed();
                break;
        }
    }
}
