/*
 * Loads catch-up listings for a stream and turns their date keys into menu entries. Stream ids
 * sent to programActor are handled one at a time on the main thread. Each fetch runs on the IO
 * dispatcher. On success, catchupsByDate and menus are replaced together, so a chosen menu id can
 * be looked up in the map by its key.
 */
package app.navigation.catchupdate

import androidx.lifecycle.viewModelScope
import app.data.formatDate
import app.menu.model.MenuItem
import app.navigation.MenuViewModel
import app.repository.RemoteRepository
import com.welbera.dataprovider.models.Catchup
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.withContext

class CatchupDateNavigationViewModel(
    private val remoteRepository: RemoteRepository,
    private val handler: CoroutineExceptionHandler
) :
    MenuViewModel() {
    @JvmField val catchupsByDate = hashMapOf<String, List<Catchup>>()
    /**
     * The conflated channel keeps only the newest unsent stream id, so quick repeated requests
     * collapse into one. A fetch already under way still finishes.
     */
    @JvmField val programActor = viewModelScope.actor<Int>(Dispatchers.Main, Channel.CONFLATED) {
        for (streamId in channel) {
            val hashMap = try {
                withContext(Dispatchers.IO) {
                    remoteRepository.getCatchups(streamId)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Other failures go to the handler and the loop waits for the next id, leaving the
                // earlier map and menus as they were.
                handler.handleException(coroutineContext, e)
                continue
            }
            val menus = hashMap.map {
                // The menu id is the numeric value of the date key.
                MenuItem(
                    it.key.toInt(),
                    // Keys are dates in yyyyMMdd form
                    SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(it.key)
                        ?.let { date -> formatDate(date.time, "dd-MM-yyyy") } ?: ""
                )
            }
            // The map is filled before menus is set, so observers reacting to the new menu find
            // matching entries.
            catchupsByDate.clear()
            catchupsByDate.putAll(hashMap)
            this@CatchupDateNavigationViewModel.menus.value = menus
        }
    }

}
