package app.repository

/** Resolves the current program for a channel id. */
class CurrentProgramLoader(
    private val repository: ProgramRepository,
    private val channelId: String,
) {
    /**
     * Passes channelId to getProgramByTitle; nothing is caught, so failures reach the caller.
     */
    suspend operator fun invoke() = repository.programDao.getProgramByTitle(channelId)
}
