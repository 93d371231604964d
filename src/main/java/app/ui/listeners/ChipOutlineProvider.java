/*
 * Supplies an outline taken from the held chip's ChipDrawable, not from the view passed in, so the
 * outline follows the drawable's shape.
 */
package app.ui.listeners;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;
    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;

    }

    @TargetApi(21)
    @Override // android.view.ViewOutlineProvider
    public void getOutline(View view, Outline outline) {
        com.google.android.material.chip.ChipDrawable c = (com.google.android.material.chip.ChipDrawable) this.chip.getChipDrawable();
        if (c != null) {
            c.getOutline(outline);
        } else {
            // Without a ChipDrawable the outline is made fully transparent.
            outline.setAlpha(0.0f);
        }

    }
}
