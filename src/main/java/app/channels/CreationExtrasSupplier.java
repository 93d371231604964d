package app.channels;

import androidx.fragment.app.t0_2;
import androidx.lifecycle.h1_2;
import androidx.lifecycle.t_2;

import kb.e;

import xb.m_2;

/**
 * Uses the owner's default creation extras when it also provides a default factory, otherwise the
 * empty extras.
 */
public final class CreationExtrasSupplier extends m_2 implements wb.a_2 {
    public final e owner;

    @Override
    public final Object invoke() {
        h1_2 storeOwner = t0_2.a(this.owner);
        t_2 factoryOwner = storeOwner instanceof t_2 ? (t_2) storeOwner : null;
        a1.a_2 extras = factoryOwner != null ? factoryOwner.d() : null;
        // A null extras value from the owner also falls back to the empty extras.
        return extras == null ? a1.a_2.a_3.b : extras;
    }

    public CreationExtrasSupplier(e owner) {
        this.owner = owner;
        super(0);
    }
}
