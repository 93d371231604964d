/*
 * Adapts FragmentLoginBinding.bind into a one-argument Kotlin function, so a view-binding delegate
 * can turn the fragment's root View into its login binding through the shared INSTANCE.
 */
package com.welbera.androidiptv.login;

import android.view.View;

import bindings.FragmentLoginBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BindingInflater extends FunctionReferenceImpl implements Function1 {
	public static final BindingInflater INSTANCE = new BindingInflater();
	
	@Override
	public final Object invoke(Object arg) {
		// A non-View argument fails this cast, and a null one fails the check below under the name
		// p0.
		View p1 = (View) arg;
		Intrinsics.checkNotNullParameter(p1, "p0");
		return FragmentLoginBinding.bind(p1);
	}
	
	public BindingInflater() {
		super(1, FragmentLoginBinding.class, "bind", "bind(Landroid/view/View;)Lcom/welbera/androidiptv/databinding/FragmentLoginBinding;", 0);
	}
}
