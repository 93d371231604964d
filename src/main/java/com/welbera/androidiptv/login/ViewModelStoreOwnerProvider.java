package com.welbera.androidiptv.login;

import androidx.lifecycle.h1_2;

import functions.Function0;

import runtime.LambdaBase;

/**
 * Casts the produced fragment to the store owner type; a producer returning anything else fails
 * with ClassCastException.
 */
public final class ViewModelStoreOwnerProvider extends LambdaBase implements Function0 {
	public final Function0 provider;

	public ViewModelStoreOwnerProvider(FragmentProvider provider) {
		super(0);
		this.provider = provider;
	}

	@Override
	public final Object invoke() {
		return (h1_2) this.provider.invoke();
	}
}
