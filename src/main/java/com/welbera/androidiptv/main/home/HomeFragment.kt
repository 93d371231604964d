/*
 * Shows the home screen as vertical rows of sections, each row filled from its own paged stream,
 * and reacts to focus and clicks on the items inside them. HomeViewModel supplies the section
 * list, one paging flow per section, and the movie, series, channel and app results that clicks
 * ask it to load. Focus updates the details panel, the backdrop and the selection, while clicks
 * either open content directly or ask the view model to load it. The LiveData observers then open
 * whatever the view model loads.
 */
package com.welbera.androidiptv.main.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import app.data.settings.Backdrop
import app.data.settings.collectWhenStarted
import app.data.settings.openInPlayer
import app.dialog.NotificationDialogFragment
import app.menu.model.PushNotification
import app.menu.model.Row
import com.welbera.dataprovider.models.Channel
import com.welbera.dataprovider.models.ChannelResult
import com.welbera.dataprovider.models.History
import com.welbera.dataprovider.models.MovieResult
import com.welbera.dataprovider.models.SectionItem
import com.welbera.dataprovider.models.SeriesResult
import com.qvisiondeluxe.qd.R
import app.ui.theme.BaseMediaFragment
import app.ui.theme.BaseMediaViewModel
import app.ui.home2.HomeAdapter
import rows.HomeRowsAdapter
import rows.RowViewHolder
import app.home.HomeViewModel
import app.main.PlayerMode
import app.details.DetailsViewModel
import app.di.ViewModelFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * The base class receives the same factory, and it also builds this fragment's view model.
 */
class HomeFragment(factory: ViewModelFactory) : BaseMediaFragment(factory) {

    /**
     * Because this is lazy on the fragment rather than the view, the same adapter is reused if the
     * view is destroyed and recreated.
     */
    private val adapter by lazy { HomeRowsAdapter() }
    override val viewModel: HomeViewModel by viewModels { factory }

    /**
     * Exposes the HomeViewModel to BaseMediaFragment, so the base class and this fragment share
     * one instance.
     */
    override val contentViewModel: BaseMediaViewModel
        get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The handlers are set before the adapter is attached, so rows bound from then on already
        // have them.
        adapter.onItemFocused = itemFocusHandler
        adapter.onItemClicked = itemClickHandler
        recyclerView.adapter = adapter
        // Row height comes from the section's height field: -1 gives _130sdp, and any other value,
        // for example 200, gives _100sdp.
        viewModel.sectionsLiveData.observe(viewLifecycleOwner) { sections ->
            adapter.submitList(
                sections.map { Row(it.id, it.title, if (it.height == -1) resources.getDimensionPixelOffset(R.dimen._130sdp) else resources.getDimensionPixelOffset(R.dimen._100sdp)) }
            )
        }
        // flatMapMerge collects every section's flow at the same time and pairs each page with the
        // index that came with that flow.
        viewModel.sectionRequests
            .flatMapMerge { (index, flow) ->
                flow.map {
                    // Each page is tagged with its section id so the collector can find the
                    // matching row's items.
                    index to it
                }
            }
            .collectWhenStarted(lifecycleScope, viewLifecycleOwner) { (index, data) ->
                // Hand the section's paging data to its row, then focus the first item of the first section
                withContext(Dispatchers.Main) {
                    // An unchecked cast, because a row's items may be of several model types.
                    val pagingData = data as PagingData<Any>
                    // The row's items are kept by section id, whether or not the row is laid out.
                    val holder = adapter.itemsOf(index)
                    // The paging data is tied to the fragment's lifecycle, not the view's.
                    holder.submitData(lifecycle, pagingData)
                    holder?.notifyDataSetChanged()
                    adapter.notifyDataSetChanged()
                    adapter.notifyDataSetChanged()
                    // Initial focus goes only to position sectionIndex, and only when this
                    // emission belongs to that row's id, so pages for other rows leave focus
                    // alone.
                    val item = adapter.currentList.getOrNull(sectionIndex) as? Row
                    if (item?.id == index) {
                        val viewHolder = adapter.findViewHolderForAdapterPosition(sectionIndex) as? RowViewHolder
                        // Elvis binds tighter than the comparison, so a missing view holder counts
                        // as 0 items and is skipped.
                        if (viewHolder?.itemCount ?: 0 > 0) {
                            val sectionItem = viewHolder?.getItem(sectionIndex)
                            sectionItem?.let {
                                viewHolder?.onItemFocused?.invoke(sectionIndex, it)
                            }
                        }
                    }
                }
            }
        // Each result observer ignores null and otherwise opens or plays the item that a click
        // asked the view model to load.
        viewModel.movieResults.observe(viewLifecycleOwner) {
            it?.let {
                openMovie(it, false)
            }
        }
        viewModel.seriesResults.observe(viewLifecycleOwner) {
            it?.let {
                openSeries(it, false)
            }
        }
        viewModel.channelResults.observe(viewLifecycleOwner) {
            it?.let {
                playChannel(it)
            }
        }
        // Loaded app info resets pendingTitle, selects it with InfoData(4, …), and shows its
        // banner as the backdrop without video.
        viewModel.appItems.observe(viewLifecycleOwner) {
            it?.let {
                viewModel.pendingTitle = null
                viewModel.selectedIndex.value =
                    DetailsViewModel.InfoData(4, it)
                mainViewModel.playerEvents.value =
                    Backdrop(it.banner, null)
            }
        }

        // Skipped when isDataLoaded is true, so a recreated view keeps its data.
        if (!isDataLoaded)
            viewModel.loadData()
    }

    /**
     * Focus only updates the details panel, the selection and the backdrop; it never opens
     * content.
     */
    private val itemFocusHandler: (pos: Int, item: Any) -> Unit = { pos, item ->
        when (item) {
            is History -> {
                // History entries of any other type change nothing on focus.
                when (item.type) {
                    "movie" ->
                        viewModel.selectedIndex.value =
                            DetailsViewModel.InfoData(1, item.id)

                    "series" ->
                        viewModel.selectedIndex.value =
                            DetailsViewModel.InfoData(2, item.id)
                }
            }
            is ChannelResult -> {
                detailsView.setLine1(item.name)
                detailsView.setLine2(null)
                detailsView.setLine3(null)
            }
            is MovieResult ->
                viewModel.selectedIndex.value =
                    DetailsViewModel.InfoData(1, item.id)

            is SeriesResult ->
                viewModel.selectedIndex.value =
                    DetailsViewModel.InfoData(2, item.seriesId)
            is SectionItem -> {
                // The panel and pendingTitle are reset first, so types not handled below leave an
                // empty panel. Live items get a backdrop image but no video.
                detailsView.clear()
                viewModel.pendingTitle = null
                mainViewModel.playerEvents.value = Backdrop(
                    item.backdropImage,
                    if (item.type == "live") null else item.backdropVideo
                )
                when (item.type) {
                    "movie" ->
                        viewModel.selectedIndex.value =
                            DetailsViewModel.InfoData(1, item.reference)

                    "series" ->
                        viewModel.selectedIndex.value =
                            DetailsViewModel.InfoData(2, item.reference)

                    "live", "notification" -> {
                        detailsView.setLine1(item.title)
                        detailsView.setLine2(null)
                        detailsView.setLine3(item.description)
                    }
                    "app" ->
                        viewModel.loadAppInfo(item)
                    "theme" ->
                        viewModel.loadThemeInfo(item)
                }
            }
        }
    }

    /**
     * Results are opened at once, while SectionItem and History go through the view model's load
     * methods, whose results arrive through the observers in onViewCreated.
     */
    private val itemClickHandler: (pos: Int, item: Any) -> Unit = { pos, item ->
        when (item) {

            is MovieResult -> {
                openMovie(item, false)
            }
            is ChannelResult -> {
                // A ChannelResult is cast to Channel because playChannel takes a Channel.
                playChannel(item as Channel)
            }
            is SeriesResult -> {
                openSeries(item, false)
            }
            is SectionItem -> {
                when (item.type) {
                    "movie" ->
                        viewModel.loadMovie(item.reference)

                    "series" ->
                        viewModel.loadSeries(item.reference)

                    "live" ->
                        viewModel.loadChannel(item.reference)

                    "notification" -> {
                        // Notifications open no content; their title and description are shown in
                        // a dialog on the child fragment manager.
                        NotificationDialogFragment().apply {
                            manager = this@HomeFragment.childFragmentManager
                            notification = PushNotification(
                                id = "",
                                title = item.title,
                                body = item.description
                            )
                        }.show()

                    }

                    "app" -> {
                        // Opens cached app info directly, and otherwise falls back to loadAppInfo.
                        viewModel.appInfoById[item.reference]?.run {
                            openApp(this)
                        } ?: viewModel.loadAppInfo(item)
                    }
                    "theme" -> {
                        // Themes follow the same pattern, using the appThemesById cache and then
                        // loadThemeInfo.
                        viewModel.appThemesById[item.reference]?.run {
                            showTheme(this)
                        } ?: viewModel.loadThemeInfo(item)
                    }
                }
            }
            is History -> {
                when (item.type) {
                    "movie" ->
                        viewModel.loadMovie(item.id)

                    "series" ->
                        viewModel.loadSeries(item.id)
                }
            }
        }
    }

    /**
     * The first click on a channel plays it in the main player. A second click on the same
     * streamId either switches to fullscreen or opens the channel's "ts" live URL through
     * openInPlayer, depending on playerItem's title.
     */
    private fun playChannel(channel: Channel) {
        val selectedChannel = viewModel.selectedChannel
        if (selectedChannel?.streamId == channel.streamId) {
            // An empty title leads to fullscreen. Otherwise user and server must be set, because
            // the !! operators throw when they are null.
            if (mainViewModel.playerItem.title == "") {
                mainViewModel.playerMode.value = PlayerMode.FULLSCREEN
            } else viewModel.selectedChannel?.buildLiveUrl(
                mainViewModel.user!!,
                mainViewModel.server!!,
                "ts"
            )
                ?.let { url ->
                    openInPlayer(
                        requireActivity(),
                        url,
                        mainViewModel.playerItem.title
                    )
                }
        } else {
            // The channel is remembered after playback starts, so the next click on it takes the
            // branch above.
            mainViewModel.playChannel(channel)
            viewModel.selectedChannel = channel
        }
    }

    companion object {
        /**
         * Used both as the row position and as the item position for the first focus, so with 0 it
         * is the first item of the first row.
         */
        const val sectionIndex = 0

        /** [sectionIndex] under the name the shared observer reads. */
        const val SECTION_INDEX = sectionIndex
    }
}
