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

    /**
     * The chip's internal checked listener (the one its ChipGroup sets); the field is private to
     * Chip, so it is read reflectively. Null when none is set or the field cannot be read.
     */
    private static CompoundButton.OnCheckedChangeListener internalListener(Chip chip) {
        try {
            java.lang.reflect.Field field = Chip.class.getDeclaredField("onCheckedChangeListenerInternal");
            field.setAccessible(true);
            return (CompoundButton.OnCheckedChangeListener) field.get(chip);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        // kind 0 forwards to the chip's own listener, any other kind toggles the fragment
        switch (this.kind) {
            case 0:
                // The chip's own listener may be unset, so null is checked before forwarding the
                // original view and state.
                final Chip chip = (Chip) this.target;
                CompoundButton.OnCheckedChangeListener l = internalListener(chip);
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
