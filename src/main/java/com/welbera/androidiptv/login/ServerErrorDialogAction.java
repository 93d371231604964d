/*
 * Dialog action for showServerErrorDialog that tries the login again: it null-checks the
 * DialogInterface and sends the username and password stored at construction through the
 * fragment's loginCallback to LoginFragment.login.
 */
package com.welbera.androidiptv.login;

import android.content.DialogInterface;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ServerErrorDialogAction extends Lambda implements Function1 {
	public final LoginFragment fragment;
	public final String username;
	public final String password;

	@Override
	public final Object invoke(Object arg) {
		DialogInterface $this$showServerErrorDialog = (DialogInterface) arg;
		Intrinsics.checkNotNullParameter($this$showServerErrorDialog, "$this$showServerErrorDialog");
		// Going through loginCallback rather than calling login directly reuses its null checks on
		// both credentials.
		fragment.loginCallback.invoke(username, password);
		return Unit.INSTANCE;
	}
	
	public ServerErrorDialogAction(LoginFragment fragment, String username, String password) {
		super(1);
		this.fragment = fragment;
		this.username = username;
		this.password = password;
	}
}
