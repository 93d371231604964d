package app.guide

class AddFavoriteCoroutine(
    private val viewModel: GuideViewModel,
    private val favoriteName: String,
    private val favoriteId: Int
) {
    /**
     * Delegates to the favorite repository, passing the name and id unchanged.
     */
    suspend fun add() {
        viewModel.favoriteRepository.addFavorite(favoriteName, favoriteId)
    }
}
