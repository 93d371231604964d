/*
 * Base for stream recorders. startRecording prepares a fresh output file and then hands off to the
 * subclass's record. It returns -1 when the file cannot be created.
 */
package com.welbera.recording

import android.util.Log
import com.welbera.recording.db.Recording
import java.io.File

abstract class StreamRecorder {
    var isRecording: Boolean = false
    abstract suspend fun record(recording: Recording): Long
    abstract fun stop(id: Long, force: Boolean = false)
    abstract fun stop(recording: Recording)
    abstract fun stopAll()
    var onFinishListener: ((Long, Boolean)->Unit)? = null
    abstract val allRecordings: List<Long>
    suspend fun startRecording(recording: Recording): Long {
        // Deleting any old file first lets createNewFile return true at a path that was already in
        // use.
        val file = File(recording.path).apply {
            if (exists()) delete()
        }
        return if (file.createNewFile()) {
            Log.d("StreamRecorder", "startRecording: Starting Recording")
            record(recording)
        } else -1L
    }

}
