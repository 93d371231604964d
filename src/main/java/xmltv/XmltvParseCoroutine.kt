/*
 * Fetches the parser's source and parses it only when the response succeeds, emitting Programs
 * into the calling producer scope.
 */
package xmltv

import app.data.SaxHandler
import com.welbera.dataprovider.models.Program
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.withContext

class XmltvParseCoroutine(private val parser: XmltvParser) {

    suspend fun ProducerScope<Program>.parse() {
        val response = parser.source.fetch()

        if (response.isSuccessful) {
            // The blocking SAX parse runs on the IO dispatcher.
            withContext(Dispatchers.IO) {
                ParseSourceCoroutine(response, this@parse).run(SaxHandler(coroutineContext))
            }
        }
    }

}
