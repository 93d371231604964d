package app.channels;

import androidx.fragment.app.q_2;

import xb.m_2;

/**
 * Returns the fragment it was built with; used as the lazy source of the view model store owner.
 */
public final class FragmentSupplier extends m_2 implements wb.a_2 {
    public final q_2 fragment;

    public FragmentSupplier(q_2 fragment) {
        this.fragment = fragment;
        super(0);
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
