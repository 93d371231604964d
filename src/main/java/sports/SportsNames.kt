package sports

import app.data.settings.AppSettings
import app.main.MainViewModel
import app.navigation.sports.GuideRowAdapter
import app.repository.RemoteRepository
import androidx.paging.PagingSource
import com.welbera.dataprovider.models.SportsEvent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/*
 * The loaders and rows of the sports guide in the forms it calls them.
 */

/** The dates that have events; see [app.repository.EventDatesCoroutine]. */
suspend fun EventDatesCoroutine(repository: RemoteRepository, limit: Int): List<Date> =
    app.repository.EventDatesCoroutine(repository, limit)()

/** The events of the date; none when the request fails. See [app.repository.EventsOnDateCoroutine]. */
suspend fun EventsOnDateCoroutine(repository: RemoteRepository, date: Date, categoryId: Int): List<SportsEvent> =
    (app.repository.EventsOnDateCoroutine(repository, date, categoryId)() as? PagingSource.LoadResult.Page)?.data
        ?: emptyList()

/** A date header row. */
fun Row(id: Int, name: String, type: Int) = app.menu.model.Row(id, name, type)

/** Shows the events in the row. */
fun GuideRowAdapter.submit(events: List<SportsEvent>) = submitList(events)

/** The package of the player chosen for live channels; empty for the app's own player. */
val AppSettings.playerMode: String get() = getLivePlayer().packageName

/** The zone the event times are shown in: the device's. */
val MainViewModel.timezone: TimeZone get() = TimeZone.getDefault()

/** The time as date and time of day in the zone. */
fun Long.formatDate(zone: TimeZone): String =
    SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault()).apply { timeZone = zone }.format(Date(this))
