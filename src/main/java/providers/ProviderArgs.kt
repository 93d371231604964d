package providers

import androidx.lifecycle.ViewModel
import app.data.settings.AppSettings
import app.multiscreen.MultiscreenViewModel
import app.repository.CategoryRepository
import app.repository.ChannelRepository
import javax.inject.Provider

/**
 * The provider of the two-screen view's view model, in the switching style of the app's
 * component: id 1 builds a MultiscreenViewModel from the repositories and settings.
 */
class ProviderArgs(
    private val categoryRepositoryProvider: Provider<CategoryRepository>,
    private val channelRepositoryProvider: Provider<ChannelRepository>,
    private val settingsProvider: Provider<AppSettings>,
    private val id: Int
) : Provider<ViewModel> {
    /**
     * Each get() builds a new view model. Any id but 1 throws AssertionError here, not at
     * construction.
     */
    override fun get(): ViewModel = when (id) {
        // The repositories and the settings are read from their providers on every build.
        1 -> MultiscreenViewModel(
            categoryRepositoryProvider.get(),
            channelRepositoryProvider.get(),
            settingsProvider.get()
        )
        else -> throw AssertionError(id)
    }
}
