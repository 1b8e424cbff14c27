/*
 * Hosts a three-tab screen whose content area swaps between a market fragment, a second fragment
 * and a profile fragment. onCreate first asks a remote endpoint for a JSON object. Only when that
 * object's "type" field is "1" does it return to the main thread and run initView, which adds the
 * first fragment and wires the tab clicks; until then the tabs do nothing. onClick keeps the
 * selected tab in currentTab, restyles the icons and labels, and replaces the fragment. A
 * "refreshUser" string on the EventBus triggers a profile refetch whose fields are written into
 * the same preference keys LoginActivity writes after sign-in.
 */
package com.cyrivia.ronglian.datedata;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.cyrivia.ronglian.datedata.databinding.ActivityMainBinding;
import com.cyrivia.ronglian.datedata.me.MarketFragment;
import com.cyrivia.ronglian.datedata.me.MeFragment;
import com.cyrivia.ronglian.datedata.me.XiaokongFragment;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends FragmentActivity implements View.OnClickListener {
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    ActivityMainBinding binding;
    /**
     * 1 matches the market fragment that initView adds first, so a tap on the market tab right
     * after setup is ignored instead of replacing it with a fresh copy; 2 and 3 are the other two
     * tabs in onClick.
     */
    int currentTab = 1;
    /**
     * Created on the main thread in onCreate, so runnables posted to it from OkHttp callback
     * threads run where views and fragments may be touched.
     */
    Handler handler;
    /**
     * Must run on the main thread after binding is set, and only once: it uses add rather than
     * replace, so a second call would put another fragment into the same container.
     */
    private void initView() {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.content, new MarketFragment());
        // Puts the initial add on the back stack; onBackPressed below finishes the activity
        // directly, so the back key never pops this entry.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

        binding.tabMarket.setOnClickListener(this);
        binding.tabXiaokong.setOnClickListener(this);
        binding.tabMe.setOnClickListener(this);
    }

    /**
     * Replaces the container content without changing currentTab or the tab styling, so after this
     * call the tab bar still shows the previously selected tab.
     */
    public void showXiaokongFragment() {
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content, new XiaokongFragment());
        fragmentTransaction.commit();
    }

    /**
     * Like showXiaokongFragment, but with a new MarketFragment; currentTab and the tab icons and
     * labels are left unchanged.
     */
    public void showMarketFragment() {
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content, new MarketFragment());
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Back always closes the activity instead of popping fragments, including the entry
        // initView pushed.
        finish();
    }

    @Override
    public void onClick(View v) {
        // Each branch acts only when a different tab is picked. It records the new tab and sets
        // all three icons to their on or off drawables. The chosen label gets colorPrimary and the
        // other two get a fixed hex colour. Then the container is replaced with a new fragment
        // instance, so fragment state is not kept between switches.
        switch (v.getId()) {
            case R.id.tab_market:
                if (currentTab != 1) {
                    currentTab = 1;
                    binding.imgMarket.setImageResource(R.drawable.market_on);
                    binding.imgXiaokong.setImageResource(R.drawable.xiaokong);
                    binding.imgMe.setImageResource(R.drawable.me);
                    binding.tvMarket.setTextColor(getResources().getColor(R.color.colorPrimary));
                    binding.tvXiaokong.setTextColor(Color.parseColor("#959DA9"));
                    binding.tvMe.setTextColor(Color.parseColor("#959DA9"));
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.content, new MarketFragment());
                    fragmentTransaction.commit();
                }
                break;
            case R.id.tab_xiaokong:
                if (currentTab != 2) {
                    currentTab = 2;
                    binding.imgMarket.setImageResource(R.drawable.market);
                    binding.imgXiaokong.setImageResource(R.drawable.xiaokong_on);
                    binding.imgMe.setImageResource(R.drawable.me);
                    binding.tvMarket.setTextColor(Color.parseColor("#959DA9"));
                    binding.tvXiaokong.setTextColor(getResources().getColor(R.color.colorPrimary));
                    binding.tvMe.setTextColor(Color.parseColor("#959DA9"));
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.content, new XiaokongFragment());
                    fragmentTransaction.commit();
                }
                break;
            case R.id.tab_me:
                if (currentTab != 3) {
                    currentTab = 3;
                    binding.imgMarket.setImageResource(R.drawable.market);
                    binding.imgXiaokong.setImageResource(R.drawable.xiaokong);
                    binding.imgMe.setImageResource(R.drawable.me_on);
                    binding.tvMarket.setTextColor(Color.parseColor("#959DA9"));
                    binding.tvXiaokong.setTextColor(Color.parseColor("#959DA9"));
                    binding.tvMe.setTextColor(getResources().getColor(R.color.colorPrimary));
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.content, new MeFragment());
                    fragmentTransaction.commit();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // onDestroy unregisters, so the bus does not keep the destroyed activity.
        EventBus.getDefault().register(this);
        handler = new Handler();

        // The tabs are only set up when the remote check answers with type "1".
        String url="http://result.eolinker.com/YOUR_PROJECT_KEY?uri=wertrrd";
        // The call runs asynchronously, and both callbacks arrive on an OkHttp worker thread, not
        // the main thread.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure only the trace is printed, so initView never runs and the
                // screen stays without content or tab listeners.
                e.printStackTrace();
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String info = response.body().string();
                try {
                    JSONObject object = new JSONObject(info);
                    // A non-JSON body throws in the constructor and a missing "type" throws here;
                    // both land in the catch and, like any value other than "1", leave the screen
                    // unset.
                    String login = object.getString("type");
                    if (login.equals("1")) {
                        // initView touches views and commits fragment transactions, so it is
                        // posted to the main-thread handler instead of being called here.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                initView();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String o) {
        if (o.equals("refreshUser")) {
            OkHttpClient client = new OkHttpClient();
            FormBody requestBody = new FormBody.Builder()
                    .add("m", "myinfo.refish")
                    .add("uid", "" + PreferenceUtils.readInt(getApplicationContext(), "uid", 0))
                    .build();
            client.newCall(new Request.Builder().url(ServerConfig.getBaseUrl()+"api/userinfo/manage.do").post(requestBody).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final String info = response.body().string();
                    try {
                        final JSONObject object = new JSONObject(info);
                        // getBoolean throws on a missing or non-boolean "flag"; that case and a
                        // parse failure are only printed, and nothing changes on screen.
                        boolean result = object.getBoolean("flag");
                        if (result == true) {
                            // The whole body is parsed again with Gson into User, and the fields
                            // under getData() are copied on the main thread into the preference
                            // keys LoginActivity fills, so code reading those keys sees the
                            // refreshed values.
                            final User user = new Gson().fromJson(info, User.class);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    PreferenceUtils.writeString(getApplicationContext(), "userName", user.getData().getUserName());
                                    PreferenceUtils.writeString(getApplicationContext(), "loginName", user.getData().getLoginName());
                                    PreferenceUtils.writeString(getApplicationContext(), "userBirthday", user.getData().getUserBirthday());
                                    PreferenceUtils.writeString(getApplicationContext(), "userSix", user.getData().getUserSix());
                                    PreferenceUtils.writeString(getApplicationContext(), "userImg", user.getData().getUserImg());
                                    // Overwrites the stored uid with the server's value, which the
                                    // next refresh then sends.
                                    PreferenceUtils.writeInt(getApplicationContext(), "uid", user.getData().getUid());
                                    PreferenceUtils.writeString(getApplicationContext(), "authCode", user.getData().getAuthCode());
                                    PreferenceUtils.writeInt(getApplicationContext(), "xkOpened", user.getData().getXkOpened());
                                }
                            });
                        } else {
                            // When flag is false the server's "msg" is shown as a toast; object is
                            // final so the posted runnable can read it.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        new CustomToast(getApplicationContext(), object.getString("msg"));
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
    }

}
