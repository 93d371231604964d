/*
 * Each function passes its receiver and arguments unchanged to the helper of the same name and
 * returns that helper's result. The settings helpers are imported under other names, so these
 * calls reach them and not the extensions declared here.
 */
package utils

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import app.data.settings.collectWhenStarted as settingsCollectWhenStarted
import app.data.settings.openInPlayer as settingsOpenInPlayer
import com.welbera.dataprovider.models.Episode
import com.welbera.dataprovider.models.Server
import com.welbera.dataprovider.models.User
import kotlinx.coroutines.flow.Flow

/*
 * The helpers of app.data and app.data.settings under the package some screens import them from.
 */

fun Episode.buildSeriesUrl(user: User, server: Server): String = app.data.DataUtilsKt.buildSeriesUrl(this, user, server)

/**
 * Forwards to the Java-facing DataUtilsKt form, with the receiver passed as the first argument.
 */
fun Any.requireValid(message: String) = app.data.DataUtilsKt.requireValid(this, message)

fun FragmentActivity.openInPlayer(url: String, packageName: String) = settingsOpenInPlayer(url, packageName)

fun <T> Flow<T>.collectWhenStarted(scope: LifecycleCoroutineScope, owner: LifecycleOwner, block: suspend (T) -> Unit) =
    settingsCollectWhenStarted(scope, owner, block)
