package app.recordings

import app.data.formatDate
import app.data.settings.AppSettings
import app.main.MainViewModel
import app.main.settings
import app.network.serialization.KeyValueStore
import com.welbera.dataprovider.models.User
import kotlin.reflect.KClass

/*
 * The settings and formatting helpers under the names the recordings screen uses.
 */

/** The stored settings, where the recording player is kept under "recording_player". */
val MainViewModel.preferences: AppSettings get() = settings

/** The stored value under the key. */
operator fun KeyValueStore.get(key: String): KeyValueStore.StoredValue = forKey(key)

/** The stored value read as the type; null when nothing is stored. */
fun <T : Any> KeyValueStore.StoredValue.getObject(type: KClass<T>): T? = read(type)

/**
 * The start of a programme as the recordings header shows it, date and time of day; the format
 * does not depend on the user.
 */
@Suppress("UNUSED_PARAMETER")
fun Long.formatDate(user: User?): String = formatDate("dd-MM-yyyy HH:mm")
