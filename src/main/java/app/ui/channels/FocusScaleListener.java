/*
 * Enlarges a view to 105% on both axes when it gains focus and restores it to 100% when it loses
 * focus.
 */
package app.ui.channels;

import android.view.View;

public final class FocusScaleListener implements View.OnFocusChangeListener {
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // Scale up the item
            view.setScaleX(1.05f);
            view.setScaleY(1.05f);

        } else {
            // Scale back to original
            view.setScaleX(1.0f);
            view.setScaleY(1.0f);
        }

    }
}
