package com.welbera.androidiptv.player.local;

import android.os.Bundle;
import android.support.v4.media.c_2;

import androidx.fragment.app.Fragment;

import functions.Function0;

import jvm.Lambda;

// Supplies the fragment's arguments for the navigation args
public final class LocalPlayerFragment$special$$inlined$navArgs$1 extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        Bundle arguments = fragment.mArguments;
        if (arguments == null) {
            // Navigation arguments are required; a fragment opened without a bundle fails here.
            throw new IllegalStateException(c_2.d("Fragment ").append(fragment).append(" has null arguments").toString());
        }
        return arguments;
    }

    public LocalPlayerFragment$special$$inlined$navArgs$1(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
