package com.welbera.androidiptv.login;

import androidx.fragment.app.o_2;

import base.Lazy;

import functions.Function0;

import runtime.LambdaBase;

public final class ViewModelStoreProvider extends LambdaBase implements Function0 {
	public final Lazy ownerLazy;

	@Override
	public final Object invoke() {
		// Resolves the owner lazily and reads its view model store.
		return o_2.c(ownerLazy, "owner.viewModelStore");
	}
	
	public ViewModelStoreProvider(Lazy ownerLazy) {
		super(0);
		this.ownerLazy = ownerLazy;
	}
}
