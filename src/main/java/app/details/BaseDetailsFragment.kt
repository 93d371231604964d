/*
 * Shows the details panel for the focused movie, series or episode, and turns play, favourite,
 * sort, trailer and report choices into view-model calls, navigation or external player launches.
 * Subclasses supply the details view model and view; the MainViewModel is shared with the activity
 * and provides settings, user, server, progress and navigation events. Playback either launches an
 * external app through playerLauncher, whose result marks the item complete, or navigates to an
 * in-app player whose route depends on whether the device is a television. Both context menus map
 * numeric menu ids back to actions in their onMenuSelected callbacks, so the ids in each list must
 * match that callback's when branches.
 */
package app.details

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.util.findNavController
import app.data.PlayerPresets
import app.data.buildSeriesUrl
import app.data.settings.isTelevision
import app.data.settings.launchExternalPlayer
import app.main.getServer
import app.main.getUser
import app.main.settings
import app.dialog.ContextMenuDialog
import app.dialog.ReportStreamFragment
import app.dialog.TrailerPopupFragment
import app.factory.ViewModelFactory
import app.main.MainViewModel
import app.menu.model.ContextMenu
import app.menu.model.MenuItem
import app.navigation.NavigationEvent
import app.series.details.SeriesDetailsFragment
import app.series.episodes.EpisodesFragment
import com.welbera.androidiptv.views.DetailsView
import com.welbera.dataprovider.models.Episode
import com.welbera.dataprovider.models.History
import com.welbera.dataprovider.models.MovieInfo
import com.welbera.dataprovider.models.MovieResult
import com.welbera.dataprovider.models.SeriesInfo
import com.welbera.dataprovider.models.PlayerItem
import com.welbera.dataprovider.models.SeriesResult
import com.welbera.dataprovider.models.SortOrder2
import com.qvisiondeluxe.qd.R

/**
 * Base fragment for displaying details of a movie or series.
 * @param[factory] ViewModel Factory
 */
abstract class BaseDetailsFragment(private val factory: ViewModelFactory) :
    Fragment() {

    /**
     * Scoped to the activity through ownerProducer, so every fragment in the same activity using
     * this factory gets the same MainViewModel instance.
     */
    private val viewModel: MainViewModel by viewModels<MainViewModel>(
        factoryProducer = { factory },
        ownerProducer = { requireActivity() })

    /**
     * Assigned in onCreate; calling playMovie or playEpisodes on the external-player path before
     * then throws because the property is still uninitialised.
     */
    lateinit var playerLauncher: ActivityResultLauncher<Intent>

    companion object {
        const val DEFAULT_INDEX = 0

        /** [playEpisodes] with the default player, as the episode menu calls it. */
        @JvmStatic
        fun playEpisodesFromMenu(owner: BaseDetailsFragment, episodes: List<Episode>, index: Int, resume: Boolean) =
            owner.playEpisodes(episodes, index, resume)
    }

    /**
     * The launcher must be registered here, before the fragment is started, because the Activity
     * Result API rejects registration after that point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any result from the external player, whatever its result code, calls markComplete on the
        // details view model.
        playerLauncher = registerForActivityResult(StartActivityForResult()) {
            getDetailsViewModel().markComplete()
        }
    }

    abstract val detailsViewModel: DetailsViewModel
    abstract val detailsView: DetailsView

    /**
     * The abstract property already compiles to a JVM getter named getDetailsViewModel, so this
     * function needs a different JVM name to avoid a signature clash.
     */
    @JvmName("detailsViewModelOf")
    fun getDetailsViewModel(): DetailsViewModel = detailsViewModel

    /**
     * Renamed on the JVM for the same reason as getDetailsViewModel: the detailsView property
     * already produces a getter with this name.
     */
    @JvmName("detailsViewOf")
    fun getDetailsView(): DetailsView = detailsView

    fun getSharedViewModel() = viewModel

    /**
     * The observer is bound to the view lifecycle, so updates stop when the view is destroyed and
     * are re-registered when the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getDetailsViewModel().infoLiveData.observe(viewLifecycleOwner) {
            // The loaded details of the focused or clicked item go to the details panel.
            when (it) {
                is MovieInfo -> showDetails(it.name, it.rating, it.plot)
                is SeriesInfo -> showDetails(it.name, it.rating.toString(), it.plot)
                is Episode -> showDetails(it.title, null, it.info?.plot)
            }
        }
    }

    /**
     * Fills the three lines of the details view in order: title, rating, then plot. SeriesInfo
     * ratings are converted to text, and episodes pass no rating.
     */
    private fun showDetails(title: String?, rating: String?, plot: String?) = getDetailsView().run {
        setLine1(title)
        setLine2(rating)
        setLine3(plot)
    }

    /**
     * Posts a NavigationEvent to the shared view model: the navigation pane gets
     * SeriesDetailsFragment with the series id under "series", the content pane gets
     * EpisodesFragment with no arguments, and the change goes on the back stack.
     */
    fun navigateToSeries(seriesId: Int) {
        getSharedViewModel().resultEvents.value = NavigationEvent(
            navigationFragment = Pair(SeriesDetailsFragment::class.java, bundleOf("series" to seriesId)),
            contentFragment = Pair(EpisodesFragment::class.java, null),
            addToBackStack = true
        )
    }

    /**
     * The history entry is written before any player starts, with an empty title or cover when the
     * movie has none. resume is passed on as isStart = !resume, so false asks the player to start
     * from the beginning.
     */
    fun playMovie(movie: MovieResult, resume: Boolean = true, playerItem: PlayerItem = PlayerPresets.defaultPlayer ) {
        // Mark as recent watch
        getDetailsViewModel().addToRecentWatch(History(
            id = movie.getStreamId(),
            created = System.currentTimeMillis(),
            type = "movie",
            title = movie.getName() ?: "",
            coverUrl = movie.getStreamIcon() ?: ""
        ))
        // Uses the movie player chosen in settings, falling back to the package of
        // PlayerPresets.defaultPlayer when none is set.
        val appPackage =
            getSharedViewModel().settings.getMoviePlayer()?.packageName ?: PlayerPresets.defaultPlayer.packageName
        // The external path is taken when the resolved package name has non-whitespace text, or
        // when the passed player item's id is not 1; otherwise navigation to the in-app movie
        // player follows.
        if (appPackage.isNotBlank() || playerItem.id != 1) {
            // Launch external player
            val url = movie.getStreamUrl(getSharedViewModel().getUser()!!, getSharedViewModel().getServer()!!)
            // With the default item, package and class come from the settings movie player, or
            // from the default preset when that is unset; any other item supplies its own package
            // and class. A missing position becomes 0L.
            if (playerItem == PlayerPresets.defaultPlayer) {
                launchExternalPlayer(
                    launcher = playerLauncher,
                    url = url,
                    packageName = getSharedViewModel().settings.getMoviePlayer()?.packageName ?: PlayerPresets.defaultPlayer.packageName,
                    className = (getSharedViewModel().settings.getMoviePlayer() ?: PlayerPresets.defaultPlayer).clsName ?: "",
                    position = movie.getPosition() ?: 0L,
                    name = movie.getName() ?: "",
                    isStart = !resume
                )
            } else {
                launchExternalPlayer(
                    launcher = playerLauncher,
                    url = url,
                    packageName = playerItem.packageName,
                    className = playerItem.clsName ?: "",
                    position = movie.getPosition() ?: 0L,
                    name = movie.getName() ?: "",
                    isStart = !resume
                )
            }
        } else {
            // The two branches differ only in the navigation action, one from the TV main fragment
            // and one from the mobile main fragment; both pass the stream id under "movie" and the
            // resume flag.
            if (isTelevision(this)) {
                findNavController().navigate(
                    R.id.action_mainFragment_to_moviePlayerFragment,
                    Bundle().apply {
                        putInt("movie", movie.getStreamId())
                        putBoolean("resume", resume)
                    }
                )
            } else {
                findNavController().navigate(
                    R.id.action_mainFragmentMobile_to_moviePlayerFragment,
                    Bundle().apply {
                        putInt("movie", movie.getStreamId())
                        putBoolean("resume", resume)
                    }
                )
            }
        }
    }

    /**
     * index must be a valid position in episodes, or the history lookup throws immediately. The
     * history entry uses the episode's series id as its id, with type "series".
     */
    fun playEpisodes(episodes: List<Episode>, index: Int, resume: Boolean, playerItem: PlayerItem = PlayerPresets.defaultPlayer ) {
        // Mark as recent watch
        getDetailsViewModel().addToRecentWatch(History(
            id = episodes[index].getSeries(),
            created = System.currentTimeMillis(),
            type = "series",
            title = episodes[index].getTitle(),
            coverUrl = episodes[index].getInfo()?.getCover() ?: ""
        ))
        val appPackage =
            getSharedViewModel().settings.getSeriesPlayer()?.packageName ?: PlayerPresets.defaultPlayer.packageName
        // Unlike playMovie, this path compares the whole player item with the default preset, and
        // the package name only needs to be non-empty. It reads the series player setting, not the
        // movie one.
        if (appPackage != "" || playerItem != PlayerPresets.defaultPlayer) {
            // Launch external player
            val url = buildSeriesUrl(episodes[index],
                getSharedViewModel().getUser()!!, getSharedViewModel().getServer()!!)
            if (playerItem == PlayerPresets.defaultPlayer) {
                launchExternalPlayer(
                    playerLauncher,
                    url,
                    getSharedViewModel().settings.getSeriesPlayer()?.packageName ?: PlayerPresets.defaultPlayer.packageName,
                    (getSharedViewModel().settings.getSeriesPlayer() ?: PlayerPresets.defaultPlayer).clsName ?: "",
                    episodes[index].getPosition(),
                    episodes[index].getTitle(),
                    !resume
                )
            } else {
                launchExternalPlayer(
                    playerLauncher,
                    url,
                    playerItem.packageName,
                    playerItem.clsName ?: "",
                    episodes[index].getPosition(),
                    episodes[index].getTitle(),
                    !resume
                )
            }
        } else {
            // The whole episode list goes into the bundle as a parcelable array, together with the
            // start index, so the in-app player can move through the list.
            if (isTelevision(this)) {
                findNavController().navigate(
                    R.id.action_mainFragment_to_seriesPlayerFragment,
                    Bundle().apply {
                        putParcelableArray("episodes", episodes.toTypedArray())
                        putInt("index", index)
                        putBoolean("resume", resume)
                    }
                )
            } else {
                findNavController().navigate(
                    R.id.action_mainFragmentMobile_to_seriesPlayerFragment,
                    Bundle().apply {
                        putParcelableArray("episodes", episodes.toTypedArray())
                        putInt("index", index)
                        putBoolean("resume", resume)
                    }
                )
            }
        }
    }

    /**
     * resume here only controls whether the sort-order submenu appears; playback choices set their
     * own resume value.
     */
    fun showMovieMenu(movie: MovieResult, resume: Boolean) {
        val menuDialog = ContextMenuDialog()
        menuDialog.title = movie.getName() ?: ""
        // Each choice runs its action and then dismisses the dialog. Example: choosing 10 sets the
        // sort order LiveData to A_TO_Z.
        menuDialog.onMenuSelected = {
            when (it.getMenuId()) {
                1 -> playMovie(movie, true)
                2 -> playMovie(movie, false)
                3 -> getDetailsViewModel().addFavorite(movie.getStreamId(), "movie")
                4 -> getDetailsViewModel().removeFavorite(movie.getStreamId(), "movie")
                9 -> getDetailsViewModel().sortOrderLiveData.value = SortOrder2.DEFAULT
                10 -> getDetailsViewModel().sortOrderLiveData.value = SortOrder2.A_TO_Z
                11 -> getDetailsViewModel().sortOrderLiveData.value = SortOrder2.Z_TO_A
                12 -> getDetailsViewModel().sortOrderLiveData.value = SortOrder2.DATE_ADDED
                13 -> {
                    ReportStreamFragment().apply {
                        title = movie.getName() ?: "Report Movie"
                        onSubmit = { ReportMovieAction(this@BaseDetailsFragment, movie).invoke(it) }
                    }.show(childFragmentManager, null)
                }
                // The dialog is dismissed before the trailer lookup, which runs in a coroutine
                // that waits until the fragment is started. Progress is set to 0f after the lookup
                // whether or not a URL was found, and the popup's callback sets it to 100f.
                14 -> {
                    menuDialog.dismiss()
                    lifecycleScope.launchWhenStarted {
                        val trailerUrl = getDetailsViewModel().getMovieTrailer(movie.getStreamId())
                        if (trailerUrl != null) {
                            TrailerPopupFragment(trailerUrl) {
                                getSharedViewModel().progress.value = 100f
                            }.show(childFragmentManager, null)
                        }
                        getSharedViewModel().progress.value = 0f
                    }
                }
                else -> {
                    // "Open With" entries carry the player id plus 100. Example: a player with id
                    // 3 shows as menu id 103, and choosing 103 finds that player again because 3 +
                    // 100 = 103. It then plays with resume set to true.
                    val player = getDetailsViewModel().getPlayerItems().firstOrNull { pl -> it.getMenuId() == pl.id + 100 }
                    if (player != null) {
                        playMovie(movie, true, player)
                    }
                }
            }
            menuDialog.dismiss()
        }
        val list = buildList<ContextMenu> {
            add(ContextMenu(14, "Watch Trailer"))
            // Only a movie with status "watching" gets both Continue Watching (id 1, resume) and
            // Start Over (id 2); any other movie gets Play, which also uses id 2 and so starts
            // from the beginning.
            if (movie.getStatus() == "watching") {
                add(ContextMenu(1, "Continue Watching"))
                add(ContextMenu(2, "Start Over"))
            } else {
                add(ContextMenu(2, "Play"))
            }
            val playerList = buildList<ContextMenu> {
                for (pl in getDetailsViewModel().getPlayerItems()) {
                    add(ContextMenu(pl.id + 100, pl.name))
                }
            }
            // The "Open With" entry uses id 5 as a parent for the player submenu; its children are
            // built from the same getPlayerItems list that the else branch searches.
            add(ContextMenu(5, "Open With", playerList))
            // Favourite state decides which of ids 3 and 4 appears, so only one of add and remove
            // is offered at a time.
            if (!movie.getFavorite()) add(ContextMenu(3, "Add to Favourites"))
            else add(ContextMenu(4, "Remove Favourite"))
            if (resume) {
                add(ContextMenu(8, "Sort Order",
                    listOf(
                        MenuItem(9, "Default"),
                        MenuItem(10, "A To Z"),
                        MenuItem(11, "Z To A"),
                        MenuItem(12, "Date Added"),
                    )))
            }
            add(ContextMenu(13, "Report"))
        }

        menuDialog.submitMenuItems(list)
        menuDialog.show(childFragmentManager, null)
    }

    /** The movie menu without the sort-order entries. */
    fun showMovieMenu(movie: MovieResult) = showMovieMenu(movie, false)

    /**
     * The series menu uses different ids from the movie menu for the same actions (2 adds and 3
     * removes a favourite), and it has no "Open With" submenu.
     */
    fun showSeriesMenu(series: SeriesResult, resume: Boolean) {
        val menuDialog = ContextMenuDialog()
        menuDialog.title = series.getName()
        // There is no else branch, so any id not listed here only dismisses the dialog.
        menuDialog.onMenuSelected = {
            when (it.getMenuId()) {
                1 -> navigateToSeries(series.getSeriesId())
                2 -> getDetailsViewModel().addFavorite(series.getSeriesId(), "series")
                3 -> getDetailsViewModel().removeFavorite(series.getSeriesId(), "series")
                9 -> getDetailsViewModel().sortOrderLiveData.value = SortOrder2.DEFAULT
                10 -> getDetailsViewModel().sortOrderLiveData.value = SortOrder2.A_TO_Z
                11 -> getDetailsViewModel().sortOrderLiveData.value = SortOrder2.Z_TO_A
                12 -> getDetailsViewModel().sortOrderLiveData.value = SortOrder2.DATE_ADDED
                13 -> {
                    ReportStreamFragment().apply {
                        title = series.getName()
                        onSubmit = { ReportSeriesAction(this@BaseDetailsFragment, series).invoke(it) }
                    }.show(childFragmentManager, null)
                }
                // Unlike the movie menu, the trailer URL comes straight from the series result, so
                // no coroutine is needed; the popup callback runs MarkProgressComplete for this
                // fragment.
                14 -> {
                    menuDialog.dismiss()
                    val trailerUrl = series.getYoutubeTrailer()
                    if (trailerUrl != null) {
                        TrailerPopupFragment(trailerUrl) { MarkProgressComplete(this@BaseDetailsFragment).invoke() }
                            .show(childFragmentManager, null)
                    }
                    getSharedViewModel().progress.value = 0f
                }
            }
            menuDialog.dismiss()
        }
        val list = buildList<ContextMenu> {
            add(ContextMenu(14, "Watch Trailer"))
            add(ContextMenu(1, "Seasons & Episodes"))
            if (!series.isFavorite()) add(ContextMenu(2, "Add to Favourites"))
            else add(ContextMenu(3, "Remove Favourite"))
            // As in the movie menu, resume only adds the sort submenu, whose children 9 to 12 map
            // to the four SortOrder2 values handled above.
            if (resume) {
                add(ContextMenu(8, "Sort Order",
                    listOf(
                        MenuItem(9, "Default"),
                        MenuItem(10, "A To Z"),
                        MenuItem(11, "Z To A"),
                        MenuItem(12, "Date Added"),
                    )))
            }
            add(ContextMenu(13, "Report"))
        }
        menuDialog.submitMenuItems(list)
        menuDialog.show(childFragmentManager, null)
    }
}
