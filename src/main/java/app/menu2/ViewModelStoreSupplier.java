package app.menu2;

import androidx.fragment.app.o_2;

/**
 * Returns the view model store of the lazily resolved owner.
 */
public final class ViewModelStoreSupplier extends xb.m_2 implements wb.a_2 {
    public final kb.e lazy;

    public ViewModelStoreSupplier(kb.e lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        return o_2.c(this.lazy, "owner.viewModelStore");
    }
}
