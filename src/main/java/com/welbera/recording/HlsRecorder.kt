package com.welbera.recording

import com.welbera.recording.db.Recording
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/**
 * The recorder the service instantiates from R.string.recording_class. The url of a recording is
 * an HLS media playlist; its segments are appended to the file in media-sequence order, the
 * playlist being reloaded, until the duration (in seconds, as the guide sends it) ends, the
 * playlist ends, or stop is called.
 */
class HlsRecorder : StreamRecorder() {

    private val client = OkHttpClient()

    /**
     * Concurrent, because record runs on IO threads while stop and allRecordings are called from
     * others.
     */
    private val running = ConcurrentHashMap.newKeySet<Long>()

    /** The ids stop was called for, each with whether what was recorded is kept. */
    private val stopped = ConcurrentHashMap<Long, Boolean>()

    override val allRecordings: List<Long>
        get() = running.toList()

    override suspend fun record(recording: Recording): Long = withContext(Dispatchers.IO) {
        val id = recording.id.toLong()
        running.add(id)
        isRecording = true
        // Duration is in seconds, so 3600 gives 3,600,000 ms.
        val end = System.currentTimeMillis() + recording.duration * 1000
        val recorded = runCatching {
            FileOutputStream(recording.path).use { out ->
                // The media sequence number of the next segment to write.
                var next = -1L
                var ended = false
                while (!ended && !stopped.containsKey(id) && System.currentTimeMillis() < end) {
                    // Reload interval in seconds when the playlist has no target duration tag.
                    var target = 10L
                    get(recording.url).use { playlist ->
                        var sequence = 0L
                        for (line in playlist.body!!.string().lines().map { it.trim() }) {
                            when {
                                line.startsWith("#EXT-X-MEDIA-SEQUENCE:") -> sequence = line.substringAfter(':').toLong()
                                line.startsWith("#EXT-X-TARGETDURATION:") -> target = line.substringAfter(':').toLong()
                                line == "#EXT-X-ENDLIST" -> ended = true
                                line.isEmpty() || line.startsWith("#") -> {}
                                else -> {
                                    // On a reload, segments below next were already written and
                                    // are skipped. A sequence jump past next leaves a gap in the
                                    // file.
                                    if (sequence >= next && !stopped.containsKey(id) && System.currentTimeMillis() < end) {
                                        // Relative to the final playlist URL, after redirects.
                                        val segment = playlist.request.url.resolve(line) ?: throw IOException("Bad segment $line")
                                        get(segment.toString()).use { it.body!!.byteStream().copyTo(out) }
                                        next = sequence + 1
                                    }
                                    // Counts every segment line, written or not, to match the
                                    // media sequence.
                                    sequence++
                                }
                            }
                        }
                    }
                    // The playlist is reloaded after its target duration.
                    val reload = System.currentTimeMillis() + target * 1000
                    // Polling every 250 ms notices a stop well before the full target duration.
                    while (!ended && !stopped.containsKey(id) && System.currentTimeMillis() < minOf(reload, end)) {
                        delay(250)
                    }
                }
            }
        }.onFailure { it.printStackTrace() }.isSuccess
        // No entry means a natural end, so the recording is kept.
        val keep = stopped.remove(id) ?: true
        running.remove(id)
        // Checked after the removal, so it stays true while other recordings run.
        isRecording = running.isNotEmpty()
        // Any exception makes recorded false; the partial file stays on disk.
        onFinishListener?.invoke(id, recorded && keep)
        id
    }

    private fun get(url: String): Response {
        val response = client.newCall(Request.Builder().url(url.toHttpUrl()).build()).execute()
        if (!response.isSuccessful) {
            response.close()
            // The caller's use only closes returned responses, so a failed one is closed here.
            throw IOException("HTTP ${response.code} for $url")
        }
        return response
    }

    /** A recording that is running stops at its next step; [force] keeps what it recorded. */
    override fun stop(id: Long, force: Boolean) {
        // Ids not running are ignored, so a later record with that id is not stopped at once.
        if (running.contains(id)) stopped[id] = force
    }

    override fun stop(recording: Recording) = stop(recording.id.toLong(), true)

    /**
     * Iterating the concurrent set while recordings remove themselves does not throw.
     */
    override fun stopAll() = running.forEach { stop(it, true) }
}
