/*
 * Supplies a fragment's argument Bundle as a zero-argument Kotlin function, so the
 * navigation-argument lazy reads the arguments only when they are first needed.
 */
package com.welbera.androidiptv.player.movies;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    public final Fragment fragment;

    @Override
    public final Bundle invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        // A fragment created without arguments fails here, with the fragment's string form in the
        // message, instead of handing null on.
        throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
    }

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
