/*
 * Implements k_2 with five empty callbacks. a is the only one with a body, and it ends in a
 * NullPointerException on every call.
 */
package com.welbera.androidiptv.utils;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.k_2;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AutoClearedValueObserver implements k_2 {
    @Override
    public final void a(@NotNull e0_2 owner) {
        // A null owner fails this check first. A non-null owner reaches throw null, so both cases
        // end in a NullPointerException.
        Intrinsics.checkNotNullParameter(owner, "owner");
        throw null;
    }

    @Override
    public final void c(e0_2 owner) {
    }

    @Override
    public final void e() {
    }

    @Override
    public final void g() {
    }

    @Override
    public final void h(e0_2 owner) {
    }

    @Override
    public final void j(e0_2 owner) {
    }
}
