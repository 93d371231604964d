/*
 * Delegates to the view model's loadSections, suspending until it returns.
 */
package app.home

class LoadDataJob(private val viewModel: HomeViewModel) {
    suspend fun execute() = viewModel.loadSections()
}
