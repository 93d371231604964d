package com.welbera.recording

/*
 * Accessor and helper forms the recording service uses on [StreamRecorder] and on URL strings.
 */

fun StreamRecorder.getAllRecordings(): List<Long> = allRecordings

fun StreamRecorder.setOnFinishListener(listener: (Long, Boolean) -> Unit) {
    onFinishListener = listener
}

/**
 * Widens the Int id to the Long ids the recorder keeps, then stops.
 */
fun StreamRecorder.stop(id: Int, force: Boolean) = stop(id.toLong(), force)

fun String.isValidUrl(): Boolean = StringExtKt.isValidUrl(this)
