/*
 * Lets the signed-in user set a new login password. Two entry fields must hold the same text of at
 * least six characters before the confirm button is enabled. A tap then posts the first field's
 * text with the stored uid to the update endpoint. The activity is the text watcher for both
 * fields, so every keystroke re-runs the enable check. The network reply arrives on an OkHttp
 * worker thread, and all view work is posted through a Handler created on the main thread. On a
 * true "flag" the server message is shown and the screen closes; otherwise only the message is
 * shown.
 */
package com.cyrivia.ronglian.datedata.activity.me;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cyrivia.ronglian.datedata.R;
import com.cyrivia.ronglian.datedata.click.DebouncedClickListener;
import com.cyrivia.ronglian.datedata.databinding.ActivityUpdatePwdBinding;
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

public class PwdActivity extends Activity implements TextWatcher,View.OnClickListener{
    ActivityUpdatePwdBinding binding;
    /**
     * Created in initViews on the main thread, so runnables posted to it from the OkHttp callbacks
     * touch the views on the UI thread.
     */
    private Handler handler;

    /**
     * Must run after the binding is set in onCreate, since every step reads binding.
     */
    private void initViews(){
        // Focus the first password field and show the soft keyboard shortly after the window is shown
        getWindow().getDecorView().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    binding.pwd1Text.requestFocus();
                    inputManager.showSoftInput(binding.pwd1Text, 0);
                }
            }
        }, 100);
        handler = new Handler();
        // Both fields share one watcher, so onTextChanged re-checks the pair whichever field
        // changed.
        binding.pwd1Text.addTextChangedListener(this);
        binding.pwd2Text.addTextChangedListener(this);
        binding.confirmButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Blocks further taps while this request is in flight; both the failure path and
                // the response path make the button clickable again on the main thread.
                binding.confirmButton.setClickable(false);

                // Only the first field is sent: the button can only be enabled when both fields
                // match, so the second field adds nothing. The uid comes from preferences, with 0
                // as the fallback when none is stored.
                OkHttpClient okHttpClient = new OkHttpClient();
                RequestBody body = new FormBody.Builder()
                        .add("loginPwd", binding.pwd1Text.getText().toString())
                        .add("uid",""+PreferenceUtils.readInt(getApplicationContext(),"uid",0))
                        .build();
                Request request = new Request.Builder()
                        .url(ServerConfig.getBaseUrl() + "api/register/updatePwd.do")
                        .post(body)
                        .build();
                Call call = okHttpClient.newCall(request);
                // enqueue returns at once; the callbacks below run on an OkHttp background thread,
                // so they must not touch views directly.
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                binding.confirmButton.setClickable(true);
                                new CustomToast(getApplicationContext(), "网络错误，请稍后重试");
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        // Clickability is restored before the body is parsed, so the button
                        // becomes usable again even if the parsing below throws.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                binding.confirmButton.setClickable(true);
                            }
                        });


                        // The body can be read only once; the JSON is built from this single
                        // string and captured by the posted runnables.
                        final String string = response.body().string();
                        try {
                            final JSONObject json = new JSONObject(string);
                            // getBoolean throws if "flag" is missing or not a boolean; the outer
                            // catch then only prints the trace and no message is shown.
                            if(json.getBoolean("flag")){
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            new CustomToast(getApplicationContext(),json.getString("msg"));
                                            // Closes the screen after a successful change,
                                            // returning to the previous activity.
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
                                            new CustomToast(getApplicationContext(),json.getString("msg"));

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
        // Starts disabled; only onTextChanged can enable it, once both fields qualify.
        binding.confirmButton.setEnabled(false);
        binding.backpressImage.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_update_pwd);
        initViews();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.backpress:
                onBackPressed();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // length()>5 means six or more characters. Example: "abc123" in both fields passes here
        // and matches, enabling the button; "abc12" in either field fails here, and the button
        // stays disabled with the bg_on background.
        if(binding.pwd1Text.length()>5&&binding.pwd2Text.length()>5){
            // Passing the length test is not enough: "abc123" and "abc124" both pass it but
            // differ, so the button is disabled.
            if(binding.pwd2Text.getText().toString().equals(binding.pwd1Text.getText().toString())){
                binding.confirmButton.setBackgroundResource(R.drawable.bg_selector);
                binding.confirmButton.setEnabled(true);
            }else{
                binding.confirmButton.setBackgroundResource(R.drawable.bg_on);
                binding.confirmButton.setEnabled(false);
            }

        }else{
            binding.confirmButton.setBackgroundResource(R.drawable.bg_on);
            binding.confirmButton.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
