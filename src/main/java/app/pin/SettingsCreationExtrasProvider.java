package app.pin;

import androidx.fragment.app.t0_2;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.t_2;

import kb.e;

import xb.m_2;

/**
 * Uses the owner's default creation extras when it offers them.
 */
public final class SettingsCreationExtrasProvider extends m_2 implements wb.a_2 {
    public final e settingsOwner;

    public SettingsCreationExtrasProvider(e e0) {
        this.settingsOwner = e0;
        super(0);
    }

    @Override  // wb.a_2
    public final Object invoke() {
        ViewModelStoreOwner owner0 = t0_2.a(this.settingsOwner);
        t_2 t_20 = owner0 instanceof t_2 ? ((t_2)owner0) : null;
        a1.a_2 extras0 = t_20 == null ? null : t_20.d();
        // Owners without their own extras get the shared empty default rather than null.
        return extras0 == null ? a1.a_2.a_3.b : extras0;
    }
}
