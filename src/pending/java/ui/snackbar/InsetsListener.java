/*
 * Window insets listener for a BaseTransientBottomBar. It copies three inset values (a, b, c) into
 * the bar's g, h and i fields, then calls bar.g() so the bar can use them.
 */
package ui.snackbar;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import l0.OnApplyWindowInsetsListener;
import l0.WindowInsetsCompat;

public final class InsetsListener implements OnApplyWindowInsetsListener {

    public final BaseTransientBottomBar bar;

    public InsetsListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        BaseTransientBottomBar baseTransientBottomBar = this.bar;
        baseTransientBottomBar.g = insets.a();
        baseTransientBottomBar.h = insets.b();
        baseTransientBottomBar.i = insets.c();
        baseTransientBottomBar.g();
        // Returned unchanged, so nothing is consumed here.
        return insets;
    }
}
