/*
 * Loads theme info for one section item's reference on the IO dispatcher and caches it in the view
 * model's appThemesById map under that reference.
 */
package app.home

import app.data.Status
import app.repository.ThemeInfoCoroutine
import com.welbera.dataprovider.models.SectionItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadThemeInfoJob(
    private val viewModel: HomeViewModel,
    private val sectionItem: SectionItem
) {
    suspend fun execute() {
        val reference = sectionItem.reference
        val resource = withContext(Dispatchers.IO) {
            ThemeInfoCoroutine(viewModel.contentRepository, reference).invoke()
        }

        val theme = resource.data
        // A failed status or null data leaves any theme already cached for this reference in
        // place.
        if (resource.status == Status.SUCCESS && theme != null) {
            viewModel.appThemesById[reference] = theme
        }
    }
}
