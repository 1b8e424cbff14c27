/*
 * Signs a user in with phone and password. onCreate skips straight to MainActivity when the
 * "firstIn" preference is false, and this screen sets that flag to false after a successful login.
 * The login button is enabled once the phone is non-empty and the password has at least 6
 * characters. It posts the credentials together with the JPush registration ID. On success the
 * profile fields are copied into preferences and MainActivity replaces this screen; the register
 * and forget links open their own activities.
 */
package com.cyrivia.ronglian.datedata.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.jpush.android.api.JPushInterface;

import com.cyrivia.ronglian.datedata.MainActivity;
import com.cyrivia.ronglian.datedata.R;
import com.cyrivia.ronglian.datedata.databinding.ActivityLoginBinding;
import com.cyrivia.ronglian.datedata.click.DebouncedClickListener;
import com.cyrivia.ronglian.datedata.entity.User;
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

import org.json.JSONObject;

public class LoginActivity extends Activity implements View.OnClickListener, TextWatcher {
    ActivityLoginBinding binding;
    /**
     * Created in initView on the main thread; the OkHttp callbacks use it to get back to that
     * thread.
     */
    private Handler handler;
    private void initView() {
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
        handler = new Handler();
        binding.phone.addTextChangedListener(this);
        binding.pwd.addTextChangedListener(this);
        binding.login.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Blocks repeat taps while the request runs; both the failure path and the
                // response path make it clickable again on the main thread.
                binding.login.setClickable(false);
                OkHttpClient client = new OkHttpClient();
                FormBody requestBody = new FormBody.Builder()
                    .add("userName", binding.phone.getText().toString())
                    .add("userPwd", binding.pwd.getText().toString())
                    .add("platform", "android")
                    .add("registrationId", JPushInterface.getRegistrationID(getApplicationContext()))
                    .build();
                client.newCall(new Request.Builder().url(ServerConfig.getBaseUrl()+"system/app/login.do").post(requestBody).build()).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                binding.login.setClickable(true);
                                new CustomToast(getApplicationContext(), "网络错误，请稍后重试");
                            }
                        });
                    }
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Posted before the body is read, so the button comes back even if parsing
                        // below throws.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                binding.login.setClickable(true);
                            }
                        });
                        final String info = response.body().string();
                        try {
                            JSONObject json = new JSONObject(info);
                            boolean result = json.getBoolean("flag");
                            if (result == true) {
                                // On flag true the whole body is parsed with Gson, and the profile
                                // fields are written to preferences on the main thread before
                                // moving on.
                                final User user = new Gson().fromJson(info, User.class);
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        PreferenceUtils.writeString(getApplicationContext(), "userName", user.getData().getUserName());
                                        PreferenceUtils.writeString(getApplicationContext(), "loginName", user.getData().getLoginName());
                                        PreferenceUtils.writeString(getApplicationContext(), "userBirthday", user.getData().getUserBirthday());
                                        PreferenceUtils.writeString(getApplicationContext(), "userSix", user.getData().getUserSix());
                                        PreferenceUtils.writeString(getApplicationContext(), "userImg", user.getData().getUserImg());
                                        PreferenceUtils.writeInt(getApplicationContext(), "uid", user.getData().getUid());
                                        PreferenceUtils.writeString(getApplicationContext(), "authCode", user.getData().getAuthCode());
                                        PreferenceUtils.writeInt(getApplicationContext(), "xkOpened", user.getData().getXkOpened());
                                        // Setting firstIn to false makes later launches of this
                                        // activity jump straight to MainActivity in onCreate.
                                        PreferenceUtils.writeBoolean(getApplicationContext(),"firstIn",false);
                                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                                        finish();
                                    }
                                });

                            } else {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Every flag-false answer shows the same fixed message,
                                        // and the server's text is not used; parse failures are
                                        // only printed and show nothing.
                                        new CustomToast(getApplicationContext(), "账号或密码错误");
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

        binding.login.setEnabled(false);
        binding.register.setOnClickListener(this);
        binding.forget.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // The default is true, so a fresh install shows the login form. finish() does not return
        // from onCreate, so initView still runs on the finishing activity.
        if (PreferenceUtils.readBoolean(LoginActivity.this, "firstIn", true) == false) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            case R.id.forget:
                startActivity(new Intent(LoginActivity.this, ForgetActivity.class));
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The watcher is on both fields. Login is enabled when the phone has at least one
        // character and the password more than five, so six is the minimum password length.
        if (binding.phone.getText().length() > 0 && binding.pwd.getText().length() > 5) {
            binding.login.setBackgroundResource(R.drawable.bg_selector);
            binding.login.setEnabled(true);
        } else {
            binding.login.setBackgroundResource(R.drawable.bg_on);
            binding.login.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
