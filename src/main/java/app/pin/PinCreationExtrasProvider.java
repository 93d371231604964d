package app.pin;

import androidx.fragment.app.t0_2;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.t_2;

import kb.e;

import xb.m_2;

/**
 * Extras for the pin model, taken from its owner when available.
 */
public final class PinCreationExtrasProvider extends m_2 implements wb.a_2 {
    public final e pinOwner;

    public PinCreationExtrasProvider(e e0) {
        this.pinOwner = e0;
        super(0);
    }

    @Override  // wb.a_2
    public final Object invoke() {
        ViewModelStoreOwner owner0 = t0_2.a(this.pinOwner);
        t_2 t_20 = owner0 instanceof t_2 ? ((t_2)owner0) : null;
        a1.a_2 extras0 = t_20 == null ? null : t_20.d();
        // Falls back to the empty default, so callers never receive null.
        return extras0 == null ? a1.a_2.a_3.b : extras0;
    }
}
