package com.welbera.androidiptv.login;

import androidx.fragment.app.t0_2;
import androidx.lifecycle.h1_2;
import androidx.lifecycle.t_2;

import base.Lazy;

import extras.CreationExtras;

import functions.Function0;

import runtime.LambdaBase;

/**
 * Supplies creation extras from the owner when it can provide them, otherwise the empty extras.
 */
public final class CreationExtrasProvider extends LambdaBase implements Function0 {
	public final Lazy ownerLazy;

	@Override
	public final Object invoke() {
		CreationExtras extras;
		h1_2 owner = t0_2.a(ownerLazy);
		t_2 factoryOwner;
		if (owner instanceof t_2) {
			factoryOwner = (t_2) owner;
		} else {
			factoryOwner = null;
		}
		
		if (factoryOwner != null) {
			extras = factoryOwner.d();
		} else {
			extras = null;
		}
		
		CreationExtras result = extras;
		if (extras == null) {
			// Owners that are not of type t_2, or that return null, fall back to
			// CreationExtras.Empty.
			result = CreationExtras.Empty.INSTANCE;
		}
		
		return result;
	}
	
	public CreationExtrasProvider(Lazy ownerLazy) {
		super(0);
		this.ownerLazy = ownerLazy;
	}
}
