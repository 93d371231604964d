package app.repository

import com.welbera.dataprovider.models.Reminder

/**
 * Stores a reminder through the reminder DAO and returns the DAO's result.
 */
internal class SetReminderCoroutine(
    private val reminderRepository: ReminderRepository,
    private val reminder: Reminder
) {
    suspend operator fun invoke(): Any? {
        // Exceptions from the insert are not caught here and reach the caller.
        return reminderRepository.liveDao.insertItem(reminder)
    }
}
