/*
 * A Runnable that calls d() on the given BaseTransientBottomBar when run, so that call can be
 * posted or scheduled for later.
 */
package ui.snackbar;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class DismissRunnable implements Runnable {

    public final BaseTransientBottomBar bar;

    public DismissRunnable(BaseTransientBottomBar baseTransientBottomBar) {
        this.bar = baseTransientBottomBar;
    }

    @Override
    public final void run() {
        this.bar.d();
    }
}
