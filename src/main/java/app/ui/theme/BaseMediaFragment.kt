package app.ui.theme

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.details.BaseDetailsFragment
import app.details.DetailsViewModel
import app.di.ViewModelFactory
import app.main.MainViewModel
import com.qvisiondeluxe.qd.R
import com.welbera.androidiptv.views.DetailsView
import com.welbera.dataprovider.models.AppItem
import com.welbera.dataprovider.models.AppTheme
import com.welbera.dataprovider.models.MovieResult
import com.welbera.dataprovider.models.SeriesResult
import theme.preview.ThemePreviewDialog

/**
 * Base of the content screens: a details panel above a list or grid of media. Each screen names
 * its view model through one of the view model members below; the others default to it.
 */
abstract class BaseMediaFragment(factory: ViewModelFactory) : BaseDetailsFragment(factory) {

    /**
     * Each screen overrides this or getPagingViewModel. With neither, every view model member
     * below throws IllegalStateException on first use.
     */
    open val viewModel: BaseMediaViewModel
        get() = getPagingViewModel()

    /**
     * This and the members below all read viewModel, so overriding viewModel moves them all.
     * Overriding one of them changes only that one.
     */
    open val contentViewModel: BaseMediaViewModel
        get() = viewModel

    open val baseViewModel: BaseMediaViewModel
        get() = viewModel

    open fun getMediaViewModel(): BaseMediaViewModel = viewModel

    open fun getFragmentViewModel(): BaseMediaViewModel = viewModel

    /**
     * detailsViewModel reads through here, so the details panel follows viewModel unless this is
     * overridden.
     */
    open fun getListViewModel(): DetailsViewModel = viewModel

    open fun getPagingViewModel(): BaseMediaViewModel =
        throw IllegalStateException("${javaClass.simpleName} names no view model")

    /**
     * The main screen's view model, shared through the activity.
     */
    val mainViewModel: MainViewModel
        get() = getSharedViewModel()

    /**
     * Without JvmName, the getter would compile to getSharedViewModel, the same signature as the
     * method it calls.
     */
    @get:JvmName("sharedViewModelValue")
    val sharedViewModel: MainViewModel
        get() = getSharedViewModel()

    fun sharedViewModel(): MainViewModel = getSharedViewModel()

    /**
     * requireView throws before onCreateView and after the view is destroyed. requireViewById
     * throws if rv_media is not in the layout.
     */
    val recyclerView: RecyclerView
        get() = ViewCompat.requireViewById(requireView(), R.id.rv_media)

    fun recyclerView(): RecyclerView = recyclerView

    val infoView: DetailsView
        get() = getDetailsView()

    /**
     * True once the view model holds data, so a recreated view does not load it again.
     */
    val isDataLoaded: Boolean
        get() = viewModel.infoLiveData.value != null

    /**
     * fragment_media must hold rv_media and details_view, which recyclerView and detailsView look
     * up by id.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_media, container, false)

    override val detailsViewModel: DetailsViewModel
        get() = getListViewModel()

    override val detailsView: DetailsView
        get() = ViewCompat.requireViewById(requireView(), R.id.details_view)

    /**
     * The details panel above the list, as the settings screen names it: it shows the focused
     * item's lines.
     */
    val header: DetailsView
        get() = detailsView

    fun openMovie(movie: MovieResult, resume: Boolean) = showMovieMenu(movie, resume)

    fun openSeries(series: SeriesResult, resume: Boolean) = showSeriesMenu(series, resume)

    fun openSeries(seriesId: Int) = navigateToSeries(seriesId)

    /**
     * The same call as openMovie's series counterpart, under a second name.
     */
    fun showSeriesDetail(series: SeriesResult, resume: Boolean) = showSeriesMenu(series, resume)

    /**
     * Starts an installed app; an app that is not installed opens its install link.
     */
    fun openApp(app: AppItem) {
        // Null when the package has no launchable activity, including when it is not installed or
        // not visible to this app.
        val launch = requireContext().packageManager.getLaunchIntentForPackage(app.packageName)
        // If no app can handle installUrl, startActivity throws ActivityNotFoundException.
        startActivity(launch ?: Intent(Intent.ACTION_VIEW, Uri.parse(app.installUrl)))
    }

    fun showTheme(theme: AppTheme) {
        ShowPreviewDialogAction(this).invoke(ThemePreviewDialog(theme))
    }
}

/**
 * The main screen's view model, as the settings coroutines call it.
 */
fun BaseMediaFragment.getMainViewModel(): MainViewModel = mainViewModel
