package app.home

import app.data.Status
import com.welbera.dataprovider.models.SectionItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// app.home.HomeViewModel#loadAppInfo(SectionItem)
class LoadAppInfoCoroutine(
  val viewModel: HomeViewModel,
  val item: SectionItem,
) {
  suspend fun run() {
    val reference = item.reference
    val response = withContext(Dispatchers.IO) {
      viewModel.repository.fetchApp(reference)
    }
    // The item is published and cached only when the status is Status.SUCCESS and data is non-null.
    if (response.status == Status.SUCCESS) {
      response.data?.also {
        viewModel.appItems.value = it
        // The cache is keyed by the item's reference, not by an id from the response.
        viewModel.appInfoById[reference] = response.data!!
      }
    }
  }
}
