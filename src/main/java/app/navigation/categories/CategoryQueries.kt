package app.navigation.categories

import app.dao.CategoryDao
import com.welbera.dataprovider.models.Category
import kotlinx.coroutines.flow.Flow

/*
 * The category lists of the navigation menu. "Visible" leaves out the locked categories.
 */

@Suppress("UNCHECKED_CAST")
fun CategoryDao.getVisibleByType(type: String): Flow<List<Category>> = observeByParent(type) as Flow<List<Category>>

/**
 * Includes the locked categories, unlike getVisibleByType.
 */
@Suppress("UNCHECKED_CAST")
fun CategoryDao.getAllByType(type: String): Flow<List<Category>> = observeByType(type) as Flow<List<Category>>

/**
 * Live categories without the locked ones; getAllLive keeps them.
 */
fun CategoryDao.getVisibleLive(): Flow<List<Category>> = getVisibleByType("live")

fun CategoryDao.getAllLive(): Flow<List<Category>> = getAllByType("live")
