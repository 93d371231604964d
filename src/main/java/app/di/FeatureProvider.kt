/*
 * Works as a second id-switched factory for dependency injection, in the same way as CoreProvider:
 * the id picks what to build, and the single upstream provider supplies the one input, cast to the
 * type that branch expects. Ids 0 to 3 and 12 turn a signature list or a Context into startup,
 * theme, storage, directory and notification objects, and ids 13 to 17 fetch DAOs from a
 * DPDatabase. The remaining listed ids wrap a ViewModelFactory, AppSettings, RemoteRepository or
 * provider map. Every id outside 0 to 17 builds a VodDaoHolder, which is the branch the companion
 * helpers select with id 18.
 */
package app.di

import android.content.Context
import dagger.internal.Preconditions
import androidx.lifecycle.ViewModel
import app.chat.ChatViewModel
import app.dao.HistoryDao
import app.data.settings.AppSettings
import app.data.settings.PushNotificationService
import app.network.serialization.FileStorage
import app.network.serialization.GsonSerializer
import app.network.serialization.KeyValueStore
import app.pin.PinDialogFragment
import app.pin2.PinSettingsViewModel
import app.pin3.RemovePinDialog
import app.repository.RemoteRepository
import app.repository.VodDaoHolder
import app.startup.StartupInitializer
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.welbera.androidiptv.main.home.HomeFragment
import com.welbera.dataprovider.local.DPDatabase
import com.welbera.dataprovider.models.ThemeManifest
import com.qvisiondeluxe.qd.R
import dagger.internal.Factory
import javax.inject.Provider
import ui.filepicker.FilePickerViewModel
import java.io.File

public open class FeatureProvider<T>(
    val provider: Provider<*>,
    val id: Int
) : Factory<T> {

    /**
     * This is an unchecked cast, as in CoreProvider.get, so a wrong T surfaces at the caller
     * rather than here.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun get(): T = provide() as T

    public fun provide(): Any {
        val instance = when (id) {
            0 -> {
                // The cast to List<String> checks only that the value is a List, because element
                // types are erased. The list is then copied into an array, and an empty list gives
                // an empty array.
                val signatures = provider.get() as List<String>
                StartupInitializer(signatures.toTypedArray())
            }

            1 -> {
                val context = provider.get() as Context
                // Resolves four color resources to ARGB ints keyed by name, so ThemeManifest
                // receives a map with exactly these four entries alongside an empty second map.
                val colors = hashMapOf(
                    "primary" to ContextCompat.getColor(context, R.color.primary),
                    "primary_dark" to ContextCompat.getColor(context, R.color.primary_dark),
                    "accent" to ContextCompat.getColor(context, R.color.accent),
                    "primary_text" to ContextCompat.getColor(context, R.color.primary_text)
                )
                ThemeManifest(colors, HashMap<String, Any>(), 39)
            }

            2 -> {
                val context = provider.get() as Context
                // The store lives in a "shelf" subdirectory of the app's private internal files
                // directory.
                val storage = FileStorage(File(context.filesDir, "shelf"))
                val gson = Gson()
                // newBuilder().create() yields a Gson with the same default configuration as the
                // fresh instance, so the serializer gets plain default Gson settings.
                val serializer = GsonSerializer(gson.newBuilder().create())
                KeyValueStore(storage, serializer)
            }

            3 -> {
                val context = provider.get() as Context
                // Only builds a File path object; java.io.File does not create the directory on
                // disk.
                File(context.filesDir, "themes")
            }

            // The generic cast is unchecked, so wrong key or value types only fail later, when
            // ViewModelFactory looks up or calls a creator.
            4 -> ViewModelFactory(provider.get() as Map<Class<out ViewModel>, Provider<ViewModel>>)

            5 -> {
                val repository = provider.get() as RemoteRepository
                ChatViewModel(repository)
            }

            6 -> {
                val factory = provider.get() as ViewModelFactory
                HomeFragment(factory)
            }

            7 -> {
                val settings = provider.get() as AppSettings
                FilePickerViewModel(settings)
            }

            8 -> {
                val factory = provider.get() as ViewModelFactory
                RemovePinDialog(factory)
            }

            9 -> {
                val factory = provider.get() as ViewModelFactory
                PinDialogFragment(factory)
            }

            10 -> {
                val settings = provider.get() as AppSettings
                PinSettingsViewModel(settings)
            }

            11 -> {
                val settings = provider.get() as AppSettings
                // Takes the same class and input as CoreProvider id 7, so either factory can build
                // app.pin.SettingsViewModel.
                app.pin.SettingsViewModel(settings)
            }

            12 -> {
                val context = provider.get() as Context
                PushNotificationService(context)
            }

            13 -> {
                val database = provider.get() as DPDatabase
                val dao = database.channelDao()
                // Ids 13 to 17 throw NullPointerException through Dagger's check if the database
                // returns a null DAO.
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }

            14 -> {
                val database = provider.get() as DPDatabase
                val dao = database.historyDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }

            15 -> {
                val database = provider.get() as DPDatabase
                val dao = database.movieStatusDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }

            16 -> {
                val database = provider.get() as DPDatabase
                val dao = database.providerDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }

            17 -> {
                val database = provider.get() as DPDatabase
                val dao = database.seriesStatusDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }

            else -> {
                // The upstream must yield a HistoryDao; any other value fails this cast with
                // ClassCastException.
                val dao = provider.get() as HistoryDao
                VodDaoHolder(dao)
            }
        }

        return instance
    }

    companion object {
        /** Wraps a provider of the history DAO into a provider of [VodDaoHolder]. */
        @JvmStatic
        public fun vodDaoHolderProvider(daoProvider: FeatureProvider<*>): FeatureProvider<Any> {
            // The given provider becomes this one's upstream, so its result must be a HistoryDao.
            // For example, wrapping a FeatureProvider with id 14 feeds database.historyDao() into
            // a new VodDaoHolder on each get().
            return FeatureProvider(daoProvider, 18)
        }

        /** [vodDaoHolderProvider] under the name the movie player uses. */
        @JvmStatic
        public fun create(daoProvider: FeatureProvider<*>): FeatureProvider<Any> = vodDaoHolderProvider(daoProvider)
    }
}

/** FeatureProvider under the name the app component uses for it. */
class SwitchingModuleFactory<T>(provider: Provider<*>, id: Int) : FeatureProvider<T>(provider, id)
