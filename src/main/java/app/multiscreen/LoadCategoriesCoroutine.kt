/*
 * Copies each category list the repository emits, requested with the negated parental setting,
 * into the view model until cancelled.
 */
package app.multiscreen

import kotlinx.coroutines.flow.collectLatest

class LoadCategoriesCoroutine(private val viewModel: MultiscreenViewModel) {
    suspend fun run() {
        viewModel.categoryRepository.getCategories(
            !viewModel.settings.isParentalEnabled
        ).collectLatest { categories ->
            viewModel.categories.value = categories
        }
    }
}
