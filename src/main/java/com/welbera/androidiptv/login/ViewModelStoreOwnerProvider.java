/*
 * Calls the wrapped FragmentProvider and casts its result to ViewModelStoreOwner, so
 * LoginFragment's owner lazy yields the fragment itself as owner.
 */
package com.welbera.androidiptv.login;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
	public final Function0 provider;

	public ViewModelStoreOwnerProvider(FragmentProvider provider) {
		super(0);
		this.provider = provider;
	}

	@Override
	public final Object invoke() {
		return (ViewModelStoreOwner) this.provider.invoke();
	}
}
