package app.pin;

import androidx.fragment.app.o_2;

import kb.e;

import xb.m_2;

/**
 * Reads the store from the lazily resolved owner on each call.
 */
public final class SettingsViewModelStoreProvider extends m_2 implements wb.a_2 {
    public final e settingsOwner;

    public SettingsViewModelStoreProvider(e e0) {
        this.settingsOwner = e0;
        super(0);
    }

    @Override  // wb.a_2
    public final Object invoke() {
        return o_2.c(this.settingsOwner, "owner.viewModelStore");
    }
}
