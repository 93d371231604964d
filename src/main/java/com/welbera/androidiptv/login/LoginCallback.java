/*
 * Two-argument function held by LoginFragment as loginCallback; the dialog actions invoke it with
 * username and password, and it forwards them to LoginFragment.login, starting a new login
 * request.
 */
package com.welbera.androidiptv.login;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginCallback extends Lambda implements Function2 {
	public final LoginFragment loginFragment;

	@Override
	public final Object invoke(Object first, Object second) {
		String username = (String) first;
		String password = (String) second;
		// Null credentials fail here, under the names u and p, before any request is made.
		Intrinsics.checkNotNullParameter(username, "u");
		Intrinsics.checkNotNullParameter(password, "p");
		LoginFragment fragment = loginFragment;
		KProperty<Object>[] delegatedProperties = LoginFragment.delegatedProperties;
		fragment.login(username, password);
		return Unit.INSTANCE;
	}
	
	public LoginCallback(LoginFragment loginFragment) {
		super(2);
		this.loginFragment = loginFragment;
	}
}
