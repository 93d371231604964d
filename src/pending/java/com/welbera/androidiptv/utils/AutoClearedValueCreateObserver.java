package com.welbera.androidiptv.utils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

import org.jetbrains.annotations.NotNull;

/**
 * Lifecycle observer with empty callbacks except j, which always throws when it is reached.
 */
public final class AutoClearedValueCreateObserver implements DefaultLifecycleObserver {
    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    @Override
    public final void onCreate(@NotNull LifecycleOwner owner) {
        throw null;
    }
}
