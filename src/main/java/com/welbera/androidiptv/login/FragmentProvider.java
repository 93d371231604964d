package com.welbera.androidiptv.login;

import androidx.fragment.app.q_2;

import functions.Function0;

import runtime.LambdaBase;

/**
 * Returns the fragment it was built with, acting as the view model store owner producer.
 */
public final class FragmentProvider extends LambdaBase implements Function0 {
	public final q_2 fragment;

	public FragmentProvider(q_2 fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		return fragment;
	}
}
