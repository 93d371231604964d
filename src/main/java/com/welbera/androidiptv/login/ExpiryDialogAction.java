/*
 * Dialog action for showExpiryDialog that retries the login: it null-checks the DialogInterface,
 * then hands its stored username and password to the fragment's loginCallback, which calls
 * LoginFragment.login with them.
 */
package com.welbera.androidiptv.login;

import android.content.DialogInterface;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExpiryDialogAction extends Lambda implements Function1 {
	public final LoginFragment fragment;
	public final String username;
	public final String password;

	@Override
	public final Object invoke(Object arg) {
		DialogInterface $this$showExpiryDialog = (DialogInterface) arg;
		Intrinsics.checkNotNullParameter($this$showExpiryDialog, "$this$showExpiryDialog");
		// Each invocation starts a separate login request.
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
