/*
 * Produces the CreationExtras for the login view model: it forces the shared owner lazy, takes the
 * owner's default extras when the owner offers a default factory, and otherwise falls back to
 * CreationExtras.Empty, so the result is never null.
 */
package com.welbera.androidiptv.login;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
	public final Lazy ownerLazy;

	@Override
	public final Object invoke() {
		CreationExtras extras;
		// This resolves the same owner that ViewModelStoreProvider uses, since both wrap the one
		// Lazy built in the LoginFragment constructor.
		ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
		HasDefaultViewModelProviderFactory factoryOwner;
		if (owner instanceof HasDefaultViewModelProviderFactory) {
			factoryOwner = (HasDefaultViewModelProviderFactory) owner;
		} else {
			factoryOwner = null;
		}
		
		if (factoryOwner != null) {
			extras = factoryOwner.getDefaultViewModelCreationExtras();
		} else {
			extras = null;
		}
		
		CreationExtras result = extras;
		if (extras == null) {
			result = CreationExtras.Empty.INSTANCE;
		}
		
		return result;
	}
	
	public CreationExtrasProvider(Lazy ownerLazy) {
		super(0);
		this.ownerLazy = ownerLazy;
	}
}
