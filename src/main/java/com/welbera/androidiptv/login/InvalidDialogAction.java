/*
 * Retries login from the dialog shown by showInvalidDialog: the username and password kept at
 * construction go unchanged through the fragment's loginCallback to LoginFragment.login.
 */
package com.welbera.androidiptv.login;

import android.content.DialogInterface;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InvalidDialogAction extends Lambda implements Function1 {
	public final LoginFragment fragment;
	public final String username;
	public final String password;

	@Override
	public final Object invoke(Object arg) {
		DialogInterface $this$showInvalidDialog = (DialogInterface) arg;
		Intrinsics.checkNotNullParameter($this$showInvalidDialog, "$this$showInvalidDialog");
		// login only starts the request; its result reaches LoginResultObserver later, after this
		// call has returned Unit.
		fragment.loginCallback.invoke(username, password);
		return Unit.INSTANCE;
	}
	
	public InvalidDialogAction(LoginFragment fragment, String username, String password) {
		super(1);
		this.fragment = fragment;
		this.username = username;
		this.password = password;
	}
}
