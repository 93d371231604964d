package app.ui.listeners;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.welbera.androidiptv.main.MainFragmentMobile;

import app.main.MainFragment;

/**
 * One listener type serves two owners; kind picks how target is cast, so a mismatched pair fails
 * with ClassCastException on the first change.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;
    public CheckedChangeListener(int kind, Object object) {
        this.target = object;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        // kind 0 forwards to the chip's own listener, any other kind toggles the fragment
        switch (this.kind) {
            case 0:
                // The chip's own listener may be unset, so null is checked before forwarding the
                // original view and state.
                final Chip chip = (Chip) this.target;
                CompoundButton.OnCheckedChangeListener l = chip.q;
                if (l != null) {
                    l.onCheckedChanged(view, isChecked);
                }
                break;
            default: {
                // Checking hides the options and unchecking shows them again, so the checked state
                // means options are hidden.
                MainFragment this_ = (MainFragmentMobile)this.target;

                if (isChecked){
                    this_.hideOptions();
                }else {
                    this_.showOptions();
                }
                break;
            }
        }

    }
}
