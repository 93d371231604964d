/*
 * Loads the home screen's sections, and the single items opened from them, into LiveData and
 * flows. loadSections fetches the section list and publishes the enabled sections as Row entries
 * in sectionsLiveData. It then emits one pair per section on sectionRequests: the section id and a
 * flow of PagingData, which is either a Pager of page size 20 or one static page. The load methods
 * each launch a helper job in viewModelScope with the shared handler; LoadAppInfoCoroutine and
 * LoadChannelCoroutine write their results back into appItems, appInfoById and channelResults.
 */
package app.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.details.DetailsViewModel.InfoData
import com.welbera.dataprovider.models.SectionItem
import kotlinx.coroutines.launch
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.ui.theme.BaseMediaViewModel
import app.data.Status
import app.data.settings.AppSettings
import app.data.settings.SingleLiveEvent
import app.menu.model.Row
import app.repository.AppRepository
import app.repository.ChannelRepository
import app.repository.FavoriteDaoHolder
import app.repository.MovieRepository
import app.repository.RemoteRepository
import app.repository.SeriesRepository
import app.repository.StatusDaoHolder
import app.repository.VodDaoHolder
import com.welbera.dataprovider.models.AppItem
import com.welbera.dataprovider.models.AppTheme
import com.welbera.dataprovider.models.Channel
import com.welbera.dataprovider.models.ChannelResult
import com.welbera.dataprovider.models.MovieResult
import com.welbera.dataprovider.models.Section.Predefined.LIVE_CATEGORY
import com.welbera.dataprovider.models.Section.Predefined.MOVIE_CATEGORY
import com.welbera.dataprovider.models.Section.Predefined.RECENTLY_WATCHED
import com.welbera.dataprovider.models.Section.Predefined.RECENT_MOVIES
import com.welbera.dataprovider.models.Section.Predefined.RECENT_SHOWS
import com.welbera.dataprovider.models.Section.Predefined.SERIES_CATEGORY
import com.welbera.dataprovider.models.SeriesResult
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

/**
 * Six parameters go only to BaseMediaViewModel; the four repositories kept as internal fields can
 * be reached by the helper jobs, which each get this view model.
 */
open class HomeViewModel(
  internal val repository: AppRepository,
  remoteRepository: RemoteRepository,
  @JvmField internal val movieRepository: MovieRepository,
  favoriteRepository: FavoriteDaoHolder,
  @JvmField internal val seriesRepository: SeriesRepository,
  @JvmField internal val channelRepository: ChannelRepository,
  historyRepository: VodDaoHolder,
  watchStatusRepository: StatusDaoHolder,
  handler: CoroutineExceptionHandler,
  settings: AppSettings,
) : BaseMediaViewModel(
  settings,
  favoriteRepository,
  historyRepository,
  remoteRepository,
  watchStatusRepository,
  handler,
) {

  internal var selectedChannel: Channel? = null

  @JvmField
  internal val movieResults = SingleLiveEvent<MovieResult>()
  /**
   * LoadChannelCoroutine sets this to the repository response with no status test.
   */
  @JvmField
  internal val channelResults = SingleLiveEvent<ChannelResult>()
  @JvmField
  internal val seriesResults = SingleLiveEvent<SeriesResult>()
  /**
   * Set only when an app fetch succeeds with non-null data; the same item is cached in appInfoById
   * under the item's reference.
   */
  internal val appItems = SingleLiveEvent<AppItem>()

  /**
   * Set before any section request is emitted, so rows exist before their content arrives by id.
   */
  internal val sectionsLiveData = MutableLiveData<List<Row>>()
  /**
   * Has no replay or buffer: an emit with no subscriber drops the pair, and with subscribers it
   * suspends until each has taken it, so collectors must subscribe before loadSections runs.
   */
  internal val sectionRequests = MutableSharedFlow<Pair<Int, Flow<PagingData<*>>>>()
  internal val appInfoById = hashMapOf<Int, AppItem>()
  internal val appThemesById = hashMapOf<Int, AppTheme>()

  internal suspend fun loadSections() {
    val response = withContext(Dispatchers.IO) {
      repository.fetchSections()
    }
    // Status.SUCCESS marks a response whose data can be used.
    if (response.status != Status.SUCCESS) {
      // On failure nothing is published and sectionsLiveData keeps its previous rows.
      return
    }
    // Only enabled == 1 makes a row, so a section with enabled 0 gets none; null data yields an
    // empty list.
    val rows = response.data?.filter {
      it.enabled == 1
    }?.map {
      Row(
        id = it.id,
        label = it.title,
        type = when (it.predefined) {
          // These five kinds map to type -1; LIVE_CATEGORY and unlisted kinds map to 0.
          RECENT_MOVIES, RECENT_SHOWS, SERIES_CATEGORY, MOVIE_CATEGORY, RECENTLY_WATCHED ->
            -1
          else -> 0
        }
      )
    } ?: arrayListOf()
    // LiveData.value may only be set on the main thread, so this function must resume there after
    // withContext returns.
    sectionsLiveData.value = rows
    // Null data leaves the empty row list set and emits no requests; otherwise the loop walks the
    // unfiltered list in response order.
    val sections = response.data ?: return
    sections.forEach {
      val id = it.id
      val reference = it.reference
      when (it.predefined) {
        // The DAO list is read in the caller's context and wrapped as one page that never loads
        // more.
        RECENT_MOVIES -> {
          sectionRequests.emit(
            Pair(
              first = id,
              second = flowOf(PagingData.from(movieRepository.movieDao.getRecentMovies()))
            )
          )
        }
        // The factory builds a fresh paging source each time the Pager needs one, passing this
        // view model and the section reference.
        SERIES_CATEGORY -> {
          sectionRequests.emit(
            Pair(
              first = id,
              second = Pager(PagingConfig(pageSize = 20)) { SeriesCategoryPagingSource(this, reference) }.flow
            )
          )
        }
        MOVIE_CATEGORY -> {
          sectionRequests.emit(
            Pair(
              first = id,
              second = Pager(PagingConfig(pageSize = 20)) { MovieCategoryPagingSource(this, reference) }.flow
            )
          )
        }
        RECENTLY_WATCHED -> {
          sectionRequests.emit(
            Pair(
              first = id,
              second = Pager(PagingConfig(pageSize = 20)) { RecentlyWatchedPagingSource(this) }.flow
            )
          )
        }
        RECENT_SHOWS -> {
          sectionRequests.emit(
            Pair(
              first = id,
              second = flowOf(PagingData.from(seriesRepository.seriesDao.getRecentSeries()))
            )
          )
        }
        LIVE_CATEGORY -> {
          sectionRequests.emit(
            Pair(
              first = id,
              second = Pager(PagingConfig(pageSize = 20)) { LiveCategoryPagingSource(this, reference) }.flow
            )
          )
        }
        else -> {
          // Each such section is fetched in turn, so n of them cost n sequential IO calls before
          // later sections emit.
          val sectionItems = withContext(Dispatchers.IO) {
            repository.fetchSectionItems(id)
          }
          // A failed fetch skips only this section; success with null data emits an empty page.
          if (sectionItems.status == Status.SUCCESS) {
            sectionRequests.emit(
              Pair(
                first = id,
                second = flowOf(PagingData.from(sectionItems.data ?: emptyList()))
              )
            )
          }
        }
      }
    }
  }

  /**
   * Details requests from the home rows; each one set is sent on to the details loader.
   */
  internal val selectedIndex = object : MutableLiveData<InfoData>() {
    override fun setValue(value: InfoData?) {
      super.setValue(value)
      // Null is stored but not forwarded; trySend never suspends, so a value the channel cannot
      // take is not retried.
      value?.let { infoActor.trySend(it) }
    }
  }

  internal fun loadData() {
    // Each call launches a separate coroutine; earlier ones are not cancelled, so repeated calls
    // can overlap.
    viewModelScope.launch(handler) { LoadDataJob(this@HomeViewModel).execute() }
  }

  internal fun loadAppInfo(item: SectionItem) {
    viewModelScope.launch(handler) { LoadAppInfoCoroutine(this@HomeViewModel, item).run() }
  }

  internal fun loadThemeInfo(item: SectionItem) {
    viewModelScope.launch(handler) { LoadThemeInfoJob(this@HomeViewModel, item).execute() }
  }

  internal fun loadChannel(channelId: Int) {
    viewModelScope.launch(handler) { LoadChannelCoroutine(this@HomeViewModel, channelId).run() }
  }

  /** Loads a movie of a home row; the result comes back through [movieResults]. */
  internal fun loadMovie(movieId: Int) {
    viewModelScope.launch(handler) { LoadMovieJob(this@HomeViewModel, movieId).execute() }
  }

  /** Loads a series of a home row; the result comes back through [seriesResults]. */
  internal fun loadSeries(seriesId: Int) {
    viewModelScope.launch(handler) { LoadSeriesJob(this@HomeViewModel, seriesId).execute() }
  }

  /** The repository the theme lookup reads, [repository] under the name its job uses. */
  internal val contentRepository: AppRepository
    get() = repository

  companion object {
    /** [loadSections] as the section loader's continuation resumes it. */
    @JvmStatic
    suspend fun loadSections(viewModel: HomeViewModel) = viewModel.loadSections()
  }
}
