package app.ui.list

import app.data.Status
import app.repository.AppsLoader
import com.welbera.dataprovider.models.AppItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the app list on the IO dispatcher and posts it to [AppListViewModel.appsLiveData]; a
 * failure leaves the list as it was.
 */
class LoadAppsAction(private val viewModel: AppListViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form Java launches: `new LoadAppsAction(viewModel, null)`. */
    constructor(viewModel: AppListViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Only the load runs on IO. postValue may be called from any thread.
        val resource = withContext(Dispatchers.IO) { AppsLoader(viewModel.getAppRepository()).invoke() }
        val apps = resource.data
        // The is check also rules out null data. Only the list itself is checked; its elements are
        // taken to be AppItem.
        if (resource.status == Status.SUCCESS && apps is List<*>) {
            @Suppress("UNCHECKED_CAST")
            viewModel.appsLiveData.postValue(apps as List<AppItem>)
        }
    }
}
