/*
 * Shows the signed-in user on the "me" tab from values stored at login and handles the two actions
 * there. onCreateView inflates the binding first, and onActivityCreated, which Android calls after
 * it, fills the views, so binding is already set when setupViews runs. Nothing is fetched from the
 * network; every value comes from PreferenceUtils.
 */
package com.cyrivia.ronglian.datedata.me;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.cyrivia.ronglian.datedata.R;
import com.cyrivia.ronglian.datedata.activity.LoginActivity;
import com.cyrivia.ronglian.datedata.activity.me.PwdActivity;
import com.cyrivia.ronglian.datedata.databinding.FragmentMeBinding;
import com.cyrivia.ronglian.datedata.util.PreferenceUtils;
import com.cyrivia.ronglian.datedata.view.GlideCircleTransform;

/**
 * The "me" tab: the stored avatar, name and phone, the password row and the exit button.
 */
public class MeFragment extends Fragment implements View.OnClickListener {
    /**
     * Created in onCreateView; it is null before then, so views must not be touched earlier.
     */
    FragmentMeBinding binding;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        // Glide loads the stored avatar address and crops it to a circle, showing R.drawable.icon
        // until the image is ready.
        Glide.with(this).load(PreferenceUtils.readString(getActivity(), "userImg")).transform(new GlideCircleTransform(getActivity())).placeholder(R.drawable.icon).into(binding.imgImage);
        // readString returns "" for a missing key, so an unsaved name or phone shows empty text
        // rather than failing.
        binding.nameText.setText(PreferenceUtils.readString(getActivity(), "userName"));
        binding.phoneText.setText(PreferenceUtils.readString(getActivity(), "loginName"));
        binding.updateLayout.setOnClickListener(this);
        binding.exitText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id, so only views whose ids match a case do anything.
        switch (view.getId()) {
            case R.id.update:
                startActivity(new Intent(getActivity(), PwdActivity.class));
                break;
            case R.id.exit:
                // firstIn true makes LoginActivity show the login form again instead of skipping it.
                PreferenceUtils.writeBoolean(getActivity(), "firstIn", true);
                // The main screen's activity is finished so the back key cannot return to the
                // signed-in screens.
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_me, container, false);
        return binding.getRoot();
    }
}
