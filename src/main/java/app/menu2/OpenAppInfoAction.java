/*
 * SettingsFragment passes this to withStoragePermission for the Recording Directory item. When
 * invoked, it adds a RecordingDirectoryFragment to that fragment's child manager by class. The
 * manager's fragment factory, which SettingsFragment sets in onCreate, builds the new fragment.
 */
package app.menu2;

import androidx.fragment.app.FragmentManager;

import app.recording.RecordingDirectoryFragment;

public final class OpenAppInfoAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final SettingsFragment settingsFragment;

    public OpenAppInfoAction(SettingsFragment settingsFragment) {
        super(0);
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final Object invoke() {
        FragmentManager fragmentManager = settingsFragment.getChildFragmentManager();
        fragmentManager.getClass();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(RecordingDirectoryFragment.class, null, null);
        transaction.commit();
        return kotlin.Unit.INSTANCE;
    }
}
