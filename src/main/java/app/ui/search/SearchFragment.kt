/*
 * Runs a search screen where typed text drives a paged query whose results fill a list, and click
 * and focus callbacks on that list load details or start playback. Each text change swaps the view
 * model's liveQuery and re-attaches one observer that feeds pages into the adapter. The view
 * model's channel, movie and series results then either play a channel through the shared view
 * model or open a menu. Focus on the search field hides the details panel, and leaving the field
 * shows it again.
 */
package app.ui.search

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.leanback.widget.HorizontalGridView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.recyclerview.widget.RecyclerView
import app.binding.SearchBinding
import app.data.settings.handlePermissionResult
import app.data.settings.openInPlayer
import app.data.settings.viewBinding
import app.details.BaseDetailsFragment
import app.details.DetailsViewModel
import app.di.ViewModelFactory
import app.main.PlayerMode
import app.main.playerMode
import app.search.SearchAdapter
import com.welbera.androidiptv.views.DetailsView
import com.welbera.dataprovider.models.SearchResult
import com.qvisiondeluxe.qd.R
import kotlinx.coroutines.launch

/**
 * The view model factory and result adapter come in through the constructor, so the adapter keeps
 * its callbacks for as long as this fragment instance lives.
 */
class SearchFragment(factory: ViewModelFactory, private val adapter: SearchAdapter) :
    BaseDetailsFragment(factory) {

    private val binding by viewBinding(SearchBinding::bind)

    override val detailsViewModel by viewModels<SearchViewModel>(factoryProducer = { factory })

    /**
     * Set in onCreateView, so reading detailsView before the view is created throws.
     */
    private lateinit var details: DetailsView

    override val detailsView: DetailsView
        get() = details

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return SearchBinding
            .bind(inflater.inflate(R.layout.fragment_search, container, false))
            .also {
                details = it.details
            }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter.clickCallback = detailsListener
        adapter.focusCallback = playListener

        // Returns true only when RECORD_AUDIO is already granted; otherwise it asks for the
        // permission and returns false straight away.
        binding.searchView.setCheckPermissionListener {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                true
            } else {
                requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO))
                false
            }
        }

        // HorizontalGridView is a RecyclerView subclass, so the cast fits either layout, and
        // looping is turned off only for the grid.
        with(binding.resultsView as RecyclerView) {
            adapter = this@SearchFragment.adapter
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                // An empty result list hands focus back to the search field.
                if (hasFocus && childCount == 0) {
                    binding.searchView.requestFocus()
                }
            }
            if (this is HorizontalGridView) {
                setLoopable(false)
            }
        }

        binding.searchView.setOnTextChanged {
            // Without removing observers first, the previous query's LiveData would keep pushing
            // its pages into the shared adapter.
            detailsViewModel.liveQuery.removeObservers(viewLifecycleOwner)
            // Queries shorter than three characters show no results.
            detailsViewModel.liveQuery = if (it.length >= 3) {
                Pager(PagingConfig(pageSize = 30)) {
                    SearchQueryProvider(detailsViewModel, it).invoke() as PagingSource<Int, SearchResult>
                }.flow.asLiveData()
            } else {
                MutableLiveData()
            }
            // Clears old results at once so they do not stay visible until the new query's first
            // page arrives.
            adapter.submitData(lifecycle, PagingData.empty())
            // Each text change replaces the previous observer; only the current query pushes its
            // pages into the adapter.
            detailsViewModel.liveQuery.observe(viewLifecycleOwner) {
                // submitData with no lifecycle argument suspends, so it runs inside the fragment's
                // lifecycleScope.
                lifecycleScope.launch {
                    adapter.submitData(it)
                }
            }
        }

        // Gaining focus clears and hides details and resets player events; losing focus shows
        // details and moves focus to the results.
        binding.searchView.setFocusListener {
            if (it) {
                binding.details.clear()
                sharedViewModel.playerEvents.value = null
                binding.details.isGone = true
            } else {
                binding.details.isVisible = true
                binding.resultsView.requestFocus()
            }
        }

        with(detailsViewModel) {
            channelResults.observe(viewLifecycleOwner) {
                // Null values are ignored, so a reset to null starts no playback.
                it?.also(sharedViewModel::playChannel)
            }
            movieResults.observe(viewLifecycleOwner) {
                it?.also {
                    showMovieMenu(it, false)
                }
            }
            seriesResults.observe(viewLifecycleOwner) {
                it?.also {
                    showSeriesMenu(it, false)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // The empty callback means a granted or denied result triggers no further action here.
        handlePermissionResult(REQUEST_CODE, grantResults) {}
    }

    /**
     * Movies ask for info with type 1 and series with type 2, live items clear the details
     * instead, and any other type does nothing; the trailing Unit fixes the lambda's return type.
     */
    private val detailsListener = { searchResult: SearchResult ->
        when (searchResult.type) {
            "movie" -> detailsViewModel.infoRequests.value = DetailsViewModel.InfoData(1, searchResult.id)
            "live" -> {
                detailsView.clear()
                sharedViewModel.playerEvents.value = null
            }
            "series" -> detailsViewModel.infoRequests.value = DetailsViewModel.InfoData(2, searchResult.id)
        }
        Unit
    }

    private val playListener = { searchResult: SearchResult ->
        when (searchResult.type) {
            "movie" -> detailsViewModel.loadMovie(searchResult.id)
            "live" -> {
                // Only a channel that is already loaded goes on to playback; any other id is
                // loaded first.
                if (detailsViewModel.channelResults.value?.streamId == searchResult.id) {
                    // An empty current player URL switches to fullscreen; otherwise a "ts" live
                    // URL is built and opened in a player. That path throws if user or server is
                    // null.
                    if (sharedViewModel.playerItem.url == "") {
                        sharedViewModel.playerMode.value = PlayerMode.FULLSCREEN
                    } else {
                        detailsViewModel.channelResults.value?.buildLiveUrl(
                            sharedViewModel.user!!,
                            sharedViewModel.server!!,
                            "ts"
                        )?.let {
                            requireActivity().openInPlayer(it, sharedViewModel.playerItem.url)
                        }
                    }
                } else {
                    detailsViewModel.loadChannel(searchResult.id)
                }
            }
            "series" -> detailsViewModel.loadSeries(searchResult.id)
        }
        Unit
    }

    companion object {
        /**
         * The code passed to handlePermissionResult when permission results arrive.
         */
        const val REQUEST_CODE = 100

        /** Index 0 is the view binding property, as the shared observer reads it. */
        @JvmField
        val delegates: Array<kotlin.reflect.KProperty<Any?>> = arrayOf(SearchFragment::binding)
    }
}
