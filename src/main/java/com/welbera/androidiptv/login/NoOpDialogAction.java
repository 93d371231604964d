/*
 * Shared dialog action that does nothing beyond checking that the DialogInterface is non-null and
 * returning Unit; LoginFragment keeps INSTANCE as onDialogDismiss.
 */
package com.welbera.androidiptv.login;

import android.content.DialogInterface;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpDialogAction extends Lambda implements Function1 {
	public static final NoOpDialogAction INSTANCE = new NoOpDialogAction();
	
	@Override
	public final Object invoke(Object arg) {
		DialogInterface $this$null = (DialogInterface) arg;
		Intrinsics.checkNotNullParameter($this$null, "$this$null");
		return Unit.INSTANCE;
	}
	
	public NoOpDialogAction() {
		super(1);
	}
}
