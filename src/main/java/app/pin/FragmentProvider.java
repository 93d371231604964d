package app.pin;

import androidx.fragment.app.Fragment;

import xb.m_2;

/**
 * Returns the wrapped fragment itself, used as its own store owner.
 */
public final class FragmentProvider extends m_2 implements wb.a_2 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment0) {
        this.fragment = fragment0;
        super(0);
    }

    @Override  // wb.a_2
    public final Object invoke() {
        return this.fragment;
    }
}
