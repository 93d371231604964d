/*
 * Applies a Coil image result to a target, crossfading from the current drawable when that is
 * worthwhile. Memory-cache hits and targets whose view is not VISIBLE get the result drawable
 * directly. Otherwise a CrossfadeDrawable is given to the target, and transition suspends until
 * CrossfadeTarget resumes it when the animation ends. Cancellation stops the animation.
 */
package transition

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import coil.decode.DataSource
import coil.drawable.CrossfadeDrawable
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import util.scale

class CrossfadeTransition @JvmOverloads constructor(
    val durationMillis: Int = 100
) : Transition {

    val startFromEmpty = false

    init {
        // A duration of 0 or less throws IllegalArgumentException at construction.
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override suspend fun transition(target: TransitionTarget, result: ImageResult) {
        if (result is SuccessResult && result.metadata.dataSource == DataSource.MEMORY_CACHE) {
            target.onSuccess(result.drawable)
            return
        }

        // Skip the transition if the view is not visible.
        if (target.view.visibility != View.VISIBLE) {
            when (result) {
                is SuccessResult -> target.onSuccess(result.drawable)
                is ErrorResult -> target.onError(result.drawable)
            }
            return
        }

        // Non-ImageView targets use a scale of 1.
        val scale = (target.view as? ImageView)?.scale ?: 1

        var crossfadeDrawable: CrossfadeDrawable? = null
        try {
            // Stays suspended until onAnimationEnd resumes the continuation.
            suspendCancellableCoroutine<Unit> { continuation ->
                crossfadeDrawable = CrossfadeDrawable(
                    start = target.drawable,
                    end = result.drawable,
                    scale = scale,
                    durationMillis = durationMillis,
                    fadeStart = result !is SuccessResult || !result.metadata.isPlaceholderCached,
                    preferExactIntrinsicSize = startFromEmpty
                )
                // The end callback is attached before the target receives the drawable.
                crossfadeDrawable!!.callbacks += CrossfadeTarget(crossfadeDrawable!!, continuation)

                when (result) {
                    is SuccessResult -> target.onSuccess(crossfadeDrawable!!)
                    is ErrorResult -> target.onError(crossfadeDrawable!!)
                }
            }
        } catch (t: Throwable) {
            // On cancellation or any failure, stops the animation before rethrowing.
            crossfadeDrawable?.stop()
            throw t
        }
    }

    override fun toString() = "CrossfadeTransition(durationMillis=$durationMillis)"

    /**
     * Equality and hashCode depend only on durationMillis, so two transitions with a 100 ms
     * duration are equal.
     */
    override fun equals(other: Any?) = this === other ||
            other is CrossfadeTransition &&
            durationMillis == other.durationMillis

    override fun hashCode() = durationMillis
}

private class CrossfadeTarget(
    private val drawable: CrossfadeDrawable,
    private val continuation: CancellableContinuation<Unit>
) : Animatable2Compat.AnimationCallback() {

    override fun onAnimationEnd(d: Drawable?) {
        // Unregisters itself first, so one animation end resumes the continuation only once.
        drawable.callbacks -= this
        continuation.resume(Unit)
    }
}
