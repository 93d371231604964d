package app.ui.theme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.details.BaseDetailsFragment
import app.details.DetailsViewModel
import app.di.ViewModelFactory
import app.main.MainViewModel
import com.qvisiondeluxe.qd.R
import com.welbera.androidiptv.views.DetailsView

/**
 * Base of the content screens that show a list of items under a details panel (movies, series,
 * episodes, channels, catch-up, favourites, apps, themes, settings). The layout holds the details
 * view and the list; the screen's own view model is a [BaseMediaViewModel] and the shared one is
 * the activity's [MainViewModel].
 *
 * The screens name their view model in different ways ([viewModel], [getMediaViewModel],
 * [getFragmentViewModel], [baseViewModel], [contentViewModel], [getListViewModel]); each screen
 * overrides one of them and the others lead to it.
 */
abstract class BaseMediaFragment(factory: ViewModelFactory) : BaseDetailsFragment(factory) {

    private var listView: RecyclerView? = null
    private var detailsPanel: DetailsView? = null

    open val viewModel: BaseMediaViewModel
        get() = getMediaViewModel()

    open fun getMediaViewModel(): BaseMediaViewModel = getFragmentViewModel()

    open fun getFragmentViewModel(): BaseMediaViewModel = baseViewModel

    open val baseViewModel: BaseMediaViewModel
        get() = contentViewModel

    open val contentViewModel: BaseMediaViewModel
        get() = viewModel

    open fun getListViewModel(): DetailsViewModel = getMediaViewModel()

    override val detailsViewModel: DetailsViewModel
        get() = getListViewModel()

    override val detailsView: DetailsView
        get() = detailsPanel ?: throw IllegalStateException("The details view exists only while the view does")

    /** The list of the screen; exists between onCreateView and onDestroyView. */
    val recyclerView: RecyclerView
        get() = listView ?: throw IllegalStateException("The list exists only while the view does")

    fun recyclerView(): RecyclerView = recyclerView

    /** The activity's shared view model, the same as [getSharedViewModel]. */
    @get:JvmName("sharedViewModelValue")
    val sharedViewModel: MainViewModel
        get() = getSharedViewModel()

    fun sharedViewModel(): MainViewModel = getSharedViewModel()

    val mainViewModel: MainViewModel
        get() = getSharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_media, container, false)
        listView = root.findViewById(R.id.recycler_view)
        detailsPanel = root.findViewById(R.id.details)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The panel shows the title of the item in focus, as the view model publishes it.
        detailsViewModel.titleLiveData.observe(viewLifecycleOwner) { title ->
            detailsPanel?.setLine1(title)
        }
    }

    override fun onDestroyView() {
        listView?.adapter = null
        listView = null
        detailsPanel = null
        super.onDestroyView()
    }
}
