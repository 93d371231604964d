package com.welbera.androidiptv.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Binds the fragment's view once per view lifecycle and drops the binding when that view is
 * destroyed, so a recreated view gets a fresh binding.
 */
public final class FragmentViewBindingDelegate<T> implements ReadOnlyProperty<Fragment, T> {
    @NotNull
    public final Fragment fragment;
    @NotNull
    public final Function1<View, T> viewBindingFactory;
    @Nullable
    private T binding;

    public FragmentViewBindingDelegate(@NotNull Fragment fragment, @NotNull Function1<View, T> viewBindingFactory) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(viewBindingFactory, "viewBindingFactory");
        this.fragment = fragment;
        this.viewBindingFactory = viewBindingFactory;
        fragment.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
                // Each view lifecycle clears the binding when its view is destroyed.
                FragmentViewBindingDelegate.this.fragment.getViewLifecycleOwnerLiveData().observe(FragmentViewBindingDelegate.this.fragment, viewLifecycleOwner -> {
                    if (viewLifecycleOwner != null) {
                        viewLifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                            @Override
                            public void onDestroy(@NonNull LifecycleOwner owner) {
                                FragmentViewBindingDelegate.this.binding = null;
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    public T getValue(@NotNull Fragment thisRef, @NotNull KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        T current = this.binding;
        if (current != null) {
            return current;
        }
        // Throws when there is no view, e.g. before onCreateView or after onDestroyView.
        Lifecycle lifecycle = this.fragment.getViewLifecycleOwner().getLifecycle();
        if (!lifecycle.getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw new IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.");
        }
        T created = this.viewBindingFactory.invoke(thisRef.requireView());
        this.binding = created;
        return created;
    }
}
