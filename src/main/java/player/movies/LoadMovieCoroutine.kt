/*
 * Fetches a movie by id into the view model's live data.
 */
package player.movies

suspend fun loadMovieCoroutine(mpvm: MoviePlayerViewModel, movieId: Int) {
    mpvm.movieLiveData.value = mpvm.movieRepository.movie(movieId)
}
