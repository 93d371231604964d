package app.pin;

import androidx.lifecycle.ViewModelStoreOwner;

import xb.m_2;

/**
 * Casts the owner supplied via Y(); a non-owner result throws ClassCastException.
 */
public final class ActivityStoreOwnerProvider extends m_2 implements wb.a_2 {
    public final wb.a_2 provider;

    public ActivityStoreOwnerProvider(OwnerProvider ownerProvider0) {
        this.provider = ownerProvider0;
        super(0);
    }

    @Override  // wb.a_2
    public final Object invoke() {
        return (ViewModelStoreOwner)this.provider.invoke();
    }
}
