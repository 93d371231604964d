/*
 * Shows the event categories through BaseMenuFragment, which reads the menu through state. The
 * view model is built lazily from the injected factory, and the categories load when the view is
 * created. Each position change writes the chosen menu id into the shared view model's
 * categoryLiveData.
 */
package eventcategories

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.di.ViewModelFactory
import app.menu.MenuAdapter
import app.navigation.BaseMenuFragment
import app.navigation.MenuViewModel
import app.navigation.eventcategories.EventCategoriesViewModel

/**
 * Menu of the sports event categories; the focused category filters the sports guide through the
 * shared view model.
 */
class EventCategoriesFragment(
    factory: ViewModelFactory,
    adapter: MenuAdapter
) : BaseMenuFragment(factory, adapter) {

    private val categoriesViewModel: EventCategoriesViewModel by viewModels { factory }

    /**
     * Reading state is enough to create the lazy view model on first access.
     */
    override val state: MenuViewModel
        get() = categoriesViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so a recreated view loads the categories again.
        categoriesViewModel.loadCategories()
    }

    /**
     * Focus alone writes nothing; only onPositionChanged updates the shared category.
     */
    override fun onMenuItemFocused(position: Int) {
    }

    override fun onPositionChanged(position: Int) {
        // getOrNull returns null for a position past the end, and menus is null before the first
        // load; in both cases nothing is written. For example, position 4 with three menus leaves
        // the category unchanged.
        categoriesViewModel.menus.value?.getOrNull(position)?.let {
            getSharedViewModel().categoryLiveData.value = it.menuId
        }
    }
}
