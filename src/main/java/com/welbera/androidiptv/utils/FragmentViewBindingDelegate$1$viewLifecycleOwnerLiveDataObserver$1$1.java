package com.welbera.androidiptv.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Drops the delegate's binding when the view lifecycle it was made for is destroyed. The delegate
 * adds one to each view lifecycle owner of its fragment (app.media.ChangeObserver names it by the
 * class name the compiled delegate gave it).
 */
public final class FragmentViewBindingDelegate$1$viewLifecycleOwnerLiveDataObserver$1$1 implements DefaultLifecycleObserver {
    /**
     * The delegate is held so the observer can clear its binding when the view is destroyed.
     */
    @NonNull
    public final FragmentViewBindingDelegate<?> delegate;

    public FragmentViewBindingDelegate$1$viewLifecycleOwnerLiveDataObserver$1$1(@NonNull FragmentViewBindingDelegate<?> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Dropping the binding at the view's destroy keeps the old view tree from being held after
        // the fragment's view is gone.
        delegate.clearBinding();
    }
}
