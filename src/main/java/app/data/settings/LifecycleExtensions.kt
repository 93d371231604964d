package app.data.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/*
 * Further forms of the lifecycle and player helpers of IptvUtilsKt, as the screens call them.
 */

/**
 * Collects in [scope] on [context] while [lifecycle] is at least [minActiveState]; see
 * [WithLifecycleCollector].
 */
fun <T> Flow<T>.collectWithLifecycle(
    scope: CoroutineScope,
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State,
    context: CoroutineContext,
    block: suspend (T) -> Unit
): Job = scope.launch(context) {
    WithLifecycleCollector(lifecycle, minActiveState, block)
}

/** [collectWhenStarted] with the lifecycle itself instead of its owner. */
fun <T> Flow<T>.collectWhenStarted(scope: LifecycleCoroutineScope, lifecycle: Lifecycle, block: suspend (T) -> Unit) {
    scope.launch {
        // Collection is cancelled when the lifecycle drops below STARTED and starts afresh when it
        // returns, so a cold flow restarts each time. It ends for good when scope is cancelled.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collect { block(it) }
        }
    }
}

/** [runWhenStarted] with the owner as receiver. */
fun LifecycleOwner.runWhenStarted(block: suspend CoroutineScope.() -> Unit) = runWhenStarted(this, block)

/** Whether the app runs on a television (bool/isTV). */
@get:JvmName("isTelevisionProperty")
val Fragment.isTelevision: Boolean
    get() = isTelevision()

/**
 * The property getter above has its own JVM name because it would otherwise compile to
 * isTelevision(Fragment), the same as this function.
 */
fun isTelevision(fragment: Fragment): Boolean = fragment.isTelevision()

/** Opens url in the player app with the given package, without waiting for a result. */
fun Context.launchExternalPlayer(url: String, packageName: String) {
    // Any failure is swallowed, such as no app for that package or type, so the caller gets no
    // sign that nothing opened.
    runCatching {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(Uri.parse(url), "video/*")
        intent.`package` = packageName
        // Without this flag, startActivity fails when the receiver is a Context other than an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }
}

/** [launchExternalPlayer] with the parameter names the details screens use. */
fun launchExternalPlayer(
    launcher: ActivityResultLauncher<Intent>,
    url: String,
    packageName: String,
    className: String,
    position: Long?,
    name: String,
    isStart: Boolean
) = launchExternalPlayer(launcher, url, packageName, className, position ?: 0L, name, isStart)

/** [openInPlayer] with the activity as receiver. */
fun androidx.fragment.app.FragmentActivity.openInPlayer(url: String, packageName: String) = openInPlayer(this, url, packageName)
