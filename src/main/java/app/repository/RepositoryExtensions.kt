package app.repository

import androidx.paging.PagingSource
import app.api.AuthInterceptor
import app.dao.BaseDao
import app.dao.CategoryDao
import app.dao.ChannelDao
import app.dao.FavoriteDao
import app.dao.MovieDao
import app.dao.SeriesDao
import app.data.AppPreferences
import app.data.AuthResult
import app.network.serialization.KeyValueStore
import com.welbera.dataprovider.local.DPDatabase
import com.welbera.dataprovider.models.AccessToken
import com.welbera.dataprovider.models.Reminder
import com.welbera.dataprovider.models.SportsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * The repository bodies were written against other names for the holders and members below.
 * These aliases and accessors map those names onto the classes and members that exist.
 */

typealias ReminderRepository = LiveDaoHolder

/**
 * Aliases only: each name and the class it stands for are interchangeable.
 */
typealias WatchStatusRepository = StatusDaoHolder

typealias CategoriesRepository = CategoryRepository

typealias AuthRepository = AppDependencies

val LiveDaoHolder.liveDao get() = dao

val ChannelRepository.channelDao: ChannelDao get() = dao

val RemoteRepository.apiService get() = api

val RemoteRepository.seriesStatusDao get() = cacheDao

val AppRepository.preferences: AppPreferences get() = settings

val AppDependencies.encryptor get() = aes

var AuthInterceptor.token: AccessToken?
    get() = accessToken
    set(value) {
        // Writes through to the interceptor's own field, so token and accessToken always hold one
        // value.
        accessToken = value
    }

/** Refreshes the interceptor's token from the stored one before a request. */
fun BaseRepository.ensureLoggedIn() = updateAccessToken()

/** Refreshes the interceptor's token from the stored one before a request. */
fun BaseRepository.ensureInitialized() = updateAccessToken()

/** Refreshes the interceptor's token from the stored one before a sync. */
fun SyncRepository.prepareSync() = updateAccessToken()

val AppPreferences.store: KeyValueStore get() = shelf

/**
 * These return the key names AppPreferences holds. They do not read the stored values.
 */
val AppPreferences.TOKEN_KEY: String get() = tokenKey

val AppPreferences.SERVER_KEY: String get() = serverKey

val AppPreferences.USER_KEY: String get() = userKey

fun KeyValueStore.keyFor(key: String): KeyValueStore.StoredValue = forKey(key)

/**
 * Same lookup as keyFor, so store[key] and store.keyFor(key) give the same stored value.
 */
operator fun KeyValueStore.get(key: String): KeyValueStore.StoredValue = forKey(key)

/**
 * The type comes from the call site, e.g. get<AccessToken>() reads an AccessToken; the result may
 * be null.
 */
inline fun <reified T : Any> KeyValueStore.StoredValue.get(): T? = read(T::class)

/*
 * DPDatabase's accessors in the property form the sync coroutines read them in.
 */

val DPDatabase.categoryDao: CategoryDao get() = categoryDao()

val DPDatabase.channelDao: ChannelDao get() = channelDao()

val DPDatabase.movieDao: MovieDao get() = movieDao()

val DPDatabase.seriesDao: SeriesDao get() = seriesDao()


/**
 * Runs [block] with this DAO as receiver on the IO dispatcher, like [BaseDao.runInTransaction].
 */
suspend fun <T, R> BaseDao<T>.runInTransaction(block: suspend BaseDao<T>.() -> R): R =
    withContext(Dispatchers.IO) { block() }

/**
 * Returns only the favorites updated since the time given, not every row.
 */
suspend fun FavoriteDao.getAll(since: Long): List<com.welbera.dataprovider.models.Favorite> = getUpdatedSince(since)

suspend fun AppDependencies.authorize(): AuthResult = AuthorizeCoroutine(this)()

suspend fun refreshReminders(repository: LiveDaoHolder) = DeleteExpiredCoroutine(repository)()

suspend fun loadReminders(repository: LiveDaoHolder): List<Reminder> = GetSchedulablesCoroutine(repository)()

/**
 * Logs in again with stored credentials; see [login].
 */
class LoginContinuation(
    private val dependencies: AppDependencies,
    private val username: String,
    private val pw: String
) {
    // Always logs in with the username and password given at construction.
    suspend operator fun invoke(): AuthResult = login(dependencies, username, pw)
}

/**
 * One page holding the sports events of a date for a category; see [eventsOnDate].
 */
class EventsOnDateContinuation(
    private val repository: RemoteRepository,
    private val categoryId: Int,
    private val date: String
) {
    /**
     * Both page keys are null, so the pager loads this single page and asks for no more.
     */
    suspend operator fun invoke(): PagingSource.LoadResult<Int, SportsEvent> = try {
        PagingSource.LoadResult.Page(eventsOnDate(repository, date, categoryId), null, null)
    } catch (e: Exception) {
        e.printStackTrace()
        // Any exception becomes an Error result instead of being thrown to the pager.
        PagingSource.LoadResult.Error(e)
    }
}

/**
 * The cast throws ClassCastException when a WatchStatus other than MovieStatus is passed.
 */
suspend fun app.dao.MovieStatusDao.insertItem(item: com.welbera.dataprovider.models.WatchStatus) =
    insertItem(item as com.welbera.dataprovider.models.MovieStatus)

/**
 * Throws ClassCastException when the status is not a SeriesStatus.
 */
suspend fun app.dao.SeriesStatusDao.insertItem(item: com.welbera.dataprovider.models.WatchStatus) =
    insertItem(item as com.welbera.dataprovider.models.SeriesStatus)

/** Refreshes the stored app config; see [UpdateConfigCoroutine]. */
suspend fun AppRepository.updateConfig() = UpdateConfigCoroutine(this)()
