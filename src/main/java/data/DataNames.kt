package data

import app.network.serialization.KeyValueStore

/*
 * The data helpers of app.data under the package some screens import them from.
 */

fun KeyValueStore.StoredValue.storeValue(value: Any?) = app.data.DataUtilsKt.storeValue(this, value)

fun requireValid(obj: Any, message: String) = app.data.DataUtilsKt.requireValid(obj, message)

/**
 * The JvmName keeps this extension apart on the JVM from the top-level requireValid, which has the
 * same signature.
 */
@JvmName("requireValidOn")
fun Any.requireValid(message: String) = app.data.DataUtilsKt.requireValid(this, message)
