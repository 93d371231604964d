/*
 * Returns the fragment given at construction; it is the producer from which LoginFragment's lazy
 * view-model owner is resolved.
 */
package com.welbera.androidiptv.login;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
	public final Fragment fragment;

	public FragmentProvider(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		return fragment;
	}
}
