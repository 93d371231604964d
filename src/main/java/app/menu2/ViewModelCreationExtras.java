package app.menu2;

import androidx.fragment.app.t0_2;
import androidx.lifecycle.h1_2;
import androidx.lifecycle.t_2;

/**
 * Uses the owner's default creation extras when it provides them, and otherwise the empty default
 * extras.
 */
public final class ViewModelCreationExtras extends xb.m_2 implements wb.a_2 {
    public final kb.e lazy;

    public ViewModelCreationExtras(kb.e lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        h1_2 owner = t0_2.a(lazy);
        boolean isExtrasOwner = owner instanceof t_2;
        a1.a_2 extras = null;
        t_2 extrasOwner;
        if (isExtrasOwner) {
            extrasOwner = (t_2) owner;
        } else {
            extrasOwner = null;
        }
        if (extrasOwner != null) {
            extras = extrasOwner.d();
        }
        return extras == null ? a1.a_2.a_3.b : extras;
    }
}
