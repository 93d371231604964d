/*
 * Animator listener for showing the bar's content, the reverse of the hide listener. When the
 * animation starts, it fades the i view in from transparent to opaque, and the j view too when
 * that is visible. When the animation ends, it calls bar.e().
 */
package ui.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class ShowAnimatorListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    public ShowAnimatorListener(BaseTransientBottomBar bottomBar) {
        this.bar = bottomBar;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        this.bar.e();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {

        SnackbarContentLayout content = (SnackbarContentLayout) this.bar.d;
        // Alpha is forced to 0 before animating, so the fade always starts from invisible even if
        // the view was already showing.
        content.i.setAlpha(0.0f);
        content.i.animate().alpha(1.0f)
                .setDuration(180L)
                .setStartDelay(70L)
                .start();

        // 0 is View.VISIBLE; a hidden j view stays as it is and gets no fade-in.
        if (content.j.getVisibility() == 0) {
            content.j.setAlpha(0.0f);
            content.j.animate().alpha(1.0f)
                    .setDuration(180L)
                    .setStartDelay(70L)
                    .start();
        }
    }
}
