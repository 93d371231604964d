package app.pin;

import androidx.lifecycle.ViewModelStoreOwner;

import xb.m_2;

/**
 * The cast throws ClassCastException if the wrapped provider returns something other than a
 * ViewModelStoreOwner.
 */
public final class FragmentStoreOwnerProvider extends m_2 implements wb.a_2 {
    public final wb.a_2 provider;

    public FragmentStoreOwnerProvider(FragmentProvider fragmentProvider0) {
        this.provider = fragmentProvider0;
        super(0);
    }

    @Override  // wb.a_2
    public final Object invoke() {
        return (ViewModelStoreOwner)this.provider.invoke();
    }
}
