package app.data

import app.network.serialization.KeyValueStore
import com.welbera.dataprovider.models.AppTheme
import com.welbera.dataprovider.models.SortOrder2
import com.welbera.dataprovider.models.ThemeManifest
import java.io.File
import org.xmlpull.v1.XmlPullParser
import xmltv.ParseSourceCoroutine

/**
 * Kotlin forms of the helpers in [DataUtilsKt] and [XmlParserUtilsKt], which the Kotlin callers
 * use as top-level and extension functions.
 */
@JvmName("requireValidOn")
fun Any.requireValid(message: String) = DataUtilsKt.requireValid(this, message)

/**
 * The extension above has its own JVM name because it and this function would otherwise both
 * compile to requireValid(Object, String).
 */
fun requireValid(obj: Any, message: String) = DataUtilsKt.requireValid(obj, message)

/**
 * Same check as [requireValid].
 */
fun Any.validateIfNeeded(message: String) = DataUtilsKt.requireValid(this, message)

@JvmName("storeValueOn")
fun KeyValueStore.StoredValue.storeValue(value: Any?) = DataUtilsKt.storeValue(this, value)

/**
 * The extension above is renamed for the same reason: both would compile to
 * storeValue(StoredValue, Object).
 */
fun storeValue(storedValue: KeyValueStore.StoredValue, value: Any?) = DataUtilsKt.storeValue(storedValue, value)

fun buildOrderClause(sortOrder: SortOrder2, byAdded: Boolean): String = DataUtilsKt.buildOrderClause(sortOrder, byAdded)

fun formatDate(timestamp: Long, pattern: String): String = DataUtilsKt.formatDate(timestamp, pattern)

fun folderSize(file: File): Long = DataUtilsKt.folderSize(file)

fun formatSize(bytes: Long): String = DataUtilsKt.formatSize(bytes)

fun readText(parser: XmlPullParser): String = XmlParserUtilsKt.readText(parser)

/**
 * `ThemeManifestReader(theme, dir)()` reads the theme the same way as [ThemeManifestReader.read].
 */
operator fun ThemeManifestReader.invoke(theme: AppTheme, directory: File): suspend () -> ThemeManifest =
    { read(theme, directory) }

/**
 * The parse runs in the calling coroutine.
 */
suspend operator fun ParseSourceCoroutine.invoke(handler: SaxHandler) = run(handler)

/**
 * Parses the stream on the calling thread, as the body of [SaxParseAction] does.
 */
operator fun SaxParseAction.invoke(): Any? = invokeSuspend(Unit)
