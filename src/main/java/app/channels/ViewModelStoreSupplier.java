package app.channels;

import androidx.fragment.app.o_2;

import kb.e;

import xb.m_2;

/**
 * Supplies the owner's view model store; the owner is resolved only on invocation.
 */
public final class ViewModelStoreSupplier extends m_2 implements wb.a_2 {
    public final e owner;

    @Override
    public final Object invoke() {
        return o_2.c(this.owner, "owner.viewModelStore");
    }

    public ViewModelStoreSupplier(e owner) {
        this.owner = owner;
        super(0);
    }
}
