package app.pin;

import androidx.fragment.app.o_2;

import kb.e;

import xb.m_2;

/**
 * Same as the settings store lookup, but for the pin owner.
 */
public final class PinViewModelStoreProvider extends m_2 implements wb.a_2 {
    public final e pinOwner;

    public PinViewModelStoreProvider(e e0) {
        this.pinOwner = e0;
        super(0);
    }

    @Override  // wb.a_2
    public final Object invoke() {
        return o_2.c(this.pinOwner, "owner.viewModelStore");
    }
}
