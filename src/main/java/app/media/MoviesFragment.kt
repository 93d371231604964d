/*
 * Shows movie posters in a five-column grid, paged by category and sort order. Category changes
 * from the shared view model, sort order changes from this fragment's view model and the
 * "category" argument all go through updateMovies. updateMovies builds a new Pager, saves a
 * changed sort order, and replaces the single collector held in pagerJob. Click, focus and
 * long-click handlers are handed to the adapter before the grid is attached.
 */
package app.media

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.recyclerview.widget.GridLayoutManager
import app.data.settings.collectWithLifecycle
import app.data.storeValue
import app.repository.store
import app.details.DetailsViewModel
import app.di.ViewModelFactory
import app.movies.MoviePosterAdapter
import app.ui.theme.BaseMediaFragment
import app.ui.theme.BaseMediaViewModel
import com.welbera.dataprovider.models.MovieResult
import com.welbera.dataprovider.models.SortOrder2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class MoviesFragment(
    factory: ViewModelFactory,
    val adapter: MoviePosterAdapter
) : BaseMediaFragment(factory) {

    override val viewModel: MovieListViewModel by viewModels { factory }

    private var pagerJob: Job? = null

    /**
     * Asks for details by putting an InfoData with this movie's streamId into infoRequests.
     */
    val onMovieClick: (MovieResult) -> Unit = { movie ->
        viewModel.infoRequests.value = DetailsViewModel.InfoData(
            type = 1,
            streamId = movie.streamId
        )
    }

    val onMovieOpen: (MovieResult) -> Unit = {
        showMovieMenu(it)
    }

    val onMovieFavorite: (MovieResult) -> Unit = {
        showMovieMenu(it, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.onMovieClick = onMovieClick
        adapter.onMovieFocus = onMovieOpen
        adapter.onMovieLongClick = onMovieFavorite

        sharedViewModel().categoryLiveData.observe(viewLifecycleOwner) {
            // A category value that is not an Int, or is null, becomes -1.
            updateMovies(it as? Int ?: -1, viewModel.sortOrderLiveData.value)
        }
        // Re-reads the current category, so a sort change keeps the category shown.
        viewModel.sortOrderLiveData.observe(viewLifecycleOwner) { order ->
            val categoryId = sharedViewModel().categoryLiveData.value as? Int
            updateMovies(categoryId ?: -1, order)
        }

        recyclerView().apply {
            // Five columns: a plain list gets a grid manager, a VerticalGridView keeps its own
            // layout manager and gets the column count.
            if (this !is VerticalGridView) layoutManager = GridLayoutManager(requireContext(), 5)
            adapter = this@MoviesFragment.adapter
            if (this is VerticalGridView) {
                setNumColumns(5)
            }
        }

        // Loads the category from the arguments on first display, before any observer fires.
        arguments?.let {
            updateMovies(it.getInt("category"), viewModel.sortOrderLiveData.value)
        }
    }

    fun updateMovies(categoryId: Int, sortOrder: SortOrder2?) {
        // Detaches this view's observers of resultLiveData before a new pager replaces the old
        // one.
        viewModel.resultLiveData.removeObservers(viewLifecycleOwner)

        val config = PagingConfig(pageSize = 20)
        // A null sort order, for example before the LiveData has a value, falls back to DEFAULT.
        val order = sortOrder ?: SortOrder2.DEFAULT
        val pagingSource = MovieListSupplier(viewModel, categoryId, order)

        // Writes the order name under "key_movie_sort_order2" only when it differs from
        // viewModel.sortOrder. Nothing is saved while preferences is null.
        if (order != viewModel.sortOrder) {
            viewModel.preferences?.let {
                storeValue(it.store.shelf("key_movie_sort_order2"), order.name)
            }
        }

        val pager = Pager(config = config, pagingSourceFactory = pagingSource).flow

        // The previous pager's collector is cancelled, so only the current one submits pages.
        pagerJob?.cancel()
        // Collects only while the view lifecycle is at least STARTED, and collects on
        // Dispatchers.Default.
        pagerJob = pager.collectWithLifecycle(lifecycleScope, viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED, Dispatchers.Default) {
            // Switches to the main thread because the adapter and the RecyclerView are touched
            // here.
            withContext(Dispatchers.Main) {
                adapter.submitData(lifecycle, it)
                // Each new PagingData returns the grid to the top.
                recyclerView().scrollToPosition(0)
            }
        }
    }

    override fun getMediaViewModel(): BaseMediaViewModel = viewModel

    companion object {
        const val DEFAULT_PAGE = 0
    }
}
