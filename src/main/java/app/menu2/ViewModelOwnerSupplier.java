package app.menu2;

import androidx.lifecycle.h1_2;

/**
 * Casts the supplied fragment to a view-model store owner; a non-owner throws ClassCastException.
 */
public final class ViewModelOwnerSupplier extends xb.m_2 implements wb.a_2 {
    public final wb.a_2 supplier;

    public ViewModelOwnerSupplier(FragmentSupplier fragmentSupplier) {
        super(0);
        this.supplier = fragmentSupplier;
    }

    @Override
    public final Object invoke() {
        return (h1_2) this.supplier.invoke();
    }
}
