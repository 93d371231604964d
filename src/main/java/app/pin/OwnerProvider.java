package app.pin;

import xb.m_2;

/**
 * Supplies the result of the fragment's Y() when invoked, not when constructed.
 */
public final class OwnerProvider extends m_2 implements wb.a_2 {
    public final PinDialogFragment fragment;

    public OwnerProvider(PinDialogFragment pinDialogFragment0) {
        this.fragment = pinDialogFragment0;
        super(0);
    }

    @Override  // wb.a_2
    public final Object invoke() {
        return this.fragment.Y();
    }
}
