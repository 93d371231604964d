/*
 * Streams an HTTP response body through a SAX handler and turns each programme element into a
 * Program sent to a producer channel. The start-element callback creates the Program, parses its
 * start and stop attributes and turns on text capture for title and desc. The end-element callback
 * stores the captured text, derives an id, drops programmes outside Parser.TimeBounds and sends
 * the rest. The closures share run's local variables: the current Program, the text buffer, the
 * capture flag and the parse status. The document-end callback closes the channel.
 */
package xmltv

import app.data.SaxHandler
import app.data.SaxParseAction
import app.data.invoke
import app.data.requireValid
import com.welbera.dataprovider.models.Program
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.onClosed
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.trySendBlocking
import okhttp3.Response
import parser.Parser
import org.xml.sax.Attributes
import org.xml.sax.SAXException
import java.io.InputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class ParseSourceCoroutine(private val response: Response, private val channel: ProducerScope<Program>) {

    /**
     * All handler actions are assigned before SaxParseAction is invoked, so the callbacks are in
     * place before parsing starts.
     */
    suspend fun run(handler: SaxHandler) {
        // Set to false when a timestamp fails to parse, so that programme is not sent when its end
        // tag arrives.
        var result = true // For Parsing Status
        var characters = ""
        lateinit var epg: Program
        var captureCharacters = false

        var savedCount = 0
        var skippedCount = 0
        var irrelevantCount = 0

        handler.onStartDocumentAction = {
            epg = Program()
        }

        handler.onStartElementAction = { _, localName: String, _, attributes: Attributes ->
            try {
                when {
                    localName.equals("programme", ignoreCase = true) -> {
                        result = true
                        epg = Program()
                        // The attribute is parsed with the pattern yyyyMMddHHmmss followed by a
                        // zone, and the result is stored as epoch milliseconds; a missing
                        // attribute gives -1.
                        attributes.getValue("start")?.let { startString ->
                            val format = SimpleDateFormat(
                                "yyyyMMddHHmmss z", Locale.getDefault()
                            )
                            // A ParseException here jumps to the catch block, so stop and channel
                            // are not set, but the programme is then skipped.
                            epg.startTimestamp = format.parse(startString).time
                        } ?: run {
                            epg.startTimestamp = -1
                        }

                        attributes.getValue("stop")?.let { stopString ->
                            val format = SimpleDateFormat(
                                "yyyyMMddHHmmss z", Locale.getDefault()
                            )
                            epg.stopTimestamp = format.parse(stopString).time
                        } ?: run {
                            epg.stopTimestamp = -1
                        }

                        // getValue returns null when the attribute is absent.
                        epg.channelId = attributes.getValue("channel")
                    }

                    localName.equals("title", ignoreCase = true) -> captureCharacters =
                        true

                    localName.equals("desc", ignoreCase = true) -> captureCharacters =
                        true

                }
            } catch (e: ParseException) {
                e.printStackTrace()
                result = false
            }
        }

        handler.onEndElementAction = { _, localName: String, _ ->
            when {
                localName.equals("title", ignoreCase = true) -> {
                    // The text collected since the title start tag is stored, and the buffer is
                    // cleared for the next field.
                    captureCharacters = false
                    epg.title = characters
                    characters = ""
                }

                localName.equals("desc", ignoreCase = true) -> {
                    captureCharacters = false
                    epg.description = characters
                    characters = ""
                }

                // Masking with 0x0fffffff keeps the low 28 bits, so the id is never negative; a
                // hash of -1 becomes 268435455. trySendBlocking blocks this thread until the
                // channel accepts the item, and a closed channel throws a SAXException that ends
                // the parse.
                localName.equals("programme", ignoreCase = true) -> {
                    // Set ID to int
                    epg.id =
                        "${epg.channelId}:${epg.startTimestamp}:${epg.stopTimestamp}".hashCode() and 0x0fffffff
                    // A programme whose timestamp failed to parse is skipped; result is
                    // reset at the start of the next programme.
                    if (result) {
                        // Skip items out of schedule bounds
                        when {
                            // Programmes outside the bounds are dropped; a fresh Program
                            // object is created at the start of the next programme.
                            epg.startTimestamp < Parser.TimeBounds.startFrom || epg.startTimestamp > Parser.TimeBounds.startTo || epg.stopTimestamp < Parser.TimeBounds.stopFrom -> Unit

                            else -> {
                                // Try to process guide
                                channel.trySendBlocking(epg)
                                    .onFailure { it?.printStackTrace() }
                                    .onClosed { throw SAXException("Parsing Stopped") }
                                result = true
                                // Empty guide & characters for new one
                                epg = Program()
                                characters = ""
                            }
                        }
                    }
                }
            }
        }

        // SAX may deliver one text node in several chunks, so the chunks are appended instead of
        // replacing the buffer.
        handler.onCharactersAction = { chars, start, length ->
            if (captureCharacters)
                characters += String(chars, start, length)
        }

        // Closing the channel lets the consumer's iteration finish after the last programme.
        handler.onEndDocumentAction = {
            channel.channel.close()
            requireValid(handler, "Completed Successfully")
            requireValid(
                handler, "Saved $savedCount Skipped $skippedCount Irrelevant $irrelevantCount"
            )
        }

        // use closes the response even when parsing throws, for example when the SAXException is
        // raised after the channel closes.
        response.use {
            response.body?.source()?.inputStream()?.let { inStream: InputStream ->
                SaxParseAction(
                    handler, inStream
                ).invoke()
            }
        }
    }
}
