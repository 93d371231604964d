/*
 * Builds raw SQL over the Movie table and hands it to the DAO for observable results, picking one
 * of three query shapes from the category id. Each shape left-joins MovieStatus for position and
 * status and ends with the order clause from buildOrderClause. Single movies are read on the IO
 * dispatcher.
 */
package app.repository

import androidx.sqlite.db.SimpleSQLiteQuery
import app.data.AppPreferences
import app.data.buildOrderClause
import app.api.AuthInterceptor
import app.dao.MovieDao
import com.welbera.dataprovider.models.MovieResult
import com.welbera.dataprovider.models.SortOrder2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MovieRepository(
    settings: AppPreferences,
    authInterceptor: AuthInterceptor,
    val movieDao: MovieDao,
) : BaseRepository(settings, authInterceptor) {

    // categoryId > 0: one category, -1: all movies, otherwise: favorites only
    fun pagedMovies(categoryId: Int, order: SortOrder2) = when {
        categoryId > 0 -> {
            // is_favorite counts the matching non-removed 'movie' Favorite rows. The LEFT JOIN
            // keeps movies that have no status row, with null position and status.
            val query = """
            SELECT M.*,MS.position,MS.status,(SELECT COUNT(*) FROM Favorite WHERE reference=M.streamId And type='movie' AND removed=0) AS is_favorite FROM Movie 
        AS M LEFT JOIN MovieStatus MS On M.streamId=MS.movieId WHERE categoryId=? ${buildOrderClause(order, true)}
        """.trimIndent()
            // The id goes in through the ? placeholder; for example, 12 filters to categoryId=12.
            movieDao.observeMoviesByQuery(SimpleSQLiteQuery(query, arrayOf(categoryId)))
        }
        categoryId == -1 -> {
            val query = """
        SELECT M.*,MS.position,MS.status,(SELECT COUNT(*) FROM Favorite WHERE reference=M.streamId And type='movie' AND removed=0) AS is_favorite FROM Movie 
        AS M LEFT JOIN MovieStatus MS On M.streamId=MS.movieId ${buildOrderClause(order, true)}
        """.trimIndent()
            movieDao.observeMoviesByQuery(SimpleSQLiteQuery(query))
        }
        else -> {
            // Zero and any negative id other than -1 land here. The INNER JOIN drops movies with
            // no Favorite row, so is_favorite is the constant 1.
            val query = """
        SELECT M.*,1 AS is_favorite,MS.position,MS.status FROM Movie AS M INNER JOIN Favorite AS F ON M.streamId=F.reference LEFT JOIN MovieStatus MS ON M.streamId=MS.movieId WHERE F.type='movie' AND 
        F.removed=0 ${buildOrderClause(order, true)}
        """.trimIndent()
            movieDao.observeMoviesByQuery(SimpleSQLiteQuery(query))
        }
    }

    /**
     * The lookup runs on Dispatchers.IO, away from the caller's thread.
     */
    suspend fun movie(id: Int) = withContext(Dispatchers.IO) {
        movieDao.getMovieById(id)
    }
}
