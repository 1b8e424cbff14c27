/*
 * Shows the market home: a vertical list of types and, when the stored authCode is "100", a
 * horizontal list of users with add and delete-mode buttons. onCreateView inflates the binding and
 * registers for EventBus; onActivityCreated then builds the handler and refresh header and starts
 * one home.list POST. OkHttp calls back off the main thread, so every callback posts its view
 * changes through handler, which is tied to the main looper. A posted "refresh" string reloads
 * only the types into the existing adapter, and a pull gesture hands the reload to MainActivity.
 */
package com.cyrivia.ronglian.datedata.me;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bumptech.glide.Glide;
import com.cyrivia.ronglian.datedata.MainActivity;
import com.cyrivia.ronglian.datedata.R;
import com.cyrivia.ronglian.datedata.activity.market.AddUserActivity;
import com.cyrivia.ronglian.datedata.adapter.TypeAdapter;
import com.cyrivia.ronglian.datedata.adapter.UserAdapter;
import com.cyrivia.ronglian.datedata.databinding.FragmentMarketBinding;
import com.cyrivia.ronglian.datedata.entity.Date;
import com.cyrivia.ronglian.datedata.util.PreferenceUtils;
import com.cyrivia.ronglian.datedata.util.ServerConfig;
import com.cyrivia.ronglian.datedata.view.CustomToast;
import com.cyrivia.ronglian.datedata.view.GlideCircleTransform;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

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

public class MarketFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onCreateView and used by every later method, including the runnables posted from
     * network callbacks.
     */
    FragmentMarketBinding binding;
    /**
     * Created in setupViews; request callbacks and the pull listener post to it, and onDestroyView
     * empties it.
     */
    Handler handler;
    Animation rotateAnimation;
    /**
     * Both adapters stay null until a successful load builds them. userAdapter is built only on
     * the authCode "100" path.
     */
    TypeAdapter typeAdapter = null;
    UserAdapter userAdapter = null;
    /**
     * Delete-mode flag for the user list; only the values 0 and 1 are used.
     */
    int editMode = 0;

    /**
     * Receives every String posted to the default EventBus, on the main thread; only "refresh"
     * acts. It sends the same home.list request as setupViews but feeds the types into the
     * existing typeAdapter through setTypes, so the user list is left as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String msg){
        if(msg.equals("refresh")){
            binding.loadingImage.setVisibility(View.VISIBLE);
            binding.loadingImage.startAnimation(AnimationUtils.loadAnimation(getActivity(),R.anim.anim_rotate));
            OkHttpClient client = new OkHttpClient();
            // uid comes from preferences with 0 as the default, so an unstored uid is sent as the
            // text "0", and a stored 42 goes as "42".
            FormBody formBody = new FormBody.Builder()
                    .add("m","home.list")
                    .add("uid",""+ PreferenceUtils.readInt(getActivity(),"uid",0))
                    .build();
            Request request = new Request.Builder()
                    .url(ServerConfig.getBaseUrl()+"api/home/apis.do")
                    .post(formBody)
                    .build();
            // enqueue returns at once; both callbacks later run on an OkHttp thread, not the main
            // thread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // The failure stops the loading image as a success does and shows a message.
                    e.printStackTrace();
                    showNetworkError();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final Date date;
                    String result = response.body().string();
                    try {
                        final JSONObject object = new JSONObject(result);
                        if(object.getBoolean("flag")){
                            Gson gson = new Gson();
                            date = gson.fromJson(result,Date.class);
                            // The view updates are posted because this callback runs off the main
                            // thread.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    binding.loadingImage.clearAnimation();
                                    binding.loadingImage.setVisibility(View.INVISIBLE);
                                    typeAdapter.setTypes(date.getData().getType());
                                }
                            });
                        }else {
                        // When flag is false, the server's msg is shown as a toast; the loading
                        // image is not stopped on this path.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    new CustomToast(getActivity(),object.getString("msg"));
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
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so binding exists before setupViews uses it.
        super.onActivityCreated(savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        // Constructed here on the main thread, so runnables posted from network callbacks run on
        // the main thread.
        handler = new Handler();
        rotateAnimation = AnimationUtils.loadAnimation(getActivity(),R.anim.anim_rotate);
        binding.rootRefreshLayout.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(getActivity()));
        binding.rootRefreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the pull header after 100 ms; the reload itself is left to MainActivity.
                refreshLayout.finishRefresh(100);
                // After 800 ms the host is cast to MainActivity. onDestroyView removes this
                // runnable first, so the fragment is still attached to a MainActivity then.
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        ((MainActivity)getActivity()).showMarketFragment();
                    }
                },800);
            }
        });
        // An authCode of "100" loads types and users. Any other stored value shows juniorLayout,
        // hides seniorLayout and loads only types.
        if(PreferenceUtils.readString(getActivity(),"authCode").equals("100")){
            loadHomeWithUsers();
        }else {
            binding.juniorLayout.setVisibility(View.VISIBLE);
            binding.seniorLayout.setVisibility(View.GONE);
            // Loads the stored userImg into imgImage with a circular transform.
            Glide.with(this).load(PreferenceUtils.readString(getActivity(),"userImg")).transform(new GlideCircleTransform(getActivity())).placeholder(R.drawable.icon).into(binding.imgImage);
            loadHomeTypesOnly();
        }
    }

    /**
     * 加载类型列表和用户列表
     */
    private void loadHomeWithUsers() {
        // Sends the same request as loadHomeTypesOnly and the refresh event; only the handling of
        // a good response differs.
        binding.loadingImage.setVisibility(View.VISIBLE);
        binding.loadingImage.startAnimation(rotateAnimation);
        OkHttpClient client = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("m","home.list")
                .add("uid",""+PreferenceUtils.readInt(getActivity(),"uid",0))
                .build();
        Request request = new Request.Builder()
                .url(ServerConfig.getBaseUrl()+"api/home/apis.do")
                .post(formBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                showNetworkError();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final Date date;
                // string() reads the full body. The text is then parsed twice: first as a
                // JSONObject to read flag and msg, then by Gson into Date.
                String result = response.body().string();
                try{
                    final JSONObject object = new JSONObject(result);
                    // A missing flag or text that is not JSON throws into the catch at the end,
                    // which only prints it. Nothing is posted in that case, so the loading image
                    // keeps spinning.
                    if(object.getBoolean("flag")){
                        Gson gson = new Gson();
                        date = gson.fromJson(result,Date.class);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                binding.loadingImage.clearAnimation();
                                binding.loadingImage.setVisibility(View.INVISIBLE);
                                // Types scroll vertically and users horizontally. The adapters are
                                // built fresh from this response and replace any earlier ones.
                                binding.typeRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                                binding.userRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false));
                                typeAdapter = new TypeAdapter(getActivity(),date.getData().getType());
                                userAdapter = new UserAdapter(getActivity(),date.getData().getUser());
                                binding.typeRecycler.setAdapter(typeAdapter);
                                binding.userRecycler.setAdapter(userAdapter);
                                binding.typeRecycler.setHasFixedSize(true);
                                binding.userRecycler.setHasFixedSize(true);
                                // Click listeners are attached only after userAdapter is assigned,
                                // so a delete click cannot reach onClick before userAdapter
                                // exists.
                                binding.addImage.setOnClickListener(MarketFragment.this);
                                binding.deleteImage.setOnClickListener(MarketFragment.this);
                            }
                        });
                    }else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    new CustomToast(getActivity(),object.getString("msg"));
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
    public void onClick(View view) {
        // Ids other than add and delete fall through the switch and do nothing.
        switch (view.getId()){
            case R.id.add:
                Intent addIntent = new Intent(getActivity(), AddUserActivity.class);
                startActivity(addIntent);
                break;
            case R.id.delete:
                // Toggles between the two modes: 0 becomes 1 on the first tap and 1 becomes 0 on
                // the next. Each new value is pushed to userAdapter.
                if(editMode==0){
                    editMode = 1;
                }else if(editMode==1){
                    editMode = 0;
                }
                userAdapter.setEditMode(editMode);
                break;
        }
    }

    /**
     * 只加载类型列表
     */
    private void loadHomeTypesOnly() {
        // Shares the spinner, request and error paths with loadHomeWithUsers but builds only the
        // type list, so userAdapter stays null on this path.
        binding.loadingImage.setVisibility(View.VISIBLE);
        binding.loadingImage.startAnimation(rotateAnimation);
        OkHttpClient client = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("m","home.list")
                .add("uid",""+PreferenceUtils.readInt(getActivity(),"uid",0))
                .build();
        Request request = new Request.Builder()
                .url(ServerConfig.getBaseUrl()+"api/home/apis.do")
                .post(formBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                showNetworkError();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final Date date;
                String result = response.body().string();
                try{
                    final JSONObject object = new JSONObject(result);
                    if(object.getBoolean("flag")){
                        Gson gson = new Gson();
                        date = gson.fromJson(result,Date.class);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                binding.loadingImage.clearAnimation();
                                binding.loadingImage.setVisibility(View.INVISIBLE);
                                binding.typeRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                                typeAdapter = new TypeAdapter(getActivity(),date.getData().getType());
                                binding.typeRecycler.setAdapter(typeAdapter);
                                binding.typeRecycler.setHasFixedSize(true);
                            }
                        });
                    }else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    new CustomToast(getActivity(),object.getString("msg"));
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_market,container,false);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Drops what is still posted for this view, such as the delayed reload after a pull.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Matches the register in onCreateView; after this call, no event reaches the fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** A request failed on the network: stops the loading image and says so, on the main thread. */
    private void showNetworkError() {
        // Posted because OkHttp calls onFailure off the main thread, and views may only be changed
        // on it.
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
