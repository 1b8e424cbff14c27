/*
 * Shows one unit's details and lets the user submit a note that changes its status.
 * loadHouseDetail posts "house.houseBySid" with the uid and the "sid" intent extra, then fills
 * number, area, price, total and memo from the first house in the reply. The note button opens a
 * CustomDialog whose confirm handler posts "xk.updateStatus" with status "2" and the builder's
 * message as the memo. Both requests go to the same manage endpoint. Their OkHttp callbacks hand
 * all view work to a Handler that loadHouseDetail creates on the main thread, so it must run
 * before any note is sent.
 */
package com.cyrivia.ronglian.datedata.activity.xiaokong;

import android.app.Activity;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.cyrivia.ronglian.datedata.R;
import com.cyrivia.ronglian.datedata.databinding.ActivityControlBinding;
import com.cyrivia.ronglian.datedata.entity.Detail;
import com.cyrivia.ronglian.datedata.util.PreferenceUtils;
import com.cyrivia.ronglian.datedata.util.ServerConfig;
import com.cyrivia.ronglian.datedata.view.CustomDialog;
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

public class ControlActivity extends Activity implements View.OnClickListener{
    ActivityControlBinding binding;
    /**
     * Created at the start of loadHouseDetail; the note request's callbacks also post through it.
     */
    Handler handler;

    /**
     * Reads the "sid" extra, which identifies the unit in both this request and the status update.
     */
    private void loadHouseDetail(){
        handler = new Handler();
        binding.backpress.setOnClickListener(this);
        binding.noteBtn.setOnClickListener(this);
        binding.ivLoading.setVisibility(View.VISIBLE);
        binding.ivLoading.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_rotate));
        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody body = new FormBody.Builder()
                .add("m","house.houseBySid")
                .add("uid",""+PreferenceUtils.readInt(getApplicationContext(),"uid",0))
                .add("sid",getIntent().getStringExtra("sid"))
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
                        binding.ivLoading.clearAnimation();
                        binding.ivLoading.setVisibility(View.INVISIBLE);
                        new CustomToast(getApplicationContext(), "网络错误，请稍后重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                try {
                    final JSONObject object = new JSONObject(string);
                    if(object.getBoolean("flag")){
                        // Gson re-parses the same text into Detail only after the flag check, so
                        // the typed model is built on the worker thread and captured by the UI
                        // runnable.
                        final Detail detail = new Gson().fromJson(string, Detail.class);

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                binding.ivLoading.clearAnimation();
                                binding.ivLoading.setVisibility(View.INVISIBLE);
                                // Only the first house in the list is shown; the reply must hold
                                // at least one, or get(0) throws inside the runnable. Numeric
                                // fields are turned into text by concatenation with an empty
                                // string.
                                binding.no.setText(detail.getData().getHouses().get(0).getHou_no());
                                binding.area.setText(""+detail.getData().getHouses().get(0).getHou_area());
                                binding.price.setText(""+detail.getData().getHouses().get(0).getHou_price());
                                binding.total.setText(""+detail.getData().getHouses().get(0).getHou_total());
                                binding.note.setText(detail.getData().getHouses().get(0).getMemo());
                            }
                        });

                    }else{
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                binding.ivLoading.clearAnimation();
                                binding.ivLoading.setVisibility(View.INVISIBLE);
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
        binding = DataBindingUtil.setContentView(this,R.layout.activity_control);
        loadHouseDetail();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.backpress:
                onBackPressed();
                break;
            // The builder is created afresh on each tap and its message set to the empty string.
            // The confirm handler later reads builder.getMessage() as the memo, so the text sent
            // is whatever the builder holds when confirm is pressed.
            case R.id.note_btn:
                // Declared final so the confirm handler can read the memo from it.
                final CustomDialog.Builder builder = new CustomDialog.Builder(ControlActivity.this);
                builder.setMessage("");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissed before the request starts, so the outcome is reported only
                        // through toasts.
                        dialog.dismiss();
                        // Status "2" is fixed here; a note always sends that status together with
                        // the memo text.
                        OkHttpClient okHttpClient = new OkHttpClient();
                        RequestBody body = new FormBody.Builder()
                                .add("m","xk.updateStatus")
                                .add("uid",""+ PreferenceUtils.readInt(getApplicationContext(),"uid",0))
                                .add("sid",getIntent().getStringExtra("sid"))
                                .add("status","2")
                                .add("memo",builder.getMessage())
                                .build();
                        Request request = new Request.Builder()
                                .url(ServerConfig.getBaseUrl()+"api/xk/manage.do")
                                .post(body)
                                .build();
                        Call call = okHttpClient.newCall(request);
                        // As with the detail load, these callbacks run off the main thread and
                        // post their view work through handler.
                        call.enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                e.printStackTrace();
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        new CustomToast(getApplicationContext(), "网络错误，请稍后重试");
                                    }
                                });
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                String string = response.body().string();
                                Log.i("1234",string);
                                try {
                                    final JSONObject object = new JSONObject(string);
                                    if(object.getBoolean("flag")){
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The success path of the status update also hides
                                                // the loading image.
                                                binding.ivLoading.clearAnimation();
                                                binding.ivLoading.setVisibility(View.INVISIBLE);

                                                try {
                                                    new CustomToast(getApplicationContext(),object.getString("msg"));

                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });

                                    }else{
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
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
                });

                // Cancel only dismisses the dialog; nothing is sent.
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                CustomDialog dialog = builder.create();
                // Touching outside does not close the dialog, so it is left only through one of
                // its two buttons.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                break;
        }
    }
}
