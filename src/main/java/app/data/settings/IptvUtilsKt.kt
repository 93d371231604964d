/*
 * Collects top-level helpers that fragments, views and Java screens call directly: device-type
 * checks, storage permissions, HTML text, lifecycle-bound coroutines, cache clearing and restart,
 * reminder alarms, external player launches and rating text decoration. Some helpers work in
 * pairs. withStoragePermission and handlePermissionResult agree on request code 100. The "/p/N/"
 * tag that progressTag writes is later drawn as a progress bar by decorateRatingText.
 */
@file:JvmName("IptvUtilsKt")

package app.data.settings

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.leanback.widget.BaseGridView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import ui.base.BaseFragment
import app.di.AppComponent
import app.dialog.AlertDialogFragment
import app.data.requireValid

import com.welbera.androidiptv.app.IPTVApplication
import com.welbera.dataprovider.models.Episode
import com.welbera.dataprovider.models.Reminder
import com.qvisiondeluxe.qd.R

import java.math.BigDecimal
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Reads a boolean resource, so the answer follows the resource configuration the device loads; the
 * fragment must be attached or requireContext throws.
 */
fun Fragment.isTelevision() = requireContext().resources.getBoolean(R.bool.isTV)

fun Fragment.isTv() = isTelevision()

/** A phone or tablet, driven by touch rather than a remote: the opposite of [isTelevision]. */
fun Fragment.isTouchDevice() = !isTelevision()

/**
 * Call this from the fragment's permission-result callback with the same block
 * withStoragePermission was given. Only request code 100 is handled; other codes do nothing. An
 * empty grantResults, as when the request is cancelled, counts as denied and shows the toast.
 */
fun Fragment.handlePermissionResult(requestCode: Int, grantResults: IntArray, block: () -> Unit) {
    when (requestCode) {
        100 -> {
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) block()
            else Toast.makeText(requireContext(), "You can not use this feature without these permissions", Toast.LENGTH_SHORT).show()
        }
    }
}


/**
 * Runs block at once only when both permissions are already granted; otherwise it requests them
 * and leaves running block to handlePermissionResult.
 */
fun Fragment.withStoragePermission(block: () -> Unit) {
    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
        == PackageManager.PERMISSION_GRANTED
        && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
        == PackageManager.PERMISSION_GRANTED
    ) {
        block()
    } else {
        requestPermissions(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            100
        )
    }
}
/**
 * A null description leaves the current text unchanged.
 */
fun TextView.setHtmlText(description: String?) {
    description?.let {
        text = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT)
            }
            else -> {
                Html.fromHtml(it)
            }
        }
    }
}

/**
 * Requires an attached fragment whose application is IPTVApplication; otherwise requireActivity or
 * the cast throws.
 */
val Fragment.appComponent: AppComponent
    get() = (requireActivity().application as IPTVApplication).appComponent

/** The app component, as the Java player screens ask for it. */
fun getComponent(fragment: Fragment): AppComponent = fragment.appComponent

/** The app component, as the Java movie player asks for it. */
fun appComponent(fragment: Fragment): AppComponent = fragment.appComponent

/**
 * The block starts each time the owner reaches STARTED and is cancelled when it drops below; the
 * outer coroutine lives in lifecycleScope, so the cycle ends when the owner is destroyed.
 */
fun runWhenStarted(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
}

/**
 * Unlike runWhenStarted, collection runs on Dispatchers.Default, so block runs off the main thread
 * and must switch dispatcher for UI work; each return to STARTED starts a fresh collection.
 */
fun <T> Flow<T>.collectWhenStarted(scope: LifecycleCoroutineScope, owner: LifecycleOwner, block: suspend (T) -> Unit) {
    scope.launch(Dispatchers.Default) {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collect { block(it) }
        }
    }
}

/**
 * deleteRecursively removes each directory itself as well as its contents; the external entries
 * may be null, hence the safe calls.
 */
fun clearAllCaches(context: Context) {
    context.cacheDir.deleteRecursively()
    context.codeCacheDir.deleteRecursively()
    context.externalCacheDir?.deleteRecursively()
    context.externalCacheDirs.forEach { it?.deleteRecursively() }
}

/**
 * Needs a launcher activity, or the !! throws before anything starts. The activity is started
 * before exit(0) ends this process, so the app comes back in a fresh process.
 */
fun restartApp(context: Context) {
    val pm: PackageManager = context.packageManager
    val intent: Intent? = pm.getLaunchIntentForPackage(context.packageName)
    val mainIntent: Intent? = Intent.makeRestartActivityTask(intent!!.component)
    context.startActivity(mainIntent)
    Runtime.getRuntime().exit(0)
}

/**
 * On the JVM the extension below also takes (Reminder, Application), so this wrapper needs its own
 * name to avoid a signature clash.
 */
@JvmName("scheduleReminderOf")
fun scheduleReminder(reminder: Reminder, application: Application) = reminder.scheduleReminder(application)

/**
 * Returns quietly without an AlarmManager. The reminder id, truncated to Int, is the request code,
 * so scheduling the same id again reuses its pending intent and FLAG_UPDATE_CURRENT refreshes the
 * extras.
 */
fun Reminder.scheduleReminder(application: Application) {
    val alarmManager = application.getSystemService<AlarmManager>() ?: return

    val reminderIntent = Intent("${application.packageName}.reminder")
    val reminderIntentCode = id.toInt()
    reminderIntent.putExtra("id", id)
    reminderIntent.putExtra("title", title)
    reminderIntent.putExtra("start", startTimestamp)
    reminderIntent.putExtra("channelId", channelId)
    reminderIntent.putExtra("channelTitle", channelTitle)
    val intent = PendingIntent.getBroadcast(
        application,
        reminderIntentCode,
        reminderIntent,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )

    // Fires five minutes early when that moment is still ahead, else at start: a start 10 minutes
    // away fires in 5, one 3 minutes away fires at start.
    val reminder = if (startTimestamp - TimeUnit.MINUTES.toMillis(5) > System.currentTimeMillis()) {
        (startTimestamp - TimeUnit.MINUTES.toMillis(5))
    } else {
        startTimestamp
    }

    // From API 23 the wake-up alarm may also fire while the device idles in Doze.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, reminder, intent)
    } else {
        alarmManager[AlarmManager.RTC_WAKEUP, reminder] = intent
    }
}

/**
 * Turns markers in the view's HTML text into tinted drawables: "/r/X/" a rating bar, "/f/" a
 * favorite icon, "/p/X/" a progress bar. Only the first occurrence of each is handled, and a
 * marker with no closing slash stays as text.
 */
fun decorateRatingText(ratingText: TextView) {
    ratingText.transformationMethod = null
    val source = ratingText.text.toString()
    val spannable = SpannableString(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
            source,
            Html.FROM_HTML_MODE_LEGACY
        ) else Html.fromHtml(source)
    )
    // The drawable must be a LayerDrawable or the cast throws. Its level is the rating times 1000
    // on the 0 to 10000 level scale: "/r/4.5/" gives 4500, an unparsable number 0.
    ContextCompat.getDrawable(ratingText.context, R.drawable.rating)?.let {
        val ratingDrawable = it as LayerDrawable
        val ratingWidth = ratingText.resources.getDimensionPixelOffset(R.dimen._40sdp)
        val ratingHeight = ratingText.resources.getDimensionPixelOffset(R.dimen._8sdp)
        ratingDrawable.setBounds(0, 0, ratingWidth, ratingHeight)
        // Positions are searched in the parsed spannable, so they line up with the spans set on
        // it.
        val start = spannable.indexOf("/r/")
        if (start != -1) {
            val end = spannable.indexOf("/", start + "/r/".length)
            if (end != -1) {
                // Multiplying the float's decimal text exactly keeps binary float rounding out
                // before the truncating toInt: 4.1 gives 4100.
                val rating: Int = spannable.subSequence(
                    start + "/r/".length,
                    end
                ).toString().toFloatOrNull()?.let { value ->
                    BigDecimal(value.toString()).multiply(BigDecimal(1000)).toInt()
                } ?: 0

                // end + 1 covers the closing slash, so the whole marker is hidden behind the
                // drawable.
                spannable.setSpan(
                    WeakDrawableSpan(ratingDrawable),
                    start,
                    end + 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                ratingDrawable.level = rating
                ratingDrawable.colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(ratingText.context, R.color.primary_text),
                    PorterDuff.Mode.SRC_IN
                )
                ratingDrawable.invalidateSelf()
            }
        }
    }

    ContextCompat.getDrawable(ratingText.context, R.drawable.ic_favorite)?.let { DrawableCompat.wrap(it) }?.let { favoriteDrawable ->
        val dimen = ratingText.resources.getDimensionPixelOffset(R.dimen._9sdp)
        favoriteDrawable.setBounds(0, 0, dimen, dimen)
        val start = spannable.indexOf("/f/")
        if (start != -1) {
            spannable.setSpan(
                WeakDrawableSpan(favoriteDrawable),
                start,
                start + "/f/".length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        favoriteDrawable.colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(ratingText.context, R.color.primary_text),
            PorterDuff.Mode.SRC_IN
        )
    }
    // progress_bar must be a LayerDrawable or the cast throws. Its level is percent times 100:
    // "/p/50/" gives 5000, half the scale.
    DrawableCompat.wrap(ContextCompat.getDrawable(ratingText.context, R.drawable.progress_bar) as LayerDrawable).let { progressDrawable ->
        val ratingWidth = ratingText.resources.getDimensionPixelOffset(R.dimen._40sdp)
        val ratingHeight = ratingText.resources.getDimensionPixelOffset(R.dimen._2sdp)
        progressDrawable.setBounds(0, 0, ratingWidth, ratingHeight)
        val start = spannable.indexOf("/p/")
        if (start != -1) {
            val end = spannable.indexOf("/", start + "/p/".length)
            if (end != -1) {
                val mPercent = spannable.subSequence(
                    start + "/p/".length,
                    end
                ).toString().toFloatOrNull()
                mPercent?.let { ratingText.requireValid(it.toString()) }
                val progress: Int = mPercent?.let { value ->
                    BigDecimal(value.toString()).multiply(BigDecimal(100)).toInt()
                } ?: 0

                spannable.setSpan(
                    WeakDrawableSpan(progressDrawable),
                    start,
                    end + 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                progressDrawable.level = progress
                progressDrawable.colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(ratingText.context, R.color.primary_text),
                    PorterDuff.Mode.SRC_IN
                )
                progressDrawable.invalidateSelf()
            }
        }
    }

    ratingText.text = spannable
}

/**
 * Treats position as milliseconds and durationSecs as seconds, truncating: position 30000 over 60
 * seconds gives 3000000 / 60000 = 50, so "/p/50/". Zero duration gives "/p/0/"; no info gives an
 * empty string and no progress bar.
 */
fun Episode.progressTag(): String {
    val mInfo = info
    return if (mInfo != null) {
        val percent = if (mInfo.durationSecs > 0) {
            (position * 100) / (mInfo.durationSecs * 1000)
        } else {
            0L
        }
        "/p/$percent/"
    } else ""
}

fun ViewGroup.inflaterFor(): LayoutInflater = LayoutInflater.from(context)

/**
 * Pins the focused item near the grid's low edge, offset by the top padding and offsetPercent, and
 * turns over-scroll off.
 */
fun configureAlignment(gridView: BaseGridView, offsetPercent: Float = 0f) {
    gridView.windowAlignment = BaseGridView.WINDOW_ALIGN_LOW_EDGE
    gridView.overScrollMode = View.OVER_SCROLL_NEVER
    gridView.windowAlignmentOffset = gridView.paddingTop
    gridView.windowAlignmentOffsetPercent = offsetPercent
    gridView.itemAlignmentOffsetPercent = 0f
}

/**
 * Not cancelable, so the user must pick Retry, Exit or Login; Retry and Login pass the dialog to
 * their callbacks. The child fragment manager is set first because show() below throws without
 * one.
 */
fun BaseFragment.showRetryDialog(
    title: String,
    message: String,
    retry: (AlertDialogFragment) -> Unit,
    login: (AlertDialogFragment) -> Unit
) {
    AlertDialogFragment().apply {
        fragmentManager = this@showRetryDialog.childFragmentManager
        this.title = title
        this.message = message
        isCancelable = false
        onButton1Listener = DismissAndRunAction { retry(this) } as (DialogInterface?, Int) -> Unit
        button1Text = "Retry"
        onButton2Listener = FinishActivityAction(this@showRetryDialog) as (DialogInterface?, Int) -> Unit
        button2Text = "Exit"
        onButton3Listener = DismissAndNotifyAction { login(this) } as (DialogInterface?, Int) -> Unit
        button3Text = "Login"
    }.show()
}

/**
 * Targets one activity when activityName is given, otherwise any matching activity in packageName.
 * Position is added only when positive, narrowed to Int; title only when not blank; from_start
 * only when true. Exceptions while launching are caught and nothing is shown.
 */
fun launchExternalPlayer(
    launcher: ActivityResultLauncher<Intent>,
    url: String,
    packageName: String,
    activityName: String,
    position: Long,
    title: String,
    fromStart: Boolean
) {

    runCatching {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(Uri.parse(url), "video/*")
        if (activityName.isNotBlank())
            intent.component = ComponentName(packageName, activityName)
        else
            intent.`package` = packageName

        if (position > 0) {
            intent.putExtra("position", position.toInt())
        }
        if (title.isNotBlank()) {
            intent.putExtra("title", title)
        }
        if (fromStart)
            intent.putExtra("from_start", true)
        intent.putExtra("return_result", true)

        launcher.launch(intent)
    }.onFailure {
    }

}


/**
 * Like launchExternalPlayer but without extras or a result.
 */
fun openInPlayer(
    context: FragmentActivity,
    url: String,
    packageName: String
) {
    runCatching {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(Uri.parse(url), "video/*")
        intent.`package` = packageName
        context.startActivity(intent)
    }.onFailure {
    }
}

/**
 * [openInPlayer] for a caller that holds its activity as a plain [Context]; from a context that is
 * not an activity the player starts in a new task.
 */
fun openInPlayer(context: Context, url: String, packageName: String) {
    if (context is FragmentActivity) return openInPlayer(context, url, packageName)
    runCatching {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(Uri.parse(url), "video/*")
        intent.`package` = packageName
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}


/**
 * Climbs the parents: true when this view is parent, a direct child, or reaches it through
 * ancestors; false for null, a non-ViewGroup parent or the root. For a button in a row in a list,
 * button.isDescendantOf(list) climbs to the row, finds it a child of the list, and returns true.
 */
fun View?.isDescendantOf(parent: View): Boolean {
    val group = (parent as? ViewGroup) ?: return false
    return when {
        this == null -> false
        this == parent -> true
        group.indexOfChild(this) >= 0 -> true
        this.parent is ViewGroup -> (this.parent as ViewGroup).isDescendantOf(group)
        else -> false
    }
}

/**
 * Rounds a float to the given number of decimal places.
 */
fun roundFloat(decimals: Int, value: Float): Float = "%.${decimals}f".format(Locale.ENGLISH, value).toFloat()

/** Shows the dialog in its fragmentManager, which must be set first. */
fun AlertDialogFragment.show() =
    show(fragmentManager ?: throw IllegalStateException("No FragmentManager Provided"), null)
