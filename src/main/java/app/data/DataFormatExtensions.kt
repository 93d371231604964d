/*
 * Date, duration and series-URL helpers in extension and top-level form. formatDurationHm computes
 * its text itself, and the rest forward to DataUtilsKt.
 */
package app.data

import com.welbera.dataprovider.models.Episode
import com.welbera.dataprovider.models.Program
import com.welbera.dataprovider.models.Server
import com.welbera.dataprovider.models.SportsEvent
import com.welbera.dataprovider.models.User
import java.util.Locale
import java.util.concurrent.TimeUnit

/*
 * Extension forms of the DataUtilsKt helpers, as the Kotlin screens call them.
 */

fun Long.formatDate(pattern: String): String = DataUtilsKt.formatDate(this, pattern)

/** A duration in milliseconds as hours and minutes, e.g. 5 400 000 gives "01:30". */
val Long.formatDurationHm: String
    get() {
        // Negative values clamp to "00:00". toMinutes truncates, so 5 459 999 ms is still 90
        // minutes.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(if (this < 0) 0 else this)
        // Hours are not capped: 90 000 000 ms is 1 500 minutes, giving "25:00".
        return String.format(Locale.ENGLISH, "%02d:%02d", minutes / 60, minutes % 60)
    }

fun SportsEvent.formatEventDuration(): String = DataUtilsKt.formatEventDuration(this)

fun Program.formatProgramDuration(): String = DataUtilsKt.formatProgramDuration(this)

/**
 * The extension below also compiles to a static buildSeriesUrl(Episode, User, Server), so this
 * form needs its own JVM name.
 */
@JvmName("buildSeriesUrlOf")
fun buildSeriesUrl(episode: Episode, user: User, server: Server): String = DataUtilsKt.buildSeriesUrl(episode, user, server)

fun Episode.buildSeriesUrl(user: User, server: Server): String = DataUtilsKt.buildSeriesUrl(this, user, server)
