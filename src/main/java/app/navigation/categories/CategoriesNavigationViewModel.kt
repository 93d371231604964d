/*
 * Builds the category menu for a menu id. When no parental PIN is set, only visible categories are
 * offered. updateData picks a source by id: 1 for live, 2 for movie, 3 for series, and the
 * repository's category list for any other id. It collects that source on the IO dispatcher. Each
 * emission is published with a Favourites entry placed first.
 */
package app.navigation.categories

import androidx.lifecycle.viewModelScope
import app.data.settings.AppSettings
import app.navigation.MenuViewModel
import app.repository.CategoryRepository
import com.welbera.dataprovider.models.Category
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CategoriesNavigationViewModel(
    private val categoriesRepository: CategoryRepository,
    private val settings: AppSettings,
    private val handler: CoroutineExceptionHandler
) : MenuViewModel() {

    fun updateData(menuId: Int) {
        viewModelScope.launch(Dispatchers.IO + handler) {
            when (menuId) {
                1 -> {
                    // With a PIN set, every category is listed; without one, only the visible
                    // ones. The same rule holds in each branch.
                    if (!settings.hasParentalPin()) {
                        categoriesRepository.categoryDao.getVisibleLive()
                    } else {
                        categoriesRepository.categoryDao.getAllLive()
                    }
                }
                2 -> {
                    if (!settings.hasParentalPin()) {
                        categoriesRepository.categoryDao.getVisibleByType("movie")
                    } else {
                        categoriesRepository.categoryDao.getAllByType("movie")
                    }
                }

                3 -> {
                    if (!settings.hasParentalPin()) {
                        categoriesRepository.categoryDao.getVisibleByType("series")
                    } else {
                        categoriesRepository.categoryDao.getAllByType("series")
                    }
                }
                else -> {
                    // The repository gets true exactly when no PIN is set, matching the
                    // visible-only choice of the branches above.
                    categoriesRepository.getCategories(!settings.hasParentalPin())
                }
            }.collect {
                // The list is copied into a mutable one so the extra entry can be inserted without
                // changing the emitted list.
                val categories = it.toMutableList()
                // Favourites is inserted at index 0 with id -2 on every emission, so it always
                // heads the menu whatever the source returns.
                categories.add(0, Category(-2, "Favourites", 60))
                // Collected on the IO dispatcher; the live data is set on the main thread.
                withContext(Dispatchers.Main) {
                menus.value = categories
                }
            }
        }
    }

}
