/*
 * Resets a password using a phone number and an SMS code. One text watcher on the phone, password
 * and code fields keeps two rules. The code button is enabled only for an 11-character phone while
 * the phone field is editable. Confirm is enabled only when the phone has 11 characters, the
 * password at least 6 and the code exactly 6. The code button posts the phone to the SMS endpoint;
 * on success the phone and button are locked while countdownTask ticks each second until it
 * unlocks them. Confirm posts all three fields and, on success, opens LoginActivity and closes
 * this screen, with all UI changes routed through handler.
 */
package com.cyrivia.ronglian.datedata.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cyrivia.ronglian.datedata.R;
import com.cyrivia.ronglian.datedata.databinding.ActivityForgetBinding;
import com.cyrivia.ronglian.datedata.click.DebouncedClickListener;
import com.cyrivia.ronglian.datedata.util.ServerConfig;
import com.cyrivia.ronglian.datedata.view.CustomToast;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetActivity extends Activity implements View.OnClickListener, TextWatcher {
    ActivityForgetBinding binding;
    private Handler handler;
    /**
     * Seconds shown on the code button; counts down from 60 and is set back to 60 when the
     * countdown ends, ready for the next request.
     */
    private int countdownSeconds =60;
    /**
     * Reposts itself every second through handler; created at the end of initView and removed in
     * onDestroy.
     */
    private Runnable countdownTask;

    private void initView() {
        // Delayed by 100 ms so the window is ready before focus is requested and the soft keyboard
        // is shown on the phone field; a null imm just skips this.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    binding.phone.requestFocus();
                    imm.showSoftInput(binding.phone, 0);
                }
            }
        }, 100);
        binding.phone.addTextChangedListener(this);
        binding.pwd.addTextChangedListener(this);
        binding.yzm.addTextChangedListener(this);
        binding.getyzm.setOnClickListener(this);
        // Both buttons start disabled until onTextChanged sees valid input.
        binding.getyzm.setEnabled(false);
        binding.confirm.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Blocks further taps while the request is in flight; the failure path and every
                // response path set it clickable again on the main thread.
                binding.confirm.setClickable(false);
                    OkHttpClient client = new OkHttpClient();
                FormBody requestBody = new FormBody.Builder()
                    .add("loginName", binding.phone.getText().toString())
                    .add("loginPwd", binding.pwd.getText().toString())
                    .add("smsCode", binding.yzm.getText().toString())
                    .build();
                // handler is only assigned further down in initView, but that finishes before any
                // tap can fire, so it is set by the time these callbacks use it.
                client.newCall(new Request.Builder().url(ServerConfig.getBaseUrl()+"api/register/forgetPwd.do").post(requestBody).build()).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                binding.confirm.setClickable(true);
                                new CustomToast(getApplicationContext(), "网络错误，请稍后重试");
                            }
                        });
                    }
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Re-enabling is posted before the body is read, so the button comes back
                        // even if reading or parsing below throws.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                binding.confirm.setClickable(true);
                            }
                        });
                        final String info = response.body().string();
                        try {
                            final JSONObject json = new JSONObject(info);
                            boolean result = json.getBoolean("flag");
                            // On flag true the server message is toasted, then the login screen is
                            // opened and this one finished; on false only the message is shown and
                            // the inputs are kept.
                            if (result == true) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            new CustomToast(getApplicationContext(), json.getString("msg"));
                                            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                                            finish();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                            } else {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            new CustomToast(getApplicationContext(), json.getString("msg"));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        binding.confirm.setEnabled(false);
        // Created on the main thread, so posts from OkHttp threads run there; onDestroy also uses
        // it, which works because onCreate always runs initView.
        handler = new Handler();
        countdownTask = new Runnable() {
            @Override
            public void run() {
                // Example: starting at 60, each run shows the value and then decrements it, so the
                // button reads 60s, 59s, … 0s over 61 runs one second apart. The next run sees -1
                // and takes the else branch.
                if(countdownSeconds >=0 ){
                    binding.getyzm.setText("倒计时"+countdownSeconds +"s");
                    countdownSeconds--;
                    handler.postDelayed(countdownTask,1000);
                } else {
                    // Ends the countdown. It unlocks the phone, restores 60 and removes any
                    // pending repost. It re-enables the code button with its normal look whatever
                    // the phone length, until the next text change checks it again.
                    binding.phone.setEnabled(true);
                    countdownSeconds =60;
                    handler.removeCallbacks(countdownTask);
                    binding.getyzm.setText("发送验证码");
                    binding.getyzm.setEnabled(true);
                    binding.getyzm.setBackgroundResource(R.drawable.bg_selector);
                    binding.getyzm.setTextColor(Color.parseColor("#ffffff"));
                }
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forget);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown so it does not post again after the activity is gone.
        handler.removeCallbacks(countdownTask);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getyzm:
                OkHttpClient client = new OkHttpClient();
                // Only the phone number is sent; the button can be tapped only when the phone has
                // 11 characters.
                FormBody requestBody = new FormBody.Builder().add("loginName", binding.phone.getText().toString()).build();
                client.newCall(new Request.Builder().url(ServerConfig.getBaseUrl()+"api/register/smsCode.do").post(requestBody).build()).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // On failure nothing changes on screen, and the button stays enabled so it
                        // can be tapped again.
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        final String info = response.body().string();
                        try {
                            final JSONObject json = new JSONObject(info);
                            boolean result = json.getBoolean("flag");
                            if (result == true) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Locks the phone so the number cannot change during the
                                        // countdown; because onTextChanged requires an enabled
                                        // phone field, edits to the other fields cannot re-enable
                                        // the code button meanwhile.
                                        binding.phone.setEnabled(false);
                                        binding.getyzm.setEnabled(false);
                                        binding.getyzm.setBackgroundResource(R.drawable.bg_on);
                                        binding.getyzm.setTextColor(Color.parseColor("#959DA9"));
                                    }
                                });
                                // Starts the countdown; it is posted after the lock runnable on
                                // the same handler, so it runs after it.
                                handler.post(countdownTask);
                            } else {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            new CustomToast(getApplicationContext(), json.getString("msg"));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs after a change to any of the three fields, because this watcher is attached to all
        // of them, and rechecks both buttons from the current lengths. Example: an 11-character
        // phone, a 6-character password and a 5-character code enable the code button, but confirm
        // stays disabled until a sixth code character is typed.
        if (binding.phone.getText().length() == 11 && binding.phone.isEnabled()) {
            binding.getyzm.setBackgroundResource(R.drawable.bg_selector);
            binding.getyzm.setEnabled(true);
        } else {
            binding.getyzm.setBackgroundResource(R.drawable.bg_on);
            binding.getyzm.setEnabled(false);
        }
        if (binding.phone.length() == 11 && binding.pwd.length() >= 6 && binding.yzm.length() == 6) {
            binding.confirm.setBackgroundResource(R.drawable.bg_selector);
            binding.confirm.setEnabled(true);
        } else {
            binding.confirm.setBackgroundResource(R.drawable.bg_on);
            binding.confirm.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
