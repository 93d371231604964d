package parser

import app.dao.ProgramDao
import com.welbera.dataprovider.models.Program
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import xmltv.XmltvParseCoroutine

/**
 * XMLTV programme guide parser. [source] downloads the guide from the given url; [parse] streams
 * the programmes of that document through a channel.
 */
class Parser(private val client: OkHttpClient, url: String, val programDao: ProgramDao) {

    val source = Source(url)

    inner class Source(val url: String) {
        /** Runs the request on the IO dispatcher; the caller closes the response. */
        suspend fun fetch(): Response = withContext(Dispatchers.IO) {
            // execute() blocks, which is why this runs on the IO dispatcher. A failed request
            // throws here.
            client.newCall(Request.Builder().url(url).build()).execute()
        }
    }

    /**
     * Starts the download and parse in [source] and returns the channel the parsed programmes
     * are sent to. The channel closes when the document ends or the download fails.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun parse(source: CoroutineScope): ReceiveChannel<Program> = source.produce {
        // The parse runs inside the producer, so cancelling the scope or the channel stops it.
        with(XmltvParseCoroutine(this@Parser)) { parse() }
    }

    /**
     * Programmes outside these bounds are skipped: starting more than two days ago or more than
     * seven days ahead, or ended more than two days ago.
     */
    object TimeBounds {
        /**
         * These are getters, not stored values, so each read uses the current time. For example,
         * read at noon, startFrom is noon two days back and startTo is noon seven days on.
         */
        val startFrom: Long get() = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2)
        val startTo: Long get() = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(7)
        val stopFrom: Long get() = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2)
    }
}
