/*
 * Retry action for the dialog shown through showBlockedDialog: invoked with the DialogInterface,
 * it passes the username and password captured at construction to the fragment's loginCallback, so
 * LoginFragment.login runs again with the same credentials.
 */
package com.welbera.androidiptv.login;

import android.content.DialogInterface;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BlockedDialogAction extends Lambda implements Function1 {
	public final LoginFragment fragment;
	public final String username;
	public final String password;

	@Override
	public final Object invoke(Object arg) {
		DialogInterface $this$showBlockedDialog = (DialogInterface) arg;
		Intrinsics.checkNotNullParameter($this$showBlockedDialog, "$this$showBlockedDialog");
		// The dialog is only null-checked, never used.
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
