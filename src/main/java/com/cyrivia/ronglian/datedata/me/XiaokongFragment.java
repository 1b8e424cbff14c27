/*
 * Builds a screen chosen by the stored xkOpened and authCode preferences and fills it from form
 * POSTs to api/xk/manage.do, whose "m" field names the server method. With xkOpened 0 it checks an
 * application through xk.applyValidate and offers a corporate or personal form. With 1 it loads
 * class tabs and a house/unit tree, then floor or room lists, and for authCode "100" also three
 * pie charts. Each OkHttp callback runs off the main thread and posts its view work through the
 * shared handler. Tab and wheel listeners store the selected indexes in fields that later requests
 * read.
 */
package com.cyrivia.ronglian.datedata.me;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.cyrivia.ronglian.datedata.MainActivity;
import com.cyrivia.ronglian.datedata.R;
import com.cyrivia.ronglian.datedata.activity.xiaokong.ChartDetailActivity;
import com.cyrivia.ronglian.datedata.activity.xiaokong.CorpActivity;
import com.cyrivia.ronglian.datedata.adapter.ClassAdapter;
import com.cyrivia.ronglian.datedata.adapter.FloorAdapter;
import com.cyrivia.ronglian.datedata.adapter.RoomAdapter;
import com.cyrivia.ronglian.datedata.databinding.FragmentXiaokongBinding;
import com.cyrivia.ronglian.datedata.entity.Xk;
import com.cyrivia.ronglian.datedata.entity.Xk100;
import com.cyrivia.ronglian.datedata.entity.Xk200;
import com.cyrivia.ronglian.datedata.entity.Xktj;
import com.cyrivia.ronglian.datedata.listener.ItemClickListener;
import com.cyrivia.ronglian.datedata.util.IntegerValueFormatter;
import com.cyrivia.ronglian.datedata.util.PreferenceUtils;
import com.cyrivia.ronglian.datedata.util.ServerConfig;
import com.cyrivia.ronglian.datedata.view.CustomToast;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;
import com.pl.wheelview.WheelView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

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

/**
 * The fragment is its own TextWatcher, for the personal phone field, and its own OnClickListener,
 * for the buttons, tabs and chart panels it wires up. onClick tells those views apart only by id,
 * so a view given this listener without a matching case in the switch does nothing when tapped.
 * Most wiring happens inside network replies rather than at view creation, so which views respond
 * depends on which branch of initData ran and which replies have arrived.
 */
public class XiaokongFragment extends Fragment implements TextWatcher, View.OnClickListener {

    /**
     * Inflated once in onCreateView and used by every method and posted runnable to reach the
     * views. Runnables posted to handler read this field when they run, not when they are posted,
     * so they act on whatever binding is current at that moment.
     */
    FragmentXiaokongBinding binding;

    /**
     * Loaded once in initData and shared by every spinner start. Each request start calls
     * startAnimation on the one loadingImage and each reply clears it. Overlapping requests
     * therefore share one spinner: the first of them to answer hides it even while another is
     * still running.
     */
    Animation rotateAnimation;

    /**
     * Taken from the host activity in initData. Its only reader is the ClassAdapter constructor,
     * called when a successful class.lists reply is handled on the main thread.
     */
    WindowManager windowManager;
    /**
     * Replaced by a new instance on each successful class.lists reply. The click listener set on
     * it writes selectedClassIndex and moves the highlight through setSelectedPosition; nothing
     * else in this class reads it.
     */
    ClassAdapter classTabAdapter;
    /**
     * Room list adapter for codes other than "100" and "150". It starts empty in initData and is
     * replaced by the first house.lists reply on that path.
     */
    RoomAdapter roomAdapter;
    /**
     * Floor list adapter for authCode "100" and "150". It starts empty in initData and is replaced by
     * the first house.lists reply on those paths.
     */
    FloorAdapter floorAdapter;
    /**
     * Created in initData with the no-argument constructor, so it posts to the looper of the
     * thread that runs initData; that is the main thread, since onActivityCreated runs there.
     * OkHttp calls onResponse and onFailure on its own threads, so every view change in those
     * callbacks goes through handler.post. The refresh listener and the refreshXK event use
     * postDelayed on it too, so it must exist before any of them fire.
     */
    Handler handler;

    /**
     * Position of the last tapped class tab, 0 until one is tapped. It is read only when a
     * house.lists form is built, as class_id = position + 1: tapping the third tab (position 2)
     * makes the next request send "3". Tapping a tab sends no request, so the lists on screen keep
     * the previous class until a wheel pick or a reload.
     */
    int selectedClassIndex = 0;
    /**
     * Index into the houseUnit list of the house picked on houseWheel, written only by the house
     * wheel's endSelect. The unit listener that endSelect installs reads it each time a unit is
     * picked, and the unit-name loop for the first load reads it too, so its value decides which
     * house's units and sid are sent.
     */
    int selectedHouseUnitIndex = 0;
    /**
     * Written only by the unit listener that a house pick installs, and read only by that listener
     * to choose hou_unit_id. The first unit listener, set for house 0 on load, uses its
     * selectedIndex argument directly and leaves this field unchanged. A house pick sends unit 0
     * of the new house without resetting this field.
     */
    int selectedUnitIndex = 0;

    /**
     * Only inflates the layout and subscribes to EventBus. Views are filled, listeners set and
     * requests started later by initData, which onActivityCreated calls, so a maintainer adding
     * view setup here finds the adapters and handler not yet created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false, so the returned root is attached to the container by the fragment
        // manager rather than here. The binding field keeps the generated view references that
        // every later method uses.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_xiaokong, container, false);

        // Registration here is undone only in onDestroy. The two must stay paired so the fragment
        // does not stay subscribed after it is gone. A view rebuilt for the same fragment finds it
        // registered already and leaves it so.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return binding.getRoot();
    }

    /**
     * Runs once per fragment instance. Between this and the register in onCreateView, the fragment
     * receives every String posted on the default EventBus, including while its view is being
     * rebuilt.
     */
    @Override
    public void onDestroy() {
        // After this call, onEventMainThread receives no more events from the default bus for this
        // instance; it happens before the superclass teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Receives every String posted on the default EventBus, on the main thread because of
     * ThreadMode.MAIN. Only "refreshXK" is acted on. Other strings pass with no effect, including
     * "refreshUser", which this fragment itself posts when an application is reported approved.
     * The reload is handed to MainActivity.showXiaokongFragment after 100 ms, so the host activity
     * must be a MainActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event){
        if (event.equals("refreshXK")){
            // The cast to MainActivity happens when the runnable runs, 100 ms later, not when the
            // event arrives. This delay is shorter than the 800 ms used after a pull to refresh.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((MainActivity)getActivity()).showXiaokongFragment();
                }
            },100);
        }
    }

    /**
     * Sets up the whole screen by calling initData once the activity exists. initData reads
     * preferences and the window manager through getActivity() and, depending on the branch,
     * starts the first network request.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    /**
     * Builds the shared pieces first, then picks a branch from the stored xkOpened value: 0 checks
     * an application, 1 loads class and house data. Any other value, including the default 6 when
     * the key is absent, matches neither branch, so no request is sent and only the shared setup
     * is done. The shared pieces must come first because every callback in both branches posts
     * through handler and updates the adapters created here. xkOpened is read twice, once per
     * branch test.
     */
    private void initData() {
        handler = new Handler();
        windowManager = getActivity().getWindowManager();
        rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_rotate);
        floorAdapter = new FloorAdapter(getActivity(), new ArrayList<List<Xk100.DataBean.HousesBean>>());
        binding.room2Recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.room2Recycler.setAdapter(floorAdapter);
        roomAdapter = new RoomAdapter(getActivity(), new ArrayList<Xk200.DataBean.HousesBean>());
        binding.roomRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.roomRecycler.setAdapter(roomAdapter);
        // The refresh listener set below schedules a host refresh 800 ms after the pull, unless
        // the fragment has left its activity by then. The refresh itself is left to MainActivity.
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(100) closes the header after 100 ms whether or not any data has
                // been reloaded; the header never waits for the reload that is posted next.
                refreshLayout.finishRefresh(100);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null) {
                            ((MainActivity)getActivity()).showXiaokongFragment();
                        }

                    }
                },800);
            }
        });

        //是否开启了销控
        if (PreferenceUtils.readInt(getActivity(), "xkOpened", 6) == 0){

            //集团申请
            if (PreferenceUtils.readString(getActivity(), "authCode").equals("100")){
                // In this branch only authCode "100" gets the corporate layout; every other code,
                // "150" included, falls to the personal layout below. contentLayout is hidden on
                // both paths and nothing in this branch shows it again, whatever the reply says.
                binding.corpApplyLayout.setVisibility(View.VISIBLE);
                binding.personalApply.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.GONE);

                // corpBtn opens CorpActivity through onClick. The status reply below may relabel
                // and disable it while an application is pending.
                binding.corpBtn.setOnClickListener(this);

                binding.seniorLayout.setVisibility(View.VISIBLE);
                binding.juniorLayout.setVisibility(View.GONE);

                binding.loadingImage.setVisibility(View.VISIBLE);
                binding.loadingImage.startAnimation(rotateAnimation);

                // Each request in this class builds its own OkHttpClient; nothing is shared
                // between calls. The form names the method in "m" and sends uid, read with a
                // default of 0 and sent as the text "0" when absent, plus the stored authCode as
                // auth_code.
                OkHttpClient client = new OkHttpClient();
                FormBody requestBody = new FormBody.Builder()
                        .add("m", "xk.applyValidate")
                        .add("uid", PreferenceUtils.readInt(getActivity(), "uid", 0)+"")
                        .add("auth_code", PreferenceUtils.readString(getActivity(), "authCode"))
                        .build();

                Request request = new Request.Builder()
                        .url(ServerConfig.getBaseUrl()+"api/xk/manage.do")
                        .post(requestBody)
                        .build();

                // enqueue returns at once; the callbacks run later on an OkHttp thread. That is
                // why each of them touches views only inside handler.post, and why initData
                // carries on and returns before any reply.
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        showNetworkError();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // string() reads the whole body on the OkHttp thread, and a body can be
                        // read this way only once, so the text is kept in a local for both JSON
                        // parsing and any later use. The HTTP status code is not checked: any body
                        // that parses as JSON with a boolean flag is handled the same way.
                        String responseCorpStatus = response.body().string();
                        try {
                            JSONObject objCorpStatus = new JSONObject(responseCorpStatus);
                            // "data" is read before "flag" is checked, as null when the body has
                            // none, so a failure reply without it still shows its message.
                            JSONObject data = objCorpStatus.optJSONObject("data");
                            // A false flag stops the spinner and shows the server's "msg" as a
                            // toast.
                            if (objCorpStatus.getBoolean("flag")){
                                // The status is read inside the runnable, on the main thread, from
                                // the data object captured above. The spinner is cleared before
                                // the status is examined, so it stops on every outcome of this
                                // path.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        binding.loadingImage.clearAnimation();
                                        binding.loadingImage.setVisibility(View.INVISIBLE);
                                        try {
                                            // Only statuses 0, 1 and 2 are handled; any other
                                            // value stops the spinner and leaves corpBtn as it
                                            // was. status is read again for each comparison from
                                            // the same object, so all three reads see the same
                                            // value.
                                            if (data.getInt("status") == 0){//审核中
                                                binding.corpBtn.setText("审核处理中");
                                                binding.corpBtn.setEnabled(false);
                                            }else if (data.getInt("status") == 1){//审核通过
                                                // This fragment ignores "refreshUser" in
                                                // onEventMainThread, so nothing here changes this
                                                // screen's layout; any change after approval comes
                                                // from another subscriber to that event.
                                                EventBus.getDefault().post("refreshUser");
                                            }else if (data.getInt("status") == 2){//审核拒绝
                                                new CustomToast(getActivity(), "审核拒绝，请重新申请");
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }else{
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        binding.loadingImage.clearAnimation();
                                        binding.loadingImage.setVisibility(View.INVISIBLE);
                                        try {
                                            new CustomToast(getActivity(), objCorpStatus.getString("msg"));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // This catch covers JSON parsing and a missing flag on the OkHttp
                            // thread. The runnables posted above run later on the main thread and
                            // catch only their own JSONException.
                            e.printStackTrace();
                        }
                    }
                });
            }else{
                //初级
                binding.corpApplyLayout.setVisibility(View.GONE);
                // Reached for every authCode except "100" while xkOpened is 0. The phone field
                // drives the button background through onTextChanged, and personalBtn sends
                // gr.apply from onClick, so both listeners are registered only on this path.
                binding.personalApply.setVisibility(View.VISIBLE);
                binding.contentLayout.setVisibility(View.GONE);

                // The watcher is added only here, so onTextChanged never runs on the other
                // branches, and the button background stays as the layout sets it until the user
                // types.
                binding.personalPhone.addTextChangedListener(this);
                binding.personalBtn.setOnClickListener(this);

                binding.seniorLayout.setVisibility(View.GONE);
                binding.juniorLayout.setVisibility(View.VISIBLE);

                binding.loadingImage.setVisibility(View.VISIBLE);
                binding.loadingImage.startAnimation(rotateAnimation);

                OkHttpClient client = new OkHttpClient();
                FormBody requestBody = new FormBody.Builder()
                        .add("m", "xk.applyValidate")
                        .add("uid", PreferenceUtils.readInt(getActivity(), "uid", 0)+"")
                        .add("auth_code", PreferenceUtils.readString(getActivity(), "authCode"))
                        .build();

                Request request = new Request.Builder()
                        .url(ServerConfig.getBaseUrl()+"api/xk/manage.do")
                        .post(requestBody)
                        .build();

                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        showNetworkError();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String responsePersonalStatus = response.body().string();
                        try {
                            JSONObject objPersonalStatus = new JSONObject(responsePersonalStatus);
                            // As above, "data" is read before "flag", as null when it is missing.
                            JSONObject data = objPersonalStatus.optJSONObject("data");
                            if (objPersonalStatus.getBoolean("flag")){
                                // Same status handling as the corporate path: the spinner is
                                // cleared first, then status 0, 1 or 2 picks the reaction, and any
                                // other value changes nothing more.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        binding.loadingImage.clearAnimation();
                                        binding.loadingImage.setVisibility(View.INVISIBLE);
                                        try {
                                            if (data.getInt("status") == 0){//审核中
                                                // Status 0 also hides layoutPhone, unlike the
                                                // corporate path, so the phone entry disappears
                                                // while personalBtn shows the pending text and is
                                                // disabled.
                                                binding.layoutPhone.setVisibility(View.GONE);
                                                binding.personalBtn.setText("审核处理中");
                                                binding.personalBtn.setEnabled(false);
                                            }else if (data.getInt("status") == 1){//审核通过
                                                EventBus.getDefault().post("refreshUser");
                                            }else if (data.getInt("status") == 2){//审核拒绝
                                                new CustomToast(getActivity(), "审核拒绝，请重新申请");
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }else{
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        binding.loadingImage.clearAnimation();
                                        binding.loadingImage.setVisibility(View.INVISIBLE);
                                        try {
                                            new CustomToast(getActivity(), objPersonalStatus.getString("msg"));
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
        }else if (PreferenceUtils.readInt(getActivity(), "xkOpened", 6) == 1){
            // Visibility follows authCode: "100" shows layoutSenior with seniorLayout, "150" shows
            // layoutJunior with seniorLayout, and any other code shows layoutJunior with
            // juniorLayout. The house.lists replies below split on the same codes, "100" and "150"
            // to the floor list and the rest to the room list, so these cases must stay in step
            // with them. authCode is read up to three times here.
            if (PreferenceUtils.readString(getActivity(), "authCode").equals("100")){
                binding.layoutSenior.setVisibility(View.VISIBLE);
                binding.layoutJunior.setVisibility(View.GONE);
                binding.seniorLayout.setVisibility(View.VISIBLE);
                binding.juniorLayout.setVisibility(View.GONE);
            }else if (PreferenceUtils.readString(getActivity(), "authCode").equals("150")){
                binding.layoutSenior.setVisibility(View.GONE);
                binding.layoutJunior.setVisibility(View.VISIBLE);
                binding.seniorLayout.setVisibility(View.VISIBLE);
                binding.juniorLayout.setVisibility(View.GONE);
            }else {
                binding.layoutSenior.setVisibility(View.GONE);
                binding.layoutJunior.setVisibility(View.VISIBLE);
                binding.seniorLayout.setVisibility(View.GONE);
                binding.juniorLayout.setVisibility(View.VISIBLE);
            }

            binding.loadingImage.setVisibility(View.VISIBLE);
            binding.loadingImage.startAnimation(rotateAnimation);

            // Sends only uid. The reply carries both the class tabs and the house/unit tree, and
            // everything after it, the tabs, both wheels and every house.lists request, is set up
            // inside that reply, so nothing below runs if this request fails.
            OkHttpClient client = new OkHttpClient();
            FormBody requestBody = new FormBody.Builder()
                    .add("m", "class.lists")
                    .add("uid", PreferenceUtils.readInt(getActivity(), "uid", 0)+"")
                    .build();

            Request request = new Request.Builder()
                    .url(ServerConfig.getBaseUrl()+"api/xk/manage.do")
                    .post(requestBody)
                    .build();

            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    showNetworkError();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String responseClassTab = response.body().string();
                    try {
                        JSONObject objClassTab = new JSONObject(responseClassTab);
                        // flag is checked on a plain JSONObject first; only when it is true is the
                        // same text parsed a second time by Gson into Xk. A false reply therefore
                        // needs nothing but msg.
                        if (objClassTab.getBoolean("flag")){
                            Gson gson = new Gson();
                            final Xk xkInfo = gson.fromJson(responseClassTab, Xk.class);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    binding.loadingImage.clearAnimation();
                                    binding.loadingImage.setVisibility(View.INVISIBLE);
                                    // A new ClassAdapter and a new horizontal layout manager are
                                    // set on each successful reply. selectedClassIndex is not
                                    // reset here, so it keeps whatever value an earlier tab tap
                                    // gave it.
                                    classTabAdapter = new ClassAdapter(getActivity(), xkInfo.getData().getClasses(), windowManager);
                                    binding.classesRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                                    binding.classesRecycler.setAdapter(classTabAdapter);
                                    binding.classesRecycler.setHasFixedSize(true);
                                    // The listener sends no request. The new class is picked up
                                    // the next time a house.lists form is built, from a house or
                                    // unit pick on the wheels or from a reload.
                                    classTabAdapter.setOnItemClickListener(new ItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            selectedClassIndex = position;
                                            classTabAdapter.setSelectedPosition(position);
                                        }
                                    });

                                    // An empty house list hides content1Layout, shows noData2 and
                                    // sets up no wheels, so no house.lists request follows.
                                    // noData2 is used here for every authCode, including codes
                                    // whose room list has noData1 as its own empty marker.
                                    if (xkInfo.getData().getHouseUnit().size() <= 0){
                                        binding.content1Layout.setVisibility(View.INVISIBLE);
                                        binding.noData2.setVisibility(View.VISIBLE);
                                    }else {

                                        // Names go to houseWheel in houseUnit order, so wheel
                                        // index i is houseUnit index i; endSelect relies on that
                                        // to look the house up by the reported index. For example,
                                        // picking the second name gives index 1 and the house at
                                        // getHouseUnit().get(1).
                                        ArrayList<String> houseNames = new ArrayList<>();
                                        for (int i = 0; i<xkInfo.getData().getHouseUnit().size(); i++){
                                            houseNames.add(xkInfo.getData().getHouseUnit().get(i).getType_name());
                                        }

                                        // Set before setData and setDefault below. On each pick it
                                        // stores the house index, rebuilds unitWheel with that
                                        // house's units and a new unit listener, and, if the house
                                        // has units, loads house.lists for the first of them.
                                        // Picking a house therefore refreshes the list by itself,
                                        // without a unit pick.
                                        binding.houseWheel.setOnSelectListener(new WheelView.OnSelectListener() {
                                            @Override
                                            public void endSelect(int selectedIndex, String item) {
                                                // Pull-to-refresh is allowed only while the first
                                                // house is selected: picking index 2 disables it,
                                                // and picking index 0 again turns it back on.
                                                if (selectedIndex != 0){
                                                    binding.refreshLayout.setEnableRefresh(false);
                                                }else {
                                                    binding.refreshLayout.setEnableRefresh(true);
                                                }

                                                // Assigned before the unit names and the new unit
                                                // listener are built, because both read this field
                                                // to find the house.
                                                selectedHouseUnitIndex = selectedIndex;

                                                // Unit names for the picked house, in unit-list
                                                // order. A house with no units gives an empty list,
                                                // and unitWheel is then given that empty list.
                                                ArrayList<String> units = new ArrayList<>();
                                                for (int i = 0; i<xkInfo.getData().getHouseUnit().get(selectedHouseUnitIndex).getUnit().size(); i++){
                                                    units.add(xkInfo.getData().getHouseUnit().get(selectedHouseUnitIndex).getUnit().get(i).getType_name());
                                                }

                                                // Reads selectedHouseUnitIndex when a unit is
                                                // picked, not when the listener is set, so it uses
                                                // the house selected at pick time. It stores the
                                                // unit index, then sends house.lists for that house
                                                // and unit with the current class tab.
                                                binding.unitWheel.setOnSelectListener(new WheelView.OnSelectListener() {
                                                    @Override
                                                    public void endSelect(int selectedIndex, String item) {

                                                        selectedUnitIndex = selectedIndex;

                                                        // The guard skips the request for a house with no
                                                        // units. When units exist, the index reported by the
                                                        // wheel is used directly as a position in that
                                                        // house's unit list.
                                                        if (xkInfo.getData().getHouseUnit().get(selectedHouseUnitIndex).getUnit().size()>0) {

                                                            binding.loadingImage.setVisibility(View.VISIBLE);
                                                            binding.loadingImage.startAnimation(rotateAnimation);

                                                            OkHttpClient client = new OkHttpClient();
                                                            // Every house.lists form sends uid, auth_code,
                                                            // class_id and the house and unit sids. auth_code is
                                                            // read here with an empty-string default, unlike the
                                                            // applyValidate forms. Example: class tab 0, a house
                                                            // with sid 37 and a unit with sid 5 send class_id
                                                            // "1", hou_houses_id "37" and hou_unit_id "5".
                                                            FormBody requestBody = new FormBody.Builder()
                                                                    .add("m", "house.lists")
                                                                    .add("uid", PreferenceUtils.readInt(getActivity(), "uid", 0) + "")
                                                                    .add("auth_code", PreferenceUtils.readString(getActivity(), "authCode", ""))
                                                                    .add("class_id", (selectedClassIndex + 1) + "")
                                                                    .add("hou_houses_id", xkInfo.getData().getHouseUnit().get(selectedHouseUnitIndex).getSid() + "")
                                                                    .add("hou_unit_id", xkInfo.getData().getHouseUnit().get(selectedHouseUnitIndex).getUnit().get(selectedUnitIndex).getSid() + "")
                                                                    .build();

                                                            Request request = new Request.Builder()
                                                                    .url(ServerConfig.getBaseUrl() + "api/xk/manage.do")
                                                                    .post(requestBody)
                                                                    .build();

                                                            client.newCall(request).enqueue(new Callback() {
                                                                @Override
                                                                public void onFailure(Call call, IOException e) {
                                                                    e.printStackTrace();
                                                                    showNetworkError();
                                                                }

                                                                @Override
                                                                public void onResponse(Call call, Response response) throws IOException {
                                                                    String responseHouseInfo = response.body().string();
                                                                    try {
                                                                        JSONObject objHouseInfo = new JSONObject(responseHouseInfo);
                                                                        // A false flag goes to the toast below and leaves
                                                                        // both lists as they were; a true one is parsed a
                                                                        // second time by Gson according to authCode.
                                                                        if (objHouseInfo.getBoolean("flag")) {

                                                                            // authCode is read again when the reply arrives, so
                                                                            // the branch follows the value stored at that
                                                                            // moment. "100" and "150" parse Xk100 and fill the
                                                                            // floor list and counts, and any other code parses
                                                                            // Xk200 and fills the room list.
                                                                            if (PreferenceUtils.readString(getActivity(), "authCode").equals("100")) {
                                                                                Gson gson = new Gson();
                                                                                final Xk100 xk100 = gson.fromJson(responseHouseInfo, Xk100.class);
                                                                                handler.post(new Runnable() {
                                                                                    @Override
                                                                                    public void run() {
                                                                                        binding.loadingImage.clearAnimation();
                                                                                        binding.loadingImage.setVisibility(View.INVISIBLE);
                                                                                        // The FloorAdapter and RoomAdapter used in these
                                                                                        // wheel callbacks start empty in initData and are
                                                                                        // replaced by the first house.lists reply, further
                                                                                        // down in this method, so a reply that comes before it,
                                                                                        // or when house 0 has no units, still has one.
                                                                                        floorAdapter.setData(xk100.getData().getHouses());
                                                                                        // Here noData2 is hidden whether or not the houses
                                                                                        // list is empty; only the unit listener for house 0
                                                                                        // shows noData2 for an empty list.
                                                                                        binding.noData2.setVisibility(View.GONE);
                                                                                        // The counts are shown as plain text via + "", so a
                                                                                        // numeric 12 shows as "12". removealRate is shown
                                                                                        // exactly as the reply holds it; no percent sign or
                                                                                        // rounding is added here.
                                                                                        binding.saleableCount.setText(xk100.getData().getSaleableCount() + "");
                                                                                        binding.soldCount.setText(xk100.getData().getSoldCount() + "");
                                                                                        binding.controlCount.setText(xk100.getData().getControlCount() + "");
                                                                                        binding.removealRate.setText(xk100.getData().getRemovealRate() + "");
                                                                                    }
                                                                                });
                                                                            } else if (PreferenceUtils.readString(getActivity(), "authCode").equals("150")) {
                                                                                Gson gson = new Gson();
                                                                                final Xk100 xk100 = gson.fromJson(responseHouseInfo, Xk100.class);
                                                                                handler.post(new Runnable() {
                                                                                    @Override
                                                                                    public void run() {
                                                                                        binding.loadingImage.clearAnimation();
                                                                                        binding.loadingImage.setVisibility(View.INVISIBLE);
                                                                                        floorAdapter.setData(xk100.getData().getHouses());
                                                                                        binding.noData2.setVisibility(View.GONE);
                                                                                        binding.saleableCount.setText(xk100.getData().getSaleableCount() + "");
                                                                                        binding.soldCount.setText(xk100.getData().getSoldCount() + "");
                                                                                        binding.controlCount.setText(xk100.getData().getControlCount() + "");
                                                                                        binding.removealRate.setText(xk100.getData().getRemovealRate() + "");
                                                                                    }
                                                                                });
                                                                            } else {
                                                                                Gson gson = new Gson();
                                                                                final Xk200 xk200 = gson.fromJson(responseHouseInfo, Xk200.class);
                                                                                handler.post(new Runnable() {
                                                                                    @Override
                                                                                    public void run() {
                                                                                        binding.loadingImage.clearAnimation();
                                                                                        binding.loadingImage.setVisibility(View.INVISIBLE);
                                                                                        // The room list is refreshed through setData on
                                                                                        // roomAdapter; noData1, not noData2, is this list's
                                                                                        // empty marker.
                                                                                        roomAdapter.setData(xk200.getData().getHouses());
                                                                                        binding.noData1.setVisibility(View.GONE);
                                                                                    }
                                                                                });
                                                                            }
                                                                        } else {
                                                                            // The server's msg is shown as a toast; neither list
                                                                            // nor the counts change.
                                                                            handler.post(new Runnable() {
                                                                                @Override
                                                                                public void run() {
                                                                                    try {
                                                                                        new CustomToast(getActivity(), objHouseInfo.getString("msg"));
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

                                                    @Override
                                                    public void selecting(int selectedIndex, String item) {

                                                    }
                                                });

                                                // The data is set after the listener and the wheel
                                                // is reset to the first unit, which matches the
                                                // unit-0 request sent just below.
                                                binding.unitWheel.setData(units);

                                                binding.unitWheel.setDefault(0);

                                                // A house without units sends nothing, so the
                                                // previous floor or room list and the counts stay on
                                                // screen under the newly picked house.
                                                if (xkInfo.getData().getHouseUnit().get(selectedHouseUnitIndex).getUnit().size()>0) {

                                                    binding.loadingImage.setVisibility(View.VISIBLE);
                                                    binding.loadingImage.startAnimation(rotateAnimation);

                                                    OkHttpClient client = new OkHttpClient();
                                                    // Same form as the unit listener's, except that
                                                    // hou_unit_id is always the sid of unit 0 of the
                                                    // picked house.
                                                    FormBody requestBody = new FormBody.Builder()
                                                            .add("m", "house.lists")
                                                            .add("uid", PreferenceUtils.readInt(getActivity(), "uid", 0) + "")
                                                            .add("auth_code", PreferenceUtils.readString(getActivity(), "authCode", ""))
                                                            .add("class_id", (selectedClassIndex + 1) + "")
                                                            .add("hou_houses_id", xkInfo.getData().getHouseUnit().get(selectedHouseUnitIndex).getSid() + "")
                                                            .add("hou_unit_id", xkInfo.getData().getHouseUnit().get(selectedHouseUnitIndex).getUnit().get(0).getSid() + "")
                                                            .build();

                                                    Request request = new Request.Builder()
                                                            .url(ServerConfig.getBaseUrl() + "api/xk/manage.do")
                                                            .post(requestBody)
                                                            .build();

                                                    client.newCall(request).enqueue(new Callback() {
                                                        @Override
                                                        public void onFailure(Call call, IOException e) {
                                                            e.printStackTrace();
                                                            showNetworkError();
                                                        }

                                                        @Override
                                                        public void onResponse(Call call, Response response) throws IOException {
                                                            String responseHouseInfo = response.body().string();
                                                            try {
                                                                JSONObject objHouseInfo = new JSONObject(responseHouseInfo);
                                                                // Handled the same way as the unit listener's reply:
                                                                // Xk100 for "100" and "150", Xk200 otherwise, with
                                                                // setData and no empty-list check.
                                                                if (objHouseInfo.getBoolean("flag")) {

                                                                    if (PreferenceUtils.readString(getActivity(), "authCode").equals("100")) {
                                                                        Gson gson = new Gson();
                                                                        final Xk100 xk100 = gson.fromJson(responseHouseInfo, Xk100.class);
                                                                        handler.post(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                binding.loadingImage.clearAnimation();
                                                                                binding.loadingImage.setVisibility(View.INVISIBLE);
                                                                                floorAdapter.setData(xk100.getData().getHouses());
                                                                                binding.noData2.setVisibility(View.GONE);
                                                                                binding.saleableCount.setText(xk100.getData().getSaleableCount() + "");
                                                                                binding.soldCount.setText(xk100.getData().getSoldCount() + "");
                                                                                binding.controlCount.setText(xk100.getData().getControlCount() + "");
                                                                                binding.removealRate.setText(xk100.getData().getRemovealRate() + "");
                                                                            }
                                                                        });
                                                                    } else if (PreferenceUtils.readString(getActivity(), "authCode").equals("150")) {
                                                                        Gson gson = new Gson();
                                                                        final Xk100 xk100 = gson.fromJson(responseHouseInfo, Xk100.class);
                                                                        handler.post(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                binding.loadingImage.clearAnimation();
                                                                                binding.loadingImage.setVisibility(View.INVISIBLE);
                                                                                floorAdapter.setData(xk100.getData().getHouses());
                                                                                binding.noData2.setVisibility(View.GONE);
                                                                                binding.saleableCount.setText(xk100.getData().getSaleableCount() + "");
                                                                                binding.soldCount.setText(xk100.getData().getSoldCount() + "");
                                                                                binding.controlCount.setText(xk100.getData().getControlCount() + "");
                                                                                binding.removealRate.setText(xk100.getData().getRemovealRate() + "");
                                                                            }
                                                                        });
                                                                    } else {
                                                                        Gson gson = new Gson();
                                                                        final Xk200 xk200 = gson.fromJson(responseHouseInfo, Xk200.class);
                                                                        handler.post(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                binding.loadingImage.clearAnimation();
                                                                                binding.loadingImage.setVisibility(View.INVISIBLE);
                                                                                roomAdapter.setData(xk200.getData().getHouses());
                                                                                binding.noData1.setVisibility(View.GONE);
                                                                            }
                                                                        });
                                                                    }
                                                                } else {
                                                                    handler.post(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            try {
                                                                                new CustomToast(getActivity(), objHouseInfo.getString("msg"));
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

                                            @Override
                                            public void selecting(int selectedIndex, String item) {

                                            }
                                        });

                                        // houseWheel gets its names after its listener is set;
                                        // setDefault(0) points it at the first house, matching the
                                        // house-0 load that follows.
                                        binding.houseWheel.setData(houseNames);

                                        binding.houseWheel.setDefault(0);

                                        // First load depends on house 0 having at least one unit.
                                        // Without one, the unit wheel, its first listener and the
                                        // first house.lists request are all skipped, so both
                                        // adapters stay the empty ones from initData.
                                        if (xkInfo.getData().getHouseUnit().get(0).getUnit().size() > 0) {

                                            ArrayList<String> units = new ArrayList<>();
                                            // This loop reads selectedHouseUnitIndex while the
                                            // guard above checks house 0; both name the same house
                                            // while the index holds its starting value of 0.
                                            for (int i = 0; i<xkInfo.getData().getHouseUnit().get(selectedHouseUnitIndex).getUnit().size(); i++){
                                                units.add(xkInfo.getData().getHouseUnit().get(selectedHouseUnitIndex).getUnit().get(i).getType_name());
                                            }
                                            binding.unitWheel.setData(units);
                                            binding.unitWheel.setDefault(0);

                                            // Tied to house 0: it reads index 0 for the size check
                                            // and the house sid, and takes the unit straight from
                                            // the selectedIndex argument. A house pick on
                                            // houseWheel sets a different listener on unitWheel.
                                            binding.unitWheel.setOnSelectListener(new WheelView.OnSelectListener() {
                                                @Override
                                                public void endSelect(int selectedIndex, String item) {

                                                    // This listener is set only when house 0 has units,
                                                    // and xkInfo is not changed afterwards, so this
                                                    // check passes whenever the listener runs.
                                                    if (xkInfo.getData().getHouseUnit().get(0).getUnit().size() > 0) {

                                                        binding.loadingImage.setVisibility(View.VISIBLE);
                                                        binding.loadingImage.startAnimation(rotateAnimation);

                                                        OkHttpClient client = new OkHttpClient();
                                                        // hou_houses_id is house 0's sid here. The unit
                                                        // comes from selectedIndex, so picking the second
                                                        // unit sends the sid of getUnit().get(1), and
                                                        // class_id reads the current tab at pick time, for
                                                        // example "2" after tapping the tab at position 1.
                                                        FormBody requestBody = new FormBody.Builder()
                                                                .add("m", "house.lists")
                                                                .add("uid", PreferenceUtils.readInt(getActivity(), "uid", 0) + "")
                                                                .add("auth_code", PreferenceUtils.readString(getActivity(), "authCode", ""))
                                                                .add("class_id", (selectedClassIndex + 1) + "")
                                                                .add("hou_houses_id", xkInfo.getData().getHouseUnit().get(0).getSid() + "")
                                                                .add("hou_unit_id", xkInfo.getData().getHouseUnit().get(0).getUnit().get(selectedIndex).getSid() + "")
                                                                .build();

                                                        Request request = new Request.Builder()
                                                                .url(ServerConfig.getBaseUrl() + "api/xk/manage.do")
                                                                .post(requestBody)
                                                                .build();

                                                        client.newCall(request).enqueue(new Callback() {
                                                            @Override
                                                            public void onFailure(Call call, IOException e) {
                                                                e.printStackTrace();
                                                                showNetworkError();
                                                            }

                                                            @Override
                                                            public void onResponse(Call call, Response response) throws IOException {
                                                                String responseHouseInfo = response.body().string();
                                                                try {
                                                                    JSONObject objHouseInfo = new JSONObject(responseHouseInfo);
                                                                    if (objHouseInfo.getBoolean("flag")) {

                                                                        if (PreferenceUtils.readString(getActivity(), "authCode").equals("100")) {
                                                                            Gson gson = new Gson();
                                                                            final Xk100 xk100 = gson.fromJson(responseHouseInfo, Xk100.class);
                                                                            handler.post(new Runnable() {
                                                                                @Override
                                                                                public void run() {
                                                                                    binding.loadingImage.clearAnimation();
                                                                                    binding.loadingImage.setVisibility(View.INVISIBLE);
                                                                                    // Unlike the other update paths, this one checks for
                                                                                    // an empty list. An empty one shows noData2 and
                                                                                    // leaves the previous floors in floorAdapter; a
                                                                                    // non-empty one replaces them and hides noData2.
                                                                                    if (xk100.getData().getHouses().size() > 0) {
                                                                                        floorAdapter.setData(xk100.getData().getHouses());
                                                                                        binding.noData2.setVisibility(View.GONE);
                                                                                    } else {
                                                                                        // A later reply that has houses sets it back to
                                                                                        // GONE.
                                                                                        binding.noData2.setVisibility(View.VISIBLE);
                                                                                    }
                                                                                    // The counts are written even when the houses list
                                                                                    // is empty, so they always show the latest reply's
                                                                                    // values.
                                                                                    binding.saleableCount.setText(xk100.getData().getSaleableCount() + "");
                                                                                    binding.soldCount.setText(xk100.getData().getSoldCount() + "");
                                                                                    binding.controlCount.setText(xk100.getData().getControlCount() + "");
                                                                                    binding.removealRate.setText(xk100.getData().getRemovealRate() + "");
                                                                                }
                                                                            });
                                                                        } else if (PreferenceUtils.readString(getActivity(), "authCode").equals("150")) {
                                                                            Gson gson = new Gson();
                                                                            final Xk100 xk100 = gson.fromJson(responseHouseInfo, Xk100.class);
                                                                            handler.post(new Runnable() {
                                                                                @Override
                                                                                public void run() {
                                                                                    binding.loadingImage.clearAnimation();
                                                                                    binding.loadingImage.setVisibility(View.INVISIBLE);
                                                                                    if (xk100.getData().getHouses().size() > 0) {
                                                                                        floorAdapter.setData(xk100.getData().getHouses());
                                                                                        binding.noData2.setVisibility(View.GONE);
                                                                                    } else {
                                                                                        binding.noData2.setVisibility(View.VISIBLE);
                                                                                    }
                                                                                    binding.saleableCount.setText(xk100.getData().getSaleableCount() + "");
                                                                                    binding.soldCount.setText(xk100.getData().getSoldCount() + "");
                                                                                    binding.controlCount.setText(xk100.getData().getControlCount() + "");
                                                                                    binding.removealRate.setText(xk100.getData().getRemovealRate() + "");
                                                                                }
                                                                            });
                                                                        } else {
                                                                            Gson gson = new Gson();
                                                                            final Xk200 xk200 = gson.fromJson(responseHouseInfo, Xk200.class);
                                                                            handler.post(new Runnable() {
                                                                                @Override
                                                                                public void run() {
                                                                                    binding.loadingImage.clearAnimation();
                                                                                    binding.loadingImage.setVisibility(View.INVISIBLE);
                                                                                    // The room path mirrors the floor path, with noData1
                                                                                    // as the marker and roomAdapter keeping its previous
                                                                                    // rooms when the list is empty.
                                                                                    if (xk200.getData().getHouses().size() > 0) {
                                                                                        roomAdapter.setData(xk200.getData().getHouses());
                                                                                        binding.noData1.setVisibility(View.GONE);
                                                                                    } else {
                                                                                        binding.noData1.setVisibility(View.VISIBLE);
                                                                                    }
                                                                                }
                                                                            });
                                                                        }
                                                                    } else {
                                                                        handler.post(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                try {
                                                                                    new CustomToast(getActivity(), objHouseInfo.getString("msg"));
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

                                                @Override
                                                public void selecting(int selectedIndex, String item) {

                                                }
                                            });

                                            // First house.lists request, for house 0 and its first
                                            // unit. Its reply replaces the empty adapters from
                                            // initData with the ones every later pick reuses.
                                            binding.loadingImage.setVisibility(View.VISIBLE);
                                            binding.loadingImage.startAnimation(rotateAnimation);

                                            // class_id reads selectedClassIndex now, which is 0
                                            // unless a tab was tapped earlier, so a first load
                                            // normally sends class_id "1".
                                            OkHttpClient client = new OkHttpClient();
                                            FormBody requestBody = new FormBody.Builder()
                                                    .add("m", "house.lists")
                                                    .add("uid", PreferenceUtils.readInt(getActivity(), "uid", 0) + "")
                                                    .add("auth_code", PreferenceUtils.readString(getActivity(), "authCode", ""))
                                                    .add("class_id", (selectedClassIndex + 1) + "")
                                                    .add("hou_houses_id", xkInfo.getData().getHouseUnit().get(0).getSid() + "")
                                                    .add("hou_unit_id", xkInfo.getData().getHouseUnit().get(0).getUnit().get(0).getSid() + "")
                                                    .build();

                                            Request request = new Request.Builder()
                                                    .url(ServerConfig.getBaseUrl() + "api/xk/manage.do")
                                                    .post(requestBody)
                                                    .build();

                                            client.newCall(request).enqueue(new Callback() {
                                                @Override
                                                public void onFailure(Call call, IOException e) {
                                                    e.printStackTrace();
                                                    showNetworkError();
                                                }

                                                @Override
                                                public void onResponse(Call call, Response response) throws IOException {
                                                    // First-load reply. Unlike later replies, it creates
                                                    // new adapters instead of calling setData. For "100"
                                                    // it also wires the three chart panels and starts
                                                    // the statistics request.
                                                    String responseHouseInfo = response.body().string();
                                                    try {
                                                        JSONObject objHouseInfo = new JSONObject(responseHouseInfo);
                                                        if (objHouseInfo.getBoolean("flag")) {

                                                            if (PreferenceUtils.readString(getActivity(), "authCode").equals("100")) {
                                                                Log.i("3333", "100");
                                                                Gson gson = new Gson();
                                                                final Xk100 xk100 = gson.fromJson(responseHouseInfo, Xk100.class);
                                                                handler.post(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        binding.loadingImage.clearAnimation();
                                                                        binding.loadingImage.setVisibility(View.INVISIBLE);

                                                                        // floorAdapter is created empty in initData, then
                                                                        // here and in the "150" branch below. The wheel callbacks call
                                                                        // setData on this same instance later, so replacing
                                                                        // it elsewhere must also update room2Recycler.
                                                                        floorAdapter = new FloorAdapter(getActivity(), xk100.getData().getHouses());
                                                                        // A new layout manager goes with the new adapter.
                                                                        // setHasFixedSize(true) tells the RecyclerView that
                                                                        // changes in its items do not change its own size.
                                                                        binding.room2Recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                                                                        binding.room2Recycler.setAdapter(floorAdapter);
                                                                        binding.room2Recycler.setHasFixedSize(true);
                                                                        binding.saleableCount.setText(xk100.getData().getSaleableCount() + "");
                                                                        binding.soldCount.setText(xk100.getData().getSoldCount() + "");
                                                                        binding.controlCount.setText(xk100.getData().getControlCount() + "");
                                                                        binding.removealRate.setText(xk100.getData().getRemovealRate() + "");

                                                                        // The chart panels open ChartDetailActivity through
                                                                        // onClick and are wired only here, so under "150" or
                                                                        // any other code they do nothing when tapped.
                                                                        binding.layoutApart.setOnClickListener(XiaokongFragment.this);
                                                                        binding.layoutArea.setOnClickListener(XiaokongFragment.this);
                                                                        binding.layoutMoney.setOnClickListener(XiaokongFragment.this);

                                                                        // The spinner was cleared just above and starts
                                                                        // again for the statistics request. A successful
                                                                        // statistics reply clears it, and so does a network
                                                                        // failure through showNetworkError.
                                                                        binding.loadingImage.setVisibility(View.VISIBLE);
                                                                        binding.loadingImage.startAnimation(rotateAnimation);

                                                                        // This request is nested in the first house.lists
                                                                        // reply so that it runs only after the floor list is
                                                                        // filled. The b_code value is fixed here rather than
                                                                        // taken from the selected house or unit.
                                                                        OkHttpClient client = new OkHttpClient();
                                                                        FormBody requestBody = new FormBody.Builder()
                                                                                .add("m", "xk.threeTypeTj")
                                                                                .add("uid", PreferenceUtils.readInt(getActivity(), "uid", 0)+"")
                                                                                .add("b_code", "100004")
                                                                                .build();

                                                                        Request request = new Request.Builder()
                                                                                .url(ServerConfig.getBaseUrl()+"api/xk/manage.do")
                                                                                .post(requestBody)
                                                                                .build();

                                                                        client.newCall(request).enqueue(new Callback() {
                                                                            @Override
                                                                            public void onFailure(Call call, IOException e) {
                                                                                e.printStackTrace();
                                                                                showNetworkError();
                                                                            }

                                                                            @Override
                                                                            public void onResponse(Call call, Response response) throws IOException {
                                                                                String responseXKTJInfo = response.body().string();
                                                                                Log.i("2222", responseXKTJInfo);
                                                                                try {
                                                                                    JSONObject objXKTJInfo = new JSONObject(responseXKTJInfo);
                                                                                    // A false flag goes to the toast below. A true one
                                                                                    // is parsed a second time, by Gson into Xktj.
                                                                                    if (objXKTJInfo.getBoolean("flag")){
                                                                                        Gson gson =new Gson();
                                                                                        // The runnable below reads positions 0, 1 and 2 of
                                                                                        // apart_list, area_list and money_list, so each list
                                                                                        // must hold at least three entries in the order the
                                                                                        // setters assume.
                                                                                        final Xktj xktj = gson.fromJson(responseXKTJInfo, Xktj.class);
                                                                                        handler.post(new Runnable() {
                                                                                            @Override
                                                                                            public void run() {
                                                                                                binding.loadingImage.clearAnimation();
                                                                                                binding.loadingImage.setVisibility(View.INVISIBLE);

                                                                                                // tvXk and tvXktj get their click listener only once
                                                                                                // statistics have loaded, which happens only on the
                                                                                                // "100" path; before that, tapping either tab has no
                                                                                                // effect.
                                                                                                binding.tvXk.setOnClickListener(XiaokongFragment.this);
                                                                                                binding.tvXktj.setOnClickListener(XiaokongFragment.this);

                                                                                                // apart_list position 0 fills the control row, 1 the
                                                                                                // saleable row and 2 the sold row, both count and
                                                                                                // rate.
                                                                                                binding.apartControlNum.setText(xktj.getData().getApart_list().get(0).getApart_num()+"");
                                                                                                binding.apartControlPercent.setText(xktj.getData().getApart_list().get(0).getApart_rate()+"");
                                                                                                binding.apartSaleableNum.setText(xktj.getData().getApart_list().get(1).getApart_num()+"");
                                                                                                binding.apartSaleablePercent.setText(xktj.getData().getApart_list().get(1).getApart_rate()+"");
                                                                                                binding.apartSoldNum.setText(xktj.getData().getApart_list().get(2).getApart_num()+"");
                                                                                                binding.apartSoldPercent.setText(xktj.getData().getApart_list().get(2).getApart_rate()+"");

                                                                                                //配置饼状图
                                                                                                PieEntry pie1 = new PieEntry(Float.valueOf(binding.apartControlNum.getText().toString()));
                                                                                                PieEntry pie2 = new PieEntry(Float.valueOf(binding.apartSaleableNum.getText().toString()));
                                                                                                PieEntry pie3 = new PieEntry(Float.valueOf(binding.apartSoldNum.getText().toString()));

                                                                                                // The pie values are read back from the TextViews
                                                                                                // just filled, with Float.valueOf, so an apart_num
                                                                                                // of 12 becomes the text "12" and then 12.0f; the
                                                                                                // rates are not used in the chart. The entries keep
                                                                                                // the order control, saleable, sold.
                                                                                                List<PieEntry> pieEntries = new ArrayList<>();
                                                                                                pieEntries.add(pie1);
                                                                                                pieEntries.add(pie2);
                                                                                                pieEntries.add(pie3);

                                                                                                // The label is never shown, because the legend and
                                                                                                // the description are both disabled below.
                                                                                                PieDataSet pieDataSet = new PieDataSet(pieEntries, "wxq");

                                                                                                ArrayList<Integer> colors = new ArrayList<>();
                                                                                                // All three charts use these three colors in this
                                                                                                // order, so the slice at each position has the same
                                                                                                // color in each chart.
                                                                                                colors.add(Color.parseColor("#28c00f"));
                                                                                                colors.add(Color.parseColor("#ff4d27"));
                                                                                                colors.add(Color.parseColor("#ffc107"));

                                                                                                pieDataSet.setColors(colors);
                                                                                                PieData pieData = new PieData();

                                                                                                pieData.setDataSet(pieDataSet);
                                                                                                pieData.setValueFormatter(new IntegerValueFormatter());
                                                                                                // Slice values are not drawn on the chart; the
                                                                                                // numbers appear only in the TextViews filled above.
                                                                                                pieData.setDrawValues(false);

                                                                                                // The center text names the chart's measure.
                                                                                                // Rotation is disabled so a touch does not spin the
                                                                                                // chart.
                                                                                                binding.apartPieChart.setCenterText("套数");
                                                                                                binding.apartPieChart.setCenterTextSize(14f);
                                                                                                binding.apartPieChart.setCenterTextColor(Color.parseColor("#222222"));
                                                                                                binding.apartPieChart.getDescription().setEnabled(false);
                                                                                                binding.apartPieChart.getLegend().setEnabled(false);
                                                                                                binding.apartPieChart.setRotationEnabled(false);

                                                                                                //设置数据
                                                                                                binding.apartPieChart.setData(pieData);

                                                                                                // area_list uses the same position order as
                                                                                                // apart_list: 0 control, 1 saleable, 2 sold.
                                                                                                binding.areaControlNum.setText(xktj.getData().getArea_list().get(0).getHou_area()+"");
                                                                                                binding.areaControlPercent.setText(xktj.getData().getArea_list().get(0).getArea_rate()+"");
                                                                                                binding.areaSaleableNum.setText(xktj.getData().getArea_list().get(1).getHou_area()+"");
                                                                                                binding.areaSaleablePercent.setText(xktj.getData().getArea_list().get(1).getArea_rate()+"");
                                                                                                binding.areaSoldNum.setText(xktj.getData().getArea_list().get(2).getHou_area()+"");
                                                                                                binding.areaSoldPercent.setText(xktj.getData().getArea_list().get(2).getArea_rate()+"");

                                                                                                //配置饼状图
                                                                                                PieEntry pie4 = new PieEntry(Float.valueOf(binding.areaControlNum.getText().toString()));
                                                                                                PieEntry pie5 = new PieEntry(Float.valueOf(binding.areaSaleableNum.getText().toString()));
                                                                                                PieEntry pie6 = new PieEntry(Float.valueOf(binding.areaSoldNum.getText().toString()));

                                                                                                // As with the apart chart, the entries are parsed
                                                                                                // back from the area TextViews in control, saleable,
                                                                                                // sold order; an area such as 85.5 becomes 85.5f.
                                                                                                List<PieEntry> pieEntries2 = new ArrayList<>();
                                                                                                pieEntries2.add(pie4);
                                                                                                pieEntries2.add(pie5);
                                                                                                pieEntries2.add(pie6);

                                                                                                PieDataSet dataSet2 = new PieDataSet(pieEntries2, "wxq");

                                                                                                ArrayList<Integer> colors2 = new ArrayList<>();
                                                                                                colors2.add(Color.parseColor("#28c00f"));
                                                                                                colors2.add(Color.parseColor("#ff4d27"));
                                                                                                colors2.add(Color.parseColor("#ffc107"));

                                                                                                dataSet2.setColors(colors2);
                                                                                                PieData pieData2 = new PieData();

                                                                                                pieData2.setDataSet(dataSet2);

                                                                                                pieData2.setDrawValues(false);

                                                                                                binding.areaPieChart.setCenterText("面积");
                                                                                                binding.areaPieChart.setCenterTextSize(14f);
                                                                                                binding.areaPieChart.setCenterTextColor(Color.parseColor("#222222"));
                                                                                                binding.areaPieChart.getDescription().setEnabled(false);
                                                                                                binding.areaPieChart.getLegend().setEnabled(false);
                                                                                                binding.areaPieChart.setRotationEnabled(false);

                                                                                                //设置数据
                                                                                                binding.areaPieChart.setData(pieData2);

                                                                                                // money_list is ordered differently from the other
                                                                                                // two: position 0 is saleable, 1 sold and 2 control.
                                                                                                // The pie entries follow that order, so with the
                                                                                                // shared color list the first color marks saleable
                                                                                                // here but control in the apart and area charts.
                                                                                                binding.moneySaleableNum.setText(xktj.getData().getMoney_list().get(0).getEffective_money()+"");
                                                                                                binding.moneySaleablePercent.setText(xktj.getData().getMoney_list().get(0).getMoney_rate()+"");
                                                                                                binding.moneySoldNum.setText(xktj.getData().getMoney_list().get(1).getEffective_money()+"");
                                                                                                binding.moneySoldPercent.setText(xktj.getData().getMoney_list().get(1).getMoney_rate()+"");
                                                                                                binding.moneyControlNum.setText(xktj.getData().getMoney_list().get(2).getEffective_money()+"");
                                                                                                binding.moneyControlPercent.setText(xktj.getData().getMoney_list().get(2).getMoney_rate()+"");

                                                                                                //配置饼状图
                                                                                                PieEntry pie7 = new PieEntry(Float.valueOf(binding.moneySaleableNum.getText().toString()));
                                                                                                PieEntry pie8 = new PieEntry(Float.valueOf(binding.moneySoldNum.getText().toString()));
                                                                                                PieEntry pie9 = new PieEntry(Float.valueOf(binding.moneyControlNum.getText().toString()));

                                                                                                List<PieEntry> pieEntries3 = new ArrayList<>();
                                                                                                pieEntries3.add(pie7);
                                                                                                pieEntries3.add(pie8);
                                                                                                pieEntries3.add(pie9);

                                                                                                PieDataSet dataSet3 = new PieDataSet(pieEntries3, "wxq");

                                                                                                ArrayList<Integer> colors3 = new ArrayList<>();
                                                                                                colors3.add(Color.parseColor("#28c00f"));
                                                                                                colors3.add(Color.parseColor("#ff4d27"));
                                                                                                colors3.add(Color.parseColor("#ffc107"));

                                                                                                dataSet3.setColors(colors3);

                                                                                                PieData pieData3 = new PieData();

                                                                                                pieData3.setDataSet(dataSet3);

                                                                                                pieData3.setDrawValues(false);

                                                                                                binding.moneyPieChart.setCenterText("金额");
                                                                                                binding.moneyPieChart.setCenterTextSize(14f);
                                                                                                binding.moneyPieChart.setCenterTextColor(Color.parseColor("#222222"));
                                                                                                binding.moneyPieChart.getDescription().setEnabled(false);
                                                                                                binding.moneyPieChart.getLegend().setEnabled(false);
                                                                                                binding.moneyPieChart.setRotationEnabled(false);

                                                                                                //设置数据
                                                                                                binding.moneyPieChart.setData(pieData3);
                                                                                            }
                                                                                        });
                                                                                    }else {
                                                                                        // A false statistics reply only shows the server's
                                                                                        // msg; the counts and charts keep whatever they held
                                                                                        // before.
                                                                                        handler.post(new Runnable() {
                                                                                            @Override
                                                                                            public void run() {
                                                                                                try {
                                                                                                    new CustomToast(getActivity(), objXKTJInfo.getString("msg"));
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
                                                            } else if (PreferenceUtils.readString(getActivity(), "authCode").equals("150")) {
                                                                // Same floor-adapter setup as "100" but with no
                                                                // chart panel listeners, no statistics request and
                                                                // no tab listeners.
                                                                Log.i("3333", "150");
                                                                Gson gson = new Gson();
                                                                final Xk100 xk100 = gson.fromJson(responseHouseInfo, Xk100.class);
                                                                handler.post(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        binding.loadingImage.clearAnimation();
                                                                        binding.loadingImage.setVisibility(View.INVISIBLE);
                                                                        floorAdapter = new FloorAdapter(getActivity(), xk100.getData().getHouses());
                                                                        binding.room2Recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                                                                        binding.room2Recycler.setAdapter(floorAdapter);
                                                                        binding.room2Recycler.setHasFixedSize(true);
                                                                        binding.saleableCount.setText(xk100.getData().getSaleableCount() + "");
                                                                        binding.soldCount.setText(xk100.getData().getSoldCount() + "");
                                                                        binding.controlCount.setText(xk100.getData().getControlCount() + "");
                                                                        binding.removealRate.setText(xk100.getData().getRemovealRate() + "");
                                                                    }
                                                                });
                                                            } else {
                                                                Gson gson = new Gson();
                                                                final Xk200 xk200 = gson.fromJson(responseHouseInfo, Xk200.class);
                                                                handler.post(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        binding.loadingImage.clearAnimation();
                                                                        binding.loadingImage.setVisibility(View.INVISIBLE);
                                                                        // roomAdapter is created empty in initData, then
                                                                        // here. Later unit and house picks call setData on this
                                                                        // instance.
                                                                        roomAdapter = new RoomAdapter(getActivity(), xk200.getData().getHouses());
                                                                        // Same layout manager and fixed-size setup as the
                                                                        // floor list, on roomRecycler.
                                                                        binding.roomRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                                                                        binding.roomRecycler.setAdapter(roomAdapter);
                                                                        binding.roomRecycler.setHasFixedSize(true);
                                                                    }
                                                                });
                                                            }
                                                        } else {
                                                            handler.post(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    try {
                                                                        new CustomToast(getActivity(), objHouseInfo.getString("msg"));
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
                            });
                        }else {
                            // A failed class.lists reply shows its msg only. No tabs or wheels are
                            // set up, so no house.lists request follows.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        new CustomToast(getActivity(), objClassTab.getString("msg"));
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

    /**
     * Required by TextWatcher; nothing is done before the change, and all work happens in
     * onTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Runs after each edit of personalPhone, the only view this watcher is added to. A non-empty
     * field gets bg_selector and an empty one gets bg_on; deleting the last digit switches back to
     * bg_on. Only the background changes: the button's enabled state and its click listener are
     * left as they are.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (binding.personalPhone.getText().toString().length()>0){
            binding.personalBtn.setBackgroundResource(R.drawable.bg_selector);
        }else {
            binding.personalBtn.setBackgroundResource(R.drawable.bg_on);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * One listener for every clickable view this fragment wires up. corp_btn and the three chart
     * panels open activities, tv_xk and tv_xktj switch the two content tabs, and personal_btn
     * sends the personal application. The two tab cases must stay mirror images, each turning its
     * own tab on and the other off.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.corp_btn:
                startActivity(new Intent(getActivity(), CorpActivity.class));
                break;
            case R.id.layout_apart:
                // detail_type is passed as a String: "0" for the apart panel, "1" for area and "2"
                // for money, the same order in which the three charts are built.
                startActivity(new Intent(getActivity(), ChartDetailActivity.class).putExtra("detail_type", "0"));
                break;
            case R.id.layout_area:
                startActivity(new Intent(getActivity(), ChartDetailActivity.class).putExtra("detail_type", "1"));
                break;
            case R.id.layout_money:
                startActivity(new Intent(getActivity(), ChartDetailActivity.class).putExtra("detail_type", "2"));
                break;
            case R.id.tv_xk:
                // tv_xk takes the xk_select background and accent text, and tv_xktj turns
                // transparent with white text. layoutXk shows with its underline viewXk.
                // layoutXktj becomes GONE, while viewXktj is only INVISIBLE and so keeps its
                // space.
                binding.tvXk.setBackgroundResource(R.drawable.xk_select);
                binding.tvXktj.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                binding.tvXk.setTextColor(getResources().getColor(R.color.colorAccent));
                binding.tvXktj.setTextColor(Color.WHITE);
                binding.viewXk.setVisibility(View.VISIBLE);
                binding.viewXktj.setVisibility(View.INVISIBLE);
                binding.layoutXk.setVisibility(View.VISIBLE);
                binding.layoutXktj.setVisibility(View.GONE);
                break;
            case R.id.tv_xktj:
                // Exact mirror of the tv_xk case with the roles swapped; a change to one case
                // needs the matching change in the other.
                binding.tvXk.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                binding.tvXktj.setBackgroundResource(R.drawable.xk_select);
                binding.tvXk.setTextColor(Color.WHITE);
                binding.tvXktj.setTextColor(getResources().getColor(R.color.colorAccent));
                binding.viewXk.setVisibility(View.INVISIBLE);
                binding.viewXktj.setVisibility(View.VISIBLE);
                binding.layoutXk.setVisibility(View.GONE);
                binding.layoutXktj.setVisibility(View.VISIBLE);
                break;
            case R.id.personal_btn:
                // The spinner is started here. It is cleared when the reply or the failure comes.
                binding.loadingImage.setVisibility(View.VISIBLE);
                binding.loadingImage.startAnimation(rotateAnimation);

                OkHttpClient client = new OkHttpClient();
                // b_code is the text of personalPhone as typed, and may be empty. No auth_code is
                // sent, unlike the applyValidate check.
                FormBody requestBody = new FormBody.Builder()
                        .add("m", "gr.apply")
                        .add("uid", PreferenceUtils.readInt(getActivity(), "uid", 0)+"")
                        .add("b_code", binding.personalPhone.getText().toString())
                        .build();

                Request request = new Request.Builder()
                        .url(ServerConfig.getBaseUrl()+"api/xk/manage.do")
                        .post(requestBody)
                        .build();

                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        showNetworkError();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        // The body is read once on the OkHttp thread; flag and msg both come from
                        // the one JSONObject built from it.
                        String responsePersonal = response.body().string();

                        try {
                            JSONObject objPersonal = new JSONObject(responsePersonal);
                            // Both outcomes stop the spinner and show the server's "msg".
                            if (objPersonal.getBoolean("flag")){
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        binding.loadingImage.clearAnimation();
                                        binding.loadingImage.setVisibility(View.INVISIBLE);
                                        try {
                                            new CustomToast(getActivity(), objPersonal.getString("msg"));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }else {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        binding.loadingImage.clearAnimation();
                                        binding.loadingImage.setVisibility(View.INVISIBLE);
                                        try {
                                            new CustomToast(getActivity(), objPersonal.getString("msg"));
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

    /** A request failed on the network: stops the loading image and says so, on the main thread. */
    private void showNetworkError() {
        // Called from onFailure on an OkHttp thread, so the view work is posted to the main
        // thread. It clears the one shared spinner, which may have been started by another request
        // that is still running.
        handler.post(new Runnable() {
            @Override
            public void run() {
                binding.loadingImage.clearAnimation();
                binding.loadingImage.setVisibility(View.INVISIBLE);
                new CustomToast(getActivity(), "网络错误，请稍后重试");
            }
        });
    }
}
