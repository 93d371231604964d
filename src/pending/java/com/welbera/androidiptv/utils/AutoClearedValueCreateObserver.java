/*
 * Implements k_2 with five empty callbacks. j is the only one with a body, and its throw null
 * raises a NullPointerException each time it is called.
 */
package com.welbera.androidiptv.utils;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.k_2;

import org.jetbrains.annotations.NotNull;

public final class AutoClearedValueCreateObserver implements k_2 {
    @Override
    public final void a(e0_2 owner) {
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
    public final void j(@NotNull e0_2 owner) {
        throw null;
    }
}
