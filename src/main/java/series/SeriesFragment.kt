package series

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.recyclerview.widget.GridLayoutManager
import app.series.SeriesAdapter
import app.ViewModelFactory
import app.auth.ObserverAdapter
import com.welbera.dataprovider.models.SeriesResult
import com.welbera.dataprovider.models.SortOrder2
import data.storeValue
import app.repository.get
import app.details.DetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import media.BaseMediaFragment
import media.BaseMediaViewModel
import app.media.ChangeObserver

class SeriesFragment(
    factory: ViewModelFactory,
    private val adapter: SeriesAdapter,
) : BaseMediaFragment(factory) {

    override val viewModel by viewModels<SeriesListViewModel> { factory }
    override val baseViewModel: BaseMediaViewModel
        get() = viewModel

    private var seriesJob: Job? = null

    /**
     * Focus, click and long click are wired to these three handlers in that order.
     */
    private val onSeriesLoaded: (SeriesResult) -> Unit = {
        viewModel.infoRequests.value = DetailsViewModel.InfoData(2, it.seriesId)
    }

    private val onSeriesOpened: (SeriesResult) -> Unit = {
        openSeries(it.seriesId)
    }

    private val onSeriesDetail: (SeriesResult) -> Unit = {
        showSeriesDetail(it, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.onSeriesFocus = onSeriesLoaded
        adapter.onSeriesClick = onSeriesOpened
        adapter.onSeriesLongClick = onSeriesDetail
        sharedViewModel.categoryLiveData.observe(viewLifecycleOwner, ChangeObserver(1, this))
        viewModel.sortOrderLiveData.observe(viewLifecycleOwner, ObserverAdapter(22) {
            // A missing or non-Int category value becomes -1.
            val categoryId = sharedViewModel.categoryLiveData.value as? Int ?: -1
            loadSeries(categoryId, it)
        })

        recyclerView().apply {
            if (this !is VerticalGridView) layoutManager = GridLayoutManager(requireContext(), NUM_COLUMNS)
            adapter = this@SeriesFragment.adapter
            // The grid width is set here as well, since this recycler type keeps its own column
            // count.
            if (this is VerticalGridView) {
                setNumColumns(NUM_COLUMNS)
            }
            // Arguments trigger the first load, taking the category from "category", or 0 when
            // that key is absent.
            arguments?.let {
                loadSeries(
                    it.getInt("category"),
                    viewModel.sortOrderLiveData.value
                )
            }
        }
    }

    fun loadSeries(category: Int, sortOrder: SortOrder2?) {
        // Drops observers from an earlier load so only the pager for the newest category and sort
        // order feeds the adapter.
        viewModel.pagingLiveData.removeObservers(viewLifecycleOwner)
        // A null sort order, such as before the live data has a value, falls back to DEFAULT.
        val currentSortOrder = (sortOrder ?: SortOrder2.DEFAULT)
        // Persist the sort order when it changed
        if (currentSortOrder != viewModel.currentOrder) {
            viewModel.prefs?.let { it.shelf.get("key_series_sort_order2").storeValue(currentSortOrder.name) }
        }
        val flow =
            Pager(PagingConfig(pageSize = 20)) {
                SeriesPagingSource(
                    viewModel,
                    category,
                    currentSortOrder
                )
            }.flow
        // Collection runs on the main thread and replaces the previous load's collector. Once each
        // submitted page set is shown, the first item is passed to the focus handler so its info
        // loads without user input.
        seriesJob?.cancel()
        seriesJob = lifecycleScope.launch(Dispatchers.Main) {
            flow.collectLatest {
                adapter.submitData(lifecycle, it)
                adapter.onPagesUpdatedFlow.first()
                // An empty result skips this step, so getItem is never called on an empty adapter.
                if (adapter.itemCount > 0) {
                    adapter.getItem(0)?.let { adapter.onSeriesFocus?.invoke(it) }
                }
            }
        }
    }

    /** The sort order as the sort-order observer passes it, untyped. */
    fun loadSeries(category: Int, sortOrder: Any?) = loadSeries(category, sortOrder as SortOrder2?)

    companion object {
        private const val NUM_COLUMNS = 5

        /** Read by ChangeObserver; it carries no meaning of its own. */
        const val classMarker = 0

        /** [classMarker] under the name the shared observer reads. */
        const val ZERO_VALUE = classMarker
    }
}
