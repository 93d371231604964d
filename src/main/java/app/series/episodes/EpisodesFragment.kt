/*
 * Shows the episodes of the selected season in a single-column grid and sends clicks to playback
 * or a context menu. Selection changes from the shared view model store the show and push a
 * progress request into EpisodeViewModel. That view model's episodes LiveData feeds the adapter.
 * Opening an episode or its menu sets skipResume, so a rebuilt view does not request the list
 * again; onResume clears the flag one second later.
 */
package app.series.episodes

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.GridLayoutManager
import app.auth.ObserverAdapter
import app.data.PlayerPresets
import app.data.requireValid
import app.details.DetailsViewModel
import app.details.PlaybackMenuAction
import app.dialog.ContextMenuDialog
import app.episodes.EpisodeAdapter
import app.media.BaseMediaFragment
import app.media.BaseMediaViewModel
import app.media.ChangeObserver
import app.media.ChangeObservers
import app.main.selectedChanges
import app.menu.model.ContextMenu
import app.viewmodel.ViewModelFactory
import com.welbera.dataprovider.models.Episode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Has no no-argument constructor, so it can only be recreated through a FragmentFactory that
 * supplies both arguments.
 */
class EpisodesFragment(
    factory: ViewModelFactory,
    @JvmField val episodesAdapter: EpisodeAdapter
) : BaseMediaFragment(factory) {

    companion object {
        const val defaultCount = 0
    }

    /**
     * True after an episode is played or its menu opened; read in onViewCreated and cleared by
     * onResume after a delay.
     */
    private var skipResume = false

    /**
     * Scoped to this fragment and built by the injected factory.
     */
    val episodesViewModel by viewModels<EpisodeViewModel> { factory }

    override fun onDestroyView() {
        sharedViewModel.selectedChanges.removeObservers(viewLifecycleOwner)
        episodesViewModel.episodes.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onResume() {
        // Clears the resume guard once the screen has settled.
        CoroutineScope(Dispatchers.IO).launch {
            delay(1000)
            requireValid("Episode:onResume")
            skipResume = false
        }.start()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireValid("Episode:onViewCreated")
        // The show is stored before onShowChanged posts the request for it.
        sharedViewModel.selectedChanges.observe(viewLifecycleOwner, ChangeObservers.createRunnable(
            arguments = this,
            main = { fragment: EpisodesFragment, show: Show ->
                fragment.setCurrentShow(show)
                fragment.onShowChanged()
            },
            filter = Show::class.java,
            tag = "Episode:onCurrentShowChanged"
        ))
        episodesViewModel.episodes.observe(viewLifecycleOwner, ObserverAdapter {
            episodesAdapter.submitList(it)
        })
        // The callback properties are initialised at construction, so they are set by the time
        // this runs. Focus on an item posts an info request, and a click starts playback.
        episodesAdapter.apply {
            focusCallback = onEpisodeClick
            clickCallback = onEpisodeSelected
            longClickCallback = onEpisodeOptions
        }
        recyclerView.apply {
            // A VerticalGridView arranges its own items, so only other lists get a one-column
            // GridLayoutManager.
            if (this !is VerticalGridView) layoutManager = GridLayoutManager(requireContext(), 1)
            adapter = episodesAdapter
            (this as? VerticalGridView)?.numColumns = 1
        }
        // When the view is rebuilt after playback or the menu, the list still held by the view
        // model is kept instead of being requested again.
        if (!skipResume) {
            episodesViewModel.lastProgress?.also {
                episodesViewModel.progressRequests.value = it
            }
        }
    }

    /**
     * Both view-model members resolve to this fragment's EpisodeViewModel.
     */
    override val baseViewModel: app.ui.theme.BaseMediaViewModel get() = episodesViewModel

    override val viewModel: app.ui.theme.BaseMediaViewModel get() = episodesViewModel

    /** Remembers the series and season to show; [onShowChanged] loads it. */
    fun setCurrentShow(show: Show) {
        episodesViewModel.selectedEpisode = show
    }

    /** Empties the list, so no stale episodes show while loading, and requests the current show. */
    fun onShowChanged() {
        episodesAdapter.submitList(ArrayList<Episode>())
        episodesViewModel.progressRequests.value = episodesViewModel.lastProgress
    }

    private val onEpisodeClick: (Episode) -> Unit = { episode: Episode ->
        episodesViewModel.infoRequests.value = DetailsViewModel.InfoData(3, episode)
    }

    /**
     * The flag is set only when a list is loaded, before playback leaves the screen.
     */
    private val onEpisodeSelected: (Episode) -> Unit = {
        episodesViewModel.episodes.value?.let { episodes ->
            skipResume = true
            // Relies on Episode equality; indexOf gives -1 when the clicked item is no longer in
            // the current list, and such a click is ignored.
            val position = episodes.indexOf(it)
            if (position < 0) return@let
            // Passes the whole list with the clicked index, so playback starts at that episode.
            playEpisodes(episodes, position, true, PlayerPresets.DEFAULT_PLAYER)
        }
    }

    /**
     * Unlike onEpisodeSelected, sets the flag even when no list is loaded.
     */
    private val onEpisodeOptions: (Episode) -> Unit = {
        skipResume = true
        episodesViewModel.episodes.value?.let { episodes ->
            val currentPosition = episodes.indexOf(it)
            if (currentPosition < 0) return@let
            ContextMenuDialog().apply {
                title = episodes[currentPosition].title
                // The menu action receives the full list, the index and the dialog, so it can act
                // on the chosen entry.
                onMenuSelected = PlaybackMenuAction(
                    fragment = this@EpisodesFragment,
                    items = episodes,
                    current = currentPosition,
                    dialog = this
                )

                submitMenuItems(arrayListOf<ContextMenu>().apply {
                    // A watching episode offers Continue Watching (id 1) and Start Over (id 2).
                    // Any other episode gets Play, which shares id 2.
                    if (episodes[currentPosition].status == "watching") {
                        add(ContextMenu(1, "Continue Watching"))
                        add(ContextMenu(2, "Start Over"))
                    } else {
                        add(ContextMenu(2, "Play"))
                    }

                    add(
                        ContextMenu(
                            3,
                            "Open With",
                            arrayListOf<ContextMenu>().apply {
                                episodesViewModel.playerItems.forEach {
                                    // Player ids are offset by 100, so player 4 becomes menu id
                                    // 104. This keeps player ids of zero or more clear of the
                                    // top-level ids 1 to 3.
                                    add(ContextMenu(100 + it.id, it.name))
                                }
                            })
                    )

                })
            }.show(childFragmentManager, null)
        }
    }

}
