/*
 * A no-argument function that returns the fragment captured at construction, used to scope a view
 * model to that fragment itself.
 */
package app.pin;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment0) {
        super(0);
        this.fragment = fragment0;
    }

    @Override  // wb.a_2
    public final Object invoke() {
        return this.fragment;
    }
}
