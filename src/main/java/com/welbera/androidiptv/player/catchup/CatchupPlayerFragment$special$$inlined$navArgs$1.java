package com.welbera.androidiptv.player.catchup;

import android.os.Bundle;
import android.support.v4.media.c_2;

import androidx.fragment.app.Fragment;

import functions.Function0;

import jvm.Lambda;

// Supplies the fragment's arguments for the navigation args
public final class CatchupPlayerFragment$special$$inlined$navArgs$1 extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        Bundle arguments = fragment.mArguments;
        if (arguments == null) {
            // Navigation arguments are required; a fragment opened without a bundle fails here
            // with its own name in the message.
            throw new IllegalStateException(c_2.d("Fragment ").append(fragment).append(" has null arguments").toString());
        }
        return arguments;
    }

    public CatchupPlayerFragment$special$$inlined$navArgs$1(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
