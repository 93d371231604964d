package com.welbera.recording.db

/**
 * A row of the Recording table (see RecDatabase_Impl): a stream [url] recorded into the file at
 * [path] for [duration] ms from [startTime]. [status] is "scheduled", "running", "completed" or
 * "canceled"; a new row is "pending" until the service schedules it.
 */
data class Recording(
    val id: Int = 0,
    val title: String,
    val url: String,
    val path: String,
    val duration: Long,
    val startTime: Long,
    val status: String = "pending"
)
