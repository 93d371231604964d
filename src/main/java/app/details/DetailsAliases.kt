package app.details

import app.repository.StatusDaoHolder

/*
 * The repository calls of the details screens under the names they use.
 */

/** Stores the position and status of a movie; see app.repository.UpdateMovieStatusCoroutine. */
suspend fun StatusDaoHolder.updateMovieStatus(movieId: Int, position: Long, status: String) =
    app.repository.UpdateMovieStatusCoroutine(this, movieId, position, status)()

/** A recently watched entry, with the parameter names the details screens use. */
@Suppress("FunctionName")
fun History(id: Int, created: Long, type: String, title: String, coverUrl: String) =
    com.welbera.dataprovider.models.History(id, created, type, title, coverUrl)
