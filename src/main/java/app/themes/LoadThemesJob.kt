package app.themes

import app.data.Status
import app.repository.ThemesCoroutine
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the themes on the IO dispatcher and posts them to [ThemesViewModel.themes]; a failure
 * leaves the list as it was.
 */
class LoadThemesJob(private val viewModel: ThemesViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form Java launches: `new LoadThemesJob(viewModel, null)`. */
    constructor(viewModel: ThemesViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Only the repository call runs on IO. postValue may be called from any thread, so the
        // caller's dispatcher does not matter.
        val resource = withContext(Dispatchers.IO) { ThemesCoroutine(viewModel.repository2).invoke() }
        val themes = resource.data
        // A success with null data counts as a failure, and the current themes stay.
        if (resource.status == Status.SUCCESS && themes != null) {
            viewModel.themes.postValue(themes)
        }
    }
}
