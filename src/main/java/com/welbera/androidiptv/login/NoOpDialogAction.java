package com.welbera.androidiptv.login;

import android.content.DialogInterface;

import base.Unit;

import functions.Function1;

import runtime.Checks;
import runtime.LambdaBase;

/**
 * Shared stateless dialog action that only checks its argument and does nothing else, so one
 * instance serves every use.
 */
public final class NoOpDialogAction extends LambdaBase implements Function1 {
	public static final NoOpDialogAction INSTANCE = new NoOpDialogAction();
	
	@Override
	public final Object invoke(Object arg) {
		DialogInterface $this$null = (DialogInterface) arg;
		Checks.checkParameter($this$null, "$this$null");
		return Unit.INSTANCE;
	}
	
	public NoOpDialogAction() {
		super(1);
	}
}
