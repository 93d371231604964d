/*
 * Builds app-wide dependencies on demand for dependency injection. Each CoreProvider pairs one
 * upstream Provider with an integer id, and provide() switches on that id to choose what to build
 * from the single value the upstream yields. Ids 0 to 3 derive values from a Context, ids 13 to 18
 * pull DAOs from a DPDatabase, and ids 19 to 21 wrap a DAO in a repository or holder; the other
 * listed ids wrap AppSettings or a ViewModelFactory, and any unlisted id builds a PlayerImpl.
 * Chains can form when the upstream is itself a CoreProvider, for example id 12 producing the
 * AppSettings that ids 6, 7, 10 or 11 consume.
 */
package app.di

import android.app.Application
import android.content.Context
import dagger.internal.Preconditions
import catchup.CatchupViewModel as CatchupPlayerViewModel
import app.dao.CategoryDao
import app.dao.FavoriteDao
import app.dao.ReminderDao
import app.data.AppState
import app.data.settings.AppSettings
import app.guide.GuideFragment
import app.network.serialization.KeyValueStore
import local.LocalViewModel
import app.pin.SettingsViewModel
import app.pin2.UpdatePinDialog
import app.pin3.RemovePinViewModel
import app.player2.PlayerImpl
import app.repository.CategoryRepository
import app.repository.FavoriteDaoHolder
import app.repository.LiveDaoHolder
import app.speedtest.SpeedTestFragment
import com.welbera.dataprovider.local.DPDatabase
import com.welbera.recording.RecordingRepository
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The upstream provider must yield the type that the chosen id casts to. A mismatched pairing
 * fails with ClassCastException inside provide().
 */
public open class CoreProvider<T>(
    val provider: Provider<*>,
    val id: Int
) : Factory<T> {

    /**
     * The cast to T is unchecked because T is erased, so a wrong T does not fail here but where
     * the caller uses the result as its concrete type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = provide() as T

    /**
     * Each call reads provider.get() once and keeps no cache, so the constructing branches build a
     * fresh object on every call.
     */
    fun provide(): Any {
        return when (id) {
            // Throws ClassCastException if the application context is not an Application.
            0 -> (provider.get() as Context).applicationContext as Application

            1 -> {
                val packageName = (provider.get() as Context).packageName
                // Dagger's check throws NullPointerException on null, so a null value never
                // reaches the injection site.
                Preconditions.checkNotNullFromProvides(packageName)
                packageName
            }

            2 -> {
                val context = provider.get() as Context
                val appState = AppState.INSTANCE
                // Flag 2 is FLAG_DEBUGGABLE; the state is ready only for non-debuggable builds
                val ready = (context.applicationInfo.flags and 2) == 0
                // Writes a shared static flag as a side effect of every call, so AppState.ready
                // reflects the Context seen most recently. For example, flags 3 masked with 2
                // gives 2, which is nonzero, so ready is false.
                AppState.ready = ready
                appState
            }

            3 -> PackageSignatures.getAppSignatures(provider.get() as Context)

            4 -> RecordingRepository(provider.get() as Context)

            5 -> {
                val factory = provider.get() as ViewModelFactory
                GuideFragment(factory)
            }

            6 -> {
                val settings = provider.get() as AppSettings
                RemovePinViewModel(settings)
            }

            7 -> {
                val settings = provider.get() as AppSettings
                SettingsViewModel(settings)
            }

            8 -> {
                val factory = provider.get() as ViewModelFactory
                UpdatePinDialog(factory)
            }

            9 -> {
                val factory = provider.get() as ViewModelFactory
                SpeedTestFragment(factory)
            }

            10 -> {
                val settings = provider.get() as AppSettings
                CatchupPlayerViewModel(settings)
            }

            11 -> {
                val settings = provider.get() as AppSettings
                LocalViewModel(settings)
            }

            12 -> {
                val store = provider.get() as KeyValueStore
                AppSettings(store)
            }

            13 -> {
                val database = provider.get() as DPDatabase
                val dao = database.categoryDao()
                // Ids 13 to 18 apply the same null check as id 1 to each DAO the database returns.
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }

            14 -> {
                val database = provider.get() as DPDatabase
                val dao = database.favoriteDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }

            15 -> {
                val database = provider.get() as DPDatabase
                val dao = database.movieDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }

            16 -> {
                val database = provider.get() as DPDatabase
                val dao = database.programDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }

            17 -> {
                val database = provider.get() as DPDatabase
                val dao = database.reminderDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }

            18 -> {
                val database = provider.get() as DPDatabase
                val dao = database.seriesDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }

            19 -> {
                // Ids 19 to 21 expect the upstream to yield the DAO itself; that upstream can be a
                // CoreProvider built with id 13, 14 or 17.
                val dao = provider.get() as CategoryDao
                CategoryRepository(dao)
            }

            20 -> {
                val dao = provider.get() as FavoriteDao
                FavoriteDaoHolder(dao)
            }

            21 -> {
                val dao = provider.get() as ReminderDao
                LiveDaoHolder(dao)
            }

            else -> {
                // Reached by every id outside 0 to 21, including negative ones, so any unlisted id
                // yields a PlayerImpl as long as the provider supplies a Context.
                val context = provider.get() as Context
                PlayerImpl(context)
            }
        }
    }
}

/** CoreProvider under the name the app component uses for it. */
class SwitchingFactory<T>(provider: Provider<*>, id: Int) : CoreProvider<T>(provider, id)
