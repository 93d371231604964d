/*
 * Produces the fragment's argument bundle when the local player's navigation-argument lazy asks
 * for it, and fails instead of returning null when the fragment was shown without arguments.
 */
package com.welbera.androidiptv.player.local;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Supplies the fragment's arguments for the navigation args
public final class LocalPlayerFragment$special$$inlined$navArgs$1 extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        Bundle arguments = fragment.getArguments();
        // A missing bundle throws an IllegalStateException that names the fragment, so argument
        // parsing fails at once rather than getting null.
        if (arguments == null) {
            throw new IllegalStateException(new StringBuilder("Fragment ").append(fragment).append(" has null arguments").toString());
        }
        return arguments;
    }

    public LocalPlayerFragment$special$$inlined$navArgs$1(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
