/*
 * Holds the API service, cipher, JSON serializer and database DAOs that this package's call
 * functions read from the repository, and adds member wrappers that forward to those functions.
 * Its report method refreshes the token, serializes the report to JSON, encrypts it and sends it.
 */
package app.repository

import app.api.ApiService
import app.api.AuthInterceptor
import app.data.AesCipher
import app.data.AppPreferences
import com.google.gson.Gson
import com.welbera.dataprovider.local.DPDatabase
import com.welbera.dataprovider.models.Report

class RemoteRepository(
    settings: AppPreferences,
    authInterceptor: AuthInterceptor,
    val api: ApiService,
    db: DPDatabase,
    val aes: AesCipher,
    val gson: Gson
) : BaseRepository(settings, authInterceptor) {
    /**
     * seriesDao holds the movie status DAO and cacheDao holds the series status DAO.
     */
    val favoriteDao = db.favoriteDao()
    val seriesDao = db.movieStatusDao()
    val cacheDao = db.seriesStatusDao()
    val channelDao = db.channelDao()

    suspend fun report(report: Report) : Boolean {
        updateAccessToken()

        val json =  gson.toJson(report)
        val enc = aes.encrypt(json)

        val res = api.sendReport(enc)
        // Only the status flag is returned, and any data in the reply is dropped.
        return res.status
    }

    /**
     * The two-argument call resolves to the package-level getMovieInfo, not to this member.
     */
    suspend fun getMovieInfo(movieId: Int) = getMovieInfo(this, movieId)

    suspend fun getSeriesInfo(series: Int) = RemoteSeriesInfoCall(this, series)

    /**
     * The catchups of [streamId] by date, for the catchup date menu.
     */
    suspend fun getCatchups(streamId: Int) = app.repository.getCatchups(this, streamId)

    /**
     * The sports event categories, for the event category menu.
     */
    suspend fun eventCategories() = EventCategoriesCoroutine(this)()
}
