package app.series.details

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.di.ViewModelFactory
import app.menu.MenuAdapter
import app.navigation.BaseMenuFragment
import app.navigation.MenuViewModel
import app.series.episodes.EpisodeProgress

/**
 * Menu of the seasons of the series in the "series" argument; the focused season is posted to the
 * shared view model, where the episodes screen picks it up.
 */
class SeriesDetailsFragment(
    factory: ViewModelFactory,
    adapter: MenuAdapter
) : BaseMenuFragment(factory, adapter) {

    private val seasonsViewModel: SeriesDetailsViewModel by viewModels { factory }

    /**
     * -1 when the argument is missing. onViewCreated then loads no seasons.
     */
    private val seriesId: Int
        get() = requireArguments().getInt("series", -1)

    override val state: MenuViewModel
        get() = seasonsViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (seriesId != -1) seasonsViewModel.loadSeasons(seriesId)
    }

    /**
     * Focus alone posts nothing; onPositionChanged does the posting.
     */
    override fun onMenuItemFocused(position: Int) {
    }

    override fun onPositionChanged(position: Int) {
        seasonsViewModel.menus.value?.getOrNull(position)?.let {
            // Posts only when a season is loaded at that position. Before the seasons load, or
            // past the end, the shared value stays as it was.
            getSharedViewModel().categoryLiveData.value = EpisodeProgress(seriesId, it.menuId)
        }
    }
}
