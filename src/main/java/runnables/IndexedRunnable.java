package runnables;

import android.view.Gravity;
import android.view.View;

import app.data.settings.KeyboardHeightPopup;

/**
 * Posted task chosen by kind; kind 13 shows the keyboard height popup over the given root view
 * once that view is laid out.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public IndexedRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Every kind takes this branch, so kind is never checked.
        switch (this.kind) {
            default: {
                // target must be a KeyboardHeightPopup and argument a View, or these casts throw
                // ClassCastException.
                KeyboardHeightPopup popup = (KeyboardHeightPopup) this.target;
                View rootView = (View) this.argument;
                // Without a window token the view is not attached yet and the popup cannot show.
                if (!popup.isShowing() && rootView.getWindowToken() != null) {
                    // With NO_GRAVITY and offsets 0, 0, the popup sits at the top left of the root
                    // view's window.
                    popup.showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0);
                }
                return;
            }
        }
    }
}
