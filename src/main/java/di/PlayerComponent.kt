package di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.data.settings.appComponent as settingsAppComponent
import app.di.AppComponent
import app.di.AppComponentImpl
import app.player.progress.EpisodeNavigator
import app.player2.PlayerImpl
import app.repository.StatusDaoHolder
import app.repository.VodDaoHolder
import com.welbera.androidiptv.player.series.SeriesPlayerFragment
import javax.inject.Provider

/** The app's component, as the player screens reach it. */
val Fragment.appComponent: AppComponent get() = settingsAppComponent

/** The part of the app graph the series player is built from. */
fun AppComponent.playerComponent(): PlayerComponent = PlayerComponent(this as AppComponentImpl)

class PlayerComponent(private val component: AppComponentImpl) {

    /**
     * Gives the series player its view model factory (the episode navigator, and the app-wide
     * shared view model) and a media player of its own, as the two-screen view makes its players.
     */
    @Suppress("UNCHECKED_CAST")
    fun inject(fragment: SeriesPlayerFragment) {
        // The navigator is built afresh on each get(). The database, preferences and error handler
        // are read then, not at inject time.
        val navigator = Provider<ViewModel> {
            val database = component.database.get()
            EpisodeNavigator(
                component.preferences.get(),
                StatusDaoHolder(database.movieStatusDao(), database.seriesStatusDao()),
                VodDaoHolder(database.historyDao()),
                component.errorHandler.get()
            )
        }
        // The factory knows only these two view model classes.
        fragment.viewModelFactory = ViewModelFactory(
            mapOf(
                EpisodeNavigator::class.java to navigator,
                app.reminder.MainViewModel::class.java to component.sharedViewModelProvider as Provider<ViewModel>
            )
        )
        // A new PlayerImpl is made on each inject, so this fragment's player is never shared with
        // another screen.
        fragment.mediaPlayer = PlayerImpl(component.context)
    }
}
