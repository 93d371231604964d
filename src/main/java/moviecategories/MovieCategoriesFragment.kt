/*
 * Shows the movie categories through BaseMenuFragment, which reads the menu through state. The
 * view model is built lazily from the injected factory, and updateData runs with 2 after the view
 * is created. Each position change writes the chosen menu id into the shared view model's
 * categoryLiveData.
 */
package moviecategories

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.di.ViewModelFactory
import app.menu.MenuAdapter
import app.navigation.BaseMenuFragment
import app.navigation.MenuViewModel
import app.navigation.categories.CategoriesNavigationViewModel

/**
 * Menu of the movie categories; the focused category filters the content pane through the shared
 * view model.
 */
class MovieCategoriesFragment(
    factory: ViewModelFactory,
    adapter: MenuAdapter
) : BaseMenuFragment(factory, adapter) {

    private val categoriesViewModel: CategoriesNavigationViewModel by viewModels { factory }

    /**
     * state is backed by the same lazy view model, which is created on its first read.
     */
    override val state: MenuViewModel
        get() = categoriesViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The live TV menu calls the same method with 1 instead; this argument is the only
        // difference in setup.
        categoriesViewModel.updateData(2)
    }

    /**
     * Nothing happens on focus; only onPositionChanged publishes a category.
     */
    override fun onMenuItemFocused(position: Int) {
    }

    override fun onPositionChanged(position: Int) {
        // A null menus list or an out-of-range position makes getOrNull yield null, so the shared
        // category keeps its value. For example, position 7 with five menus changes nothing.
        categoriesViewModel.menus.value?.getOrNull(position)?.let {
            getSharedViewModel().categoryLiveData.value = it.menuId
        }
    }
}
