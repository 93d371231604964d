/*
 * Animator listener for hiding the bar's content. When the animation starts, it fades the content
 * layout's i view, and the j view too when that is visible, from opaque to transparent over 180 ms
 * with no delay. When the animation ends, it calls bar.d().
 */
package ui.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class HideAnimatorListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar bar;

    /**
     * The event argument is accepted but not stored.
     */
    public HideAnimatorListener(BaseTransientBottomBar bottomBar, int event) {
        this.bar = bottomBar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.bar.d();
    }

    @Override
    public final void onAnimationStart(Animator animator) {

        SnackbarContentLayout content = (SnackbarContentLayout) this.bar.d;
        content.i.setAlpha(1.0f);
        content.i.animate().alpha(0.0f)
                .setDuration(180L)
                .setStartDelay(0L)
                .start();

        // 0 is View.VISIBLE; a hidden j view is left without an animation.
        if (content.j.getVisibility() == 0) {
            content.j.setAlpha(1.0f);
            content.j.animate().alpha(0.0f)
                    .setDuration(180L)
                    .setStartDelay(0L)
                    .start();
        }
    }
}
