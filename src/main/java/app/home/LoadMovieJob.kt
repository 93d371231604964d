/*
 * Fetches one movie by id and stores it in the view model's movieResults.
 */
package app.home

class LoadMovieJob(
    private val viewModel: HomeViewModel,
    private val movieId: Int
) {
    suspend fun execute() {
        viewModel.movieResults.value =
            viewModel.movieRepository.movie(movieId)
    }
}
