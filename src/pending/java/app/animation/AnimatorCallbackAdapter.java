/*
 * Forwards an Animator's start and end events to an AnimationStateListener and ignores cancel and
 * repeat. A cancelled Animator also reports its end, so onAnimationEnded fires after a cancel too.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorCallbackAdapter extends AnimatorListenerAdapter {

    public final AnimationStateListener listener;

    public AnimatorCallbackAdapter(AnimationStateListener callback) {
        this.listener = callback;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.listener.onAnimationStarted();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.listener.onAnimationEnded();
    }
}
