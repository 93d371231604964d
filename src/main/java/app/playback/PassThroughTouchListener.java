/*
 * A Kotlin one-argument function that takes a MotionEvent and always returns false, shared through
 * the static instance. A non-MotionEvent argument fails the cast and a null one fails the check,
 * and both throw.
 */
package app.playback;

import android.view.MotionEvent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PassThroughTouchListener extends Lambda implements Function1 {
    public static final PassThroughTouchListener instance = new PassThroughTouchListener();

    public PassThroughTouchListener() {
        super(1);
    }

    @Override
    public final Object invoke(Object motionEvent) {
        Intrinsics.checkNotNullParameter((MotionEvent) motionEvent, "it");
        return false;
    }
}
