package app.home

import androidx.paging.PagingSource
import app.dao.MovieDao
import app.dao.SeriesDao
import app.data.Resource
import app.repository.AppInfoLoader
import app.repository.AppRepository
import app.repository.SectionItemsLoader
import app.repository.SectionsCoroutine
import com.welbera.dataprovider.models.AppItem
import com.welbera.dataprovider.models.ChannelResult
import com.welbera.dataprovider.models.History
import com.welbera.dataprovider.models.MovieResult
import com.welbera.dataprovider.models.Section
import com.welbera.dataprovider.models.SectionItem
import com.welbera.dataprovider.models.SeriesResult

/*
 * The loads of the home screen under the names HomeViewModel and its jobs use.
 */

/** The sections of the home screen; see [SectionsCoroutine]. */
@Suppress("UNCHECKED_CAST")
internal suspend fun AppRepository.fetchSections(): Resource<List<Section>> =
    SectionsCoroutine(this)() as Resource<List<Section>>

/** The items of one section; see [SectionItemsLoader]. */
@Suppress("UNCHECKED_CAST")
internal suspend fun AppRepository.fetchSectionItems(sectionId: Int): Resource<List<SectionItem>> =
    SectionItemsLoader(this, sectionId)() as Resource<List<SectionItem>>

/** One app by id; see [AppInfoLoader]. */
internal suspend fun AppRepository.fetchApp(appId: Int): Resource<AppItem> = AppInfoLoader(this, appId)()

/** The 20 most recently added movies. */
@Suppress("UNCHECKED_CAST")
internal suspend fun MovieDao.getRecentMovies(): List<MovieResult> = getMoviesForSections() as List<MovieResult>

/** The 20 most recently modified series. */
@Suppress("UNCHECKED_CAST")
internal suspend fun SeriesDao.getRecentSeries(): List<SeriesResult> = getByFilter() as List<SeriesResult>

/** The series of one category, newest first; see [RecentSeriesProvider]. */
@Suppress("UNCHECKED_CAST")
internal fun SeriesCategoryPagingSource(viewModel: HomeViewModel, categoryId: Int) =
    RecentSeriesProvider(viewModel, categoryId).invoke() as PagingSource<Int, SeriesResult>

/** The movies of one category, newest first; see [RecentMoviesProvider]. */
@Suppress("UNCHECKED_CAST")
internal fun MovieCategoryPagingSource(viewModel: HomeViewModel, categoryId: Int) =
    RecentMoviesProvider(viewModel, categoryId).invoke() as PagingSource<Int, MovieResult>

/** The watch history; see [HomeDefaultProvider]. */
@Suppress("UNCHECKED_CAST")
internal fun RecentlyWatchedPagingSource(viewModel: HomeViewModel) =
    HomeDefaultProvider(viewModel).invoke() as PagingSource<Int, History>

/** The channels of one live category; see [LiveSectionProvider]. */
@Suppress("UNCHECKED_CAST")
internal fun LiveCategoryPagingSource(viewModel: HomeViewModel, categoryId: Int) =
    LiveSectionProvider(viewModel, categoryId).invoke() as PagingSource<Int, ChannelResult>
