package com.welbera.androidiptv.login;

import base.Unit;

import functions.Function2;

import reflection.Property;

import runtime.Checks;
import runtime.LambdaBase;

/**
 * Adapts a two-argument call into LoginFragment.login; both arguments must be non-null strings or
 * the checks throw.
 */
public final class LoginCallback extends LambdaBase implements Function2 {
	public final LoginFragment loginFragment;

	@Override
	public final Object invoke(Object first, Object second) {
		String username = (String) first;
		String password = (String) second;
		Checks.checkParameter(username, "u");
		Checks.checkParameter(password, "p");
		LoginFragment fragment = loginFragment;
		Property<Object>[] delegatedProperties = LoginFragment.delegatedProperties;
		fragment.login(username, password);
		return Unit.INSTANCE;
	}
	
	public LoginCallback(LoginFragment loginFragment) {
		super(2);
		this.loginFragment = loginFragment;
	}
}
