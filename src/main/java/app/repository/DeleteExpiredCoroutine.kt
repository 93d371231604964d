package app.repository

/**
 * Deletes expired reminders through the reminder DAO.
 */
internal class DeleteExpiredCoroutine(private val reminderRepository: ReminderRepository) {
    suspend operator fun invoke() {
        // Which rows count as expired is decided by the DAO query.
        reminderRepository.liveDao.deleteExpired()
    }
}
