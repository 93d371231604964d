package com.welbera.androidiptv.login;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import bindings.FragmentLoginBinding;

import coil.request.ImageRequest;

import com.welbera.dataprovider.models.UserConfig;

/**
 * Shows the user config on the login screen: the logo, loaded like the auth screen's, and the
 * welcome message. A null config changes nothing.
 */
public final class LoginConfigObserver implements Observer<UserConfig> {
    public final LoginFragment fragment;

    public LoginConfigObserver(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(UserConfig userConfig) {
        if (userConfig == null) {
            return;
        }
        // getBinding2 returns the FragmentLoginBinding variant, which exposes logoImage and
        // informationText.
        FragmentLoginBinding binding = fragment.getBinding2();
        ImageView imageView = binding.logoImage;
        // size(300, 200) requests the logo at 300 by 200 pixels rather than waiting to measure the
        // view.
        ImageRequest request = new ImageRequest.Builder(imageView.getContext())
                .data(userConfig.getLogo())
                .target(imageView)
                .size(300, 200)
                .build();
        // enqueue loads in the background, so the logo appears later. The text below is set at
        // once.
        coil.Coil.imageLoader(imageView.getContext()).enqueue(request);
        binding.informationText.setText(userConfig.getWelcomeMessage());
    }
}
