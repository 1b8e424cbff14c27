/*
 * Collects a company application of six text fields and submits it as "co.apply" to the manage
 * endpoint with the stored uid. The activity watches all six fields and enables the confirm button
 * only while every one is non-empty; onClick then builds the form from the current field text. The
 * OkHttp reply is handled on a worker thread and shown through a main-thread Handler. A true
 * "flag" shows the server message and closes the screen; a false one shows the message and keeps
 * the entered data.
 */
package com.cyrivia.ronglian.datedata.activity.xiaokong;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cyrivia.ronglian.datedata.R;
import com.cyrivia.ronglian.datedata.databinding.ActivityXiaokongCorpBinding;
import com.cyrivia.ronglian.datedata.util.PreferenceUtils;
import com.cyrivia.ronglian.datedata.util.ServerConfig;
import com.cyrivia.ronglian.datedata.view.CustomToast;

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

public class CorpActivity extends Activity implements TextWatcher,View.OnClickListener{
    ActivityXiaokongCorpBinding binding;
    Handler handler;

    /**
     * Called from onCreate once the binding is set; the handler must exist before any confirm tap,
     * since the callbacks post through it.
     */
    private void initViews(){
        handler = new Handler();
        binding.backpressImage.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
        // Disabled until onTextChanged sees all six fields filled.
        binding.confirmButton.setEnabled(false);
        // One watcher for all six fields, so whichever field changes, the whole set is re-checked.
        binding.contactTelText.addTextChangedListener(this);
        binding.contactText.addTextChangedListener(this);
        binding.bAddressText.addTextChangedListener(this);
        binding.buildingText.addTextChangedListener(this);
        binding.coNameText.addTextChangedListener(this);
        binding.bCodeText.addTextChangedListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_xiaokong_corp);
        initViews();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.backpress:
                onBackPressed();
                break;
            case R.id.confirm:
                OkHttpClient okHttpClient = new OkHttpClient();
                // Fields are sent as typed, without trimming, so a field holding only spaces
                // counts as filled and is sent as spaces.
                RequestBody body = new FormBody.Builder()
                        .add("m","co.apply")
                        .add("uid",""+ PreferenceUtils.readInt(getApplicationContext(),"uid",0))
                        .add("co_name",binding.coNameText.getText().toString())
                        .add("building",binding.buildingText.getText().toString())
                        .add("b_address",binding.bAddressText.getText().toString())
                        .add("contact",binding.contactText.getText().toString())
                        .add("contact_tel",binding.contactTelText.getText().toString())
                        .add("b_code",binding.bCodeText.getText().toString())
                        .build();
                Request request = new Request.Builder()
                        .url(ServerConfig.getBaseUrl()+"api/xk/manage.do")
                        .post(body)
                        .build();
                Call call = okHttpClient.newCall(request);
                // The callbacks run on an OkHttp worker thread; toast and navigation work is
                // posted to handler.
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

                        try {
                            final JSONObject object = new JSONObject(string);
                            // getBoolean throws when "flag" is absent or not a boolean; the outer
                            // catch only prints the trace, so the user sees nothing.
                            if(object.getBoolean("flag")){
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {

                                        try {
                                            new CustomToast(getApplicationContext(),object.getString("msg"));
                                            // Closes the form after a successful application.
                                            onBackPressed();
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
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Each field must hold at least one character. Example: five filled fields and an empty
        // bCodeText keep the button disabled with the bg_on background; typing one character there
        // switches it to bg_selector and enables it.
        if(binding.coNameText.getText().toString().length()>0&&
                binding.buildingText.getText().toString().length()>0&&
                binding.contactText.getText().toString().length()>0&&
                binding.bAddressText.getText().toString().length()>0&&
                binding.contactTelText.getText().toString().length()>0&&
                binding.bCodeText.getText().toString().length()>0){
            binding.confirmButton.setBackgroundResource(R.drawable.bg_selector);
            binding.confirmButton.setEnabled(true);
        }else{
            binding.confirmButton.setBackgroundResource(R.drawable.bg_on);
            binding.confirmButton.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
