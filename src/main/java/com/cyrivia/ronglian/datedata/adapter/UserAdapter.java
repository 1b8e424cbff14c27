/*
 * Shows users as rows with a circular avatar and with delete and audit buttons, and sends the
 * matching requests to the server. Tapping delete posts the row's sid straight away. Tapping audit
 * opens a dialog whose two buttons post the sid with syd_status "2" or "1". Every request also
 * carries the uid stored in preferences and runs on an OkHttp background thread, then hands its
 * result to the main thread. There a toast shows the server's msg, and when flag is true the
 * String "refresh" is posted on the default EventBus for whatever subscriber reloads the list.
 */
package com.cyrivia.ronglian.datedata.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyrivia.ronglian.datedata.R;
import com.cyrivia.ronglian.datedata.entity.Date;
import com.cyrivia.ronglian.datedata.util.PreferenceUtils;
import com.cyrivia.ronglian.datedata.util.ServerConfig;
import com.cyrivia.ronglian.datedata.view.CustomToast;
import com.cyrivia.ronglian.datedata.view.GlideCircleTransform;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class UserAdapter extends RecyclerView.Adapter<UserAdapter.UserHolder> {
    private Context context;
    /**
     * Kept by reference and never replaced here. getItemCount and every click handler read it, so
     * the caller owns its contents.
     */
    private List<Date.DataBean.UserBean> users;
    // 0 hides the delete button, 1 shows it
    private int editMode = 0;

    public UserAdapter(Context context, List<Date.DataBean.UserBean> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public UserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user, parent, false);
        return new UserHolder(view);
    }

    /**
     * A value other than 0 or 1 leaves each bound row's delete button in whatever visibility it
     * last had, since onBindViewHolder tests only those two values.
     */
    public void setEditMode(int mode) {
        this.editMode = mode;
        // Rebinding all visible rows makes the delete buttons appear or disappear together.
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(UserHolder holder, final int position) {
        // Glide loads user_img asynchronously and crops it with GlideCircleTransform, showing
        // R.drawable.icon until the image arrives. into() also clears any earlier load aimed at
        // the same recycled ImageView.
        Glide.with(context).load(users.get(position).getUser_img()).transform(new GlideCircleTransform(context)).placeholder(R.drawable.icon).into(holder.iconView);

        // Visibility is set on every bind because holders are reused. Mode 0 uses GONE, so the
        // button takes no space in the row.
        if (editMode == 0) {
            holder.deleteView.setVisibility(View.GONE);
        } else if (editMode == 1) {
            holder.deleteView.setVisibility(View.VISIBLE);
        }
        // Listeners are attached again on each bind, replacing earlier ones. They close over the
        // bound position and look up the user's sid only when tapped.
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new client is built per tap. enqueue makes the call asynchronous, so onClick
                // returns at once.
                OkHttpClient okHttpClient = new OkHttpClient();
                // The fields are the tapped user's sid, the m value naming the call, and the int
                // stored under "uid" in preferences, with 0 when absent. A stored 42 is sent as
                // "42".
                FormBody formBody = new FormBody.Builder()
                        .add("sid", users.get(position).getSid() + "")
                        .add("m", "home.sychDelete")
                        .add("uid", PreferenceUtils.readInt(context, "uid", 0) + "")
                        .build();
                Request request = new Request.Builder()
                        .url(ServerConfig.getBaseUrl() + "api/home/apis.do")
                        .post(formBody)
                        .build();
                // Exactly one of onFailure or onResponse runs later, on an OkHttp worker thread
                // rather than the main thread.
                okHttpClient.newCall(request).enqueue(
                        new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                e.printStackTrace();
                                showNetworkError();
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // string() reads the whole body and closes it, so it can be read
                                // only once. Non-2xx replies reach this point too and are parsed
                                // like any other body.
                                String data = response.body().string();
                                Log.i("1234", data);
                                try {
                                    // The reply must be a JSON object holding a boolean flag and a
                                    // string msg. If parsing or the flag lookup fails, the
                                    // JSONException is only printed and the user sees nothing.
                                    JSONObject jo = new JSONObject(data);
                                    if (jo.getBoolean("flag")) {
                                        // Toasts must be created on the main thread, so the work
                                        // is posted to a Handler on the context's main looper. jo
                                        // can be read inside the Runnable because it is
                                        // effectively final.
                                        new Handler(context.getMainLooper()).post(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    new CustomToast(context, jo.getString("msg"));
                                                    // Posted only when flag is true. The row is not
                                                    // removed here; the list changes only if an EventBus
                                                    // subscriber for String reloads it.
                                                    EventBus.getDefault().post("refresh");
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    } else {
                                        // When flag is false the server's msg is still shown, but
                                        // no refresh is posted.
                                        new Handler(context.getMainLooper()).post(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    new CustomToast(context, jo.getString("msg"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                );
            }
        });
        // The dialog is built in a Runnable posted to a Handler on the current thread, the main
        // one during a click, so it is shown after the click handling returns.
        holder.auditView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                        // The negative button sends syd_status "2" and the positive one sends "1".
                        // Both go to the same audit path with the same sid and uid.
                        dialog.setMessage("审核通过?");
                        dialog.setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The dialog closes before the request starts, and the outcome is
                                // reported later only by toast.
                                dialog.dismiss();
                                OkHttpClient okHttpClient = new OkHttpClient();
                                // The same three fields as the positive button's form except
                                // syd_status.
                                FormBody formBody = new FormBody.Builder()
                                        .add("sid", users.get(position).getSid() + "")
                                        .add("syd_status", "2")
                                        .add("uid", PreferenceUtils.readInt(context, "uid", 0) + "")
                                        .build();
                                Request request = new Request.Builder()
                                        .url(ServerConfig.getBaseUrl() + "api/syndata/audit.do")
                                        .post(formBody)
                                        .build();
                                // Mirrors the delete callback: a network failure calls
                                // showNetworkError, a true flag shows msg and posts refresh, and a
                                // false flag shows msg only.
                                okHttpClient.newCall(request).enqueue(new Callback() {
                                    @Override
                                    public void onFailure(Call call, IOException e) {
                                        e.printStackTrace();
                                        showNetworkError();
                                    }

                                    @Override
                                    public void onResponse(Call call, Response response) throws IOException {
                                        // The body is read once, then parsed the same way as for
                                        // delete.
                                        String data = response.body().string();
                                        try {
                                            JSONObject jo = new JSONObject(data);
                                            if (jo.getBoolean("flag")) {
                                                new Handler(context.getMainLooper()).post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            new CustomToast(context, jo.getString("msg"));
                                                            EventBus.getDefault().post("refresh");
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });
                                            } else {
                                                new Handler(context.getMainLooper()).post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            new CustomToast(context, jo.getString("msg"));
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        });
                        dialog.setPositiveButton("同意", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The dialog closes first here too, then the request with
                                // syd_status "1" is sent.
                                dialog.dismiss();
                                OkHttpClient okHttpClient = new OkHttpClient();
                                FormBody formBody = new FormBody.Builder()
                                        .add("sid", users.get(position).getSid() + "")
                                        .add("syd_status", "1")
                                        .add("uid", PreferenceUtils.readInt(context, "uid", 0) + "")
                                        .build();
                                Request request = new Request.Builder()
                                        .url(ServerConfig.getBaseUrl() + "api/syndata/audit.do")
                                        .post(formBody)
                                        .build();
                                // The outcome handling is the same as the negative button's,
                                // including a refresh on success.
                                okHttpClient.newCall(request).enqueue(new Callback() {
                                    @Override
                                    public void onFailure(Call call, IOException e) {
                                        e.printStackTrace();
                                        showNetworkError();
                                    }

                                    @Override
                                    public void onResponse(Call call, Response response) throws IOException {
                                        String data = response.body().string();
                                        try {
                                            JSONObject jo = new JSONObject(data);
                                            if (jo.getBoolean("flag")) {
                                                new Handler(context.getMainLooper()).post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            new CustomToast(context, jo.getString("msg"));
                                                            EventBus.getDefault().post("refresh");
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });
                                            } else {
                                                new Handler(context.getMainLooper()).post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            new CustomToast(context, jo.getString("msg"));
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        });
                        // Either button dismisses the dialog before its request is sent.
                        dialog.create().show();
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the current size of the shared users list.
        return users.size();
    }

    /**
     * Caches the row's views once per inflated item_user layout. auditView comes from the id
     * shenhe.
     */
    class UserHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView nameView;
        ImageView deleteView;
        ImageView auditView;

        UserHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon);
            nameView = itemView.findViewById(R.id.name);
            deleteView = itemView.findViewById(R.id.delete);
            auditView = itemView.findViewById(R.id.shenhe);
        }
    }

    /** A request failed on the network: says so, on the main thread. */
    private void showNetworkError() {
        // The Handler on the main looper lets OkHttp's worker threads show the toast, which must
        // be created on the main thread.
        new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                new CustomToast(context, "网络错误，请稍后重试");
            }
        });
    }
}
