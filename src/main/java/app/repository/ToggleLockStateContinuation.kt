package app.repository

import com.welbera.dataprovider.models.Category

/**
 * Flips a category's lock flag in memory, then saves the whole category.
 */
suspend fun toggleLockState(
    repository: CategoriesRepository,
    category: Category
): Unit {
    category.isLocked = !category.isLocked
    repository.categoryDao.update(category)
}
