package app.parental

import androidx.lifecycle.viewModelScope
import app.dao.CategoryDao
import app.repository.CategoryRepository
import app.repository.toggleLockState
import com.welbera.dataprovider.models.Category
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** The parental view model under the name the lock-categories dialog uses. */
typealias ParentalCategoriesViewModel = ParentalViewModel

/**
 * Flips the locked state of [category] and stores it, in the view model's scope with its handler.
 */
fun ParentalViewModel.toggleCategoryLockState(category: Category) {
    // Runs in the view model's scope, so the write is cancelled only when the view model is
    // cleared, not when the dialog closes.
    viewModelScope.launch(handler) { toggleLockState(repository, category) }
}

/** Categories of one type (e.g. "movie" or "series"), updated as the table changes. */
@Suppress("UNCHECKED_CAST")
fun CategoryDao.getCategoriesByType(type: String): Flow<List<Category>> =
    observeByType(type) as Flow<List<Category>>

/** [CategoryRepository.getCategories] with its flag named as the dialog passes it. */
fun CategoryRepository.getCategories(observe: Boolean): Flow<List<Category>> = getCategories(observe)
