package com.welbera.androidiptv.login;

import android.content.DialogInterface;

import base.Unit;

import functions.Function1;

import runtime.Checks;
import runtime.LambdaBase;

/**
 * Dialog callback for the blocked case that reruns login with the same captured credentials via
 * loginCallback.
 */
public final class BlockedDialogAction extends LambdaBase implements Function1 {
	public final LoginFragment fragment;
	public final String username;
	public final String password;

	@Override
	public final Object invoke(Object arg) {
		DialogInterface $this$showBlockedDialog = (DialogInterface) arg;
		Checks.checkParameter($this$showBlockedDialog, "$this$showBlockedDialog");
		fragment.loginCallback.invoke(username, password);
		return Unit.INSTANCE;
	}
	
	public BlockedDialogAction(LoginFragment fragment, String username, String password) {
		super(1);
		this.fragment = fragment;
		this.username = username;
		this.password = password;
	}
}
