/*
 * Fetches one series by its id from the series DAO when invoked.
 */
package app.repository

class SeriesLoader(private val repository: SeriesRepository, private val seriesId: Int) {
    suspend operator fun invoke() = repository.seriesDao.getById(seriesId)
}
