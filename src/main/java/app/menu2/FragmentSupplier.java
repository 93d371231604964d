/*
 * Wraps a fragment as a no-argument function so SettingsFragment's view-model lazy can reach its
 * store owner on demand.
 */
package app.menu2;

import androidx.fragment.app.Fragment;

public final class FragmentSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
