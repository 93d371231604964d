package app.menu2;

import androidx.fragment.app.q_2;

/**
 * Supplies this fragment as the view-model owner for the lazy lookup.
 */
public final class FragmentSupplier extends xb.m_2 implements wb.a_2 {
    public final q_2 fragment;

    public FragmentSupplier(q_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
