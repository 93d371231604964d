/*
 * Returns the captured fragment on each call; the channel grid uses it as the source of its view
 * model store owner.
 */
package app.channels;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

public final class FragmentSupplier extends Lambda implements kotlin.jvm.functions.Function0 {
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
