package app.menu2;

import androidx.fragment.app.c0_2;

import app.recording.RecordingDirectoryFragment;

/**
 * Pushes the recording directory picker onto the child fragment manager; it is run once storage
 * permission is available.
 */
public final class OpenAppInfoAction extends xb.m_2 implements wb.a_2 {
    public final SettingsFragment settingsFragment;

    public OpenAppInfoAction(SettingsFragment settingsFragment) {
        super(0);
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final Object invoke() {
        c0_2 fragmentManager = settingsFragment.l();
        fragmentManager.getClass();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        transaction.b(RecordingDirectoryFragment.class, null);
        transaction.k();
        return kb.p_2.a;
    }
}
