package com.welbera.androidiptv.login;

import android.content.DialogInterface;

import base.Unit;

import functions.Function1;

import runtime.Checks;
import runtime.LambdaBase;

/**
 * Dialog callback that resubmits the captured username and password through loginCallback,
 * ignoring which dialog invoked it apart from the null check.
 */
public final class ExpiryDialogAction extends LambdaBase implements Function1 {
	public final LoginFragment fragment;
	public final String username;
	public final String password;

	@Override
	public final Object invoke(Object arg) {
		DialogInterface $this$showExpiryDialog = (DialogInterface) arg;
		Checks.checkParameter($this$showExpiryDialog, "$this$showExpiryDialog");
		fragment.loginCallback.invoke(username, password);
		return Unit.INSTANCE;
	}
	
	public ExpiryDialogAction(LoginFragment fragment, String username, String password) {
		super(1);
		this.fragment = fragment;
		this.username = username;
		this.password = password;
	}
}
