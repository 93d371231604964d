package series

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import androidx.paging.PagingSource
import app.data.AppPreferences
import app.data.settings.AppSettings
import app.repository.FavoriteDaoHolder
import app.repository.RemoteRepository
import app.repository.SeriesRepository
import app.repository.StatusDaoHolder
import app.repository.VodDaoHolder
import app.ui.theme.BaseMediaViewModel
import com.welbera.dataprovider.models.SeriesResult
import com.welbera.dataprovider.models.SortOrder2
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The series list: the series of a category in the stored sort order ("key_series_sort_order2").
 */
class SeriesListViewModel(
    remoteRepository: RemoteRepository,
    val seriesRepository: SeriesRepository,
    watchStatusRepository: StatusDaoHolder,
    favoriteRepository: FavoriteDaoHolder,
    settings: AppSettings,
    historyRepository: VodDaoHolder,
    handler: CoroutineExceptionHandler
) : BaseMediaViewModel(settings, favoriteRepository, historyRepository, remoteRepository, watchStatusRepository, handler) {

    /** The pages of the series shown. */
    val pagingLiveData = MutableLiveData<PagingData<SeriesResult>>()

    /** Where the sort order is stored. */
    val prefs: AppPreferences? = settings

    /** The sort order stored when the list was opened. */
    val currentOrder: SortOrder2 = settings.shelf.forKey("key_series_sort_order2")
        .read(String::class)?.let { name -> SortOrder2.values().firstOrNull { it.name == name } }
        ?: SortOrder2.DEFAULT
}

/** The series of a category in the given order. */
@Suppress("FunctionName")
fun SeriesPagingSource(viewModel: SeriesListViewModel, categoryId: Int, order: SortOrder2): PagingSource<Int, SeriesResult> =
    viewModel.seriesRepository.pagedSeries(categoryId, order)

/** Opens the seasons and episodes of a series. */
fun SeriesFragment.openSeries(seriesId: Int) = navigateToSeries(seriesId)

/** Opens the menu of a series. */
fun SeriesFragment.showSeriesDetail(series: SeriesResult, resume: Boolean) = showSeriesMenu(series, resume)
