package app.channels;

import androidx.lifecycle.h1_2;

import xb.m_2;

/**
 * Casts the supplied fragment to the store-owner type; a fragment that is not one fails here.
 */
public final class StoreOwnerSupplier extends m_2 implements wb.a_2 {
    public final wb.a_2 supplier;

    public StoreOwnerSupplier(FragmentSupplier supplier) {
        this.supplier = supplier;
        super(0);
    }

    @Override
    public final Object invoke() {
        return (h1_2) this.supplier.invoke();
    }
}
