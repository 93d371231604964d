package app.repository

import com.welbera.dataprovider.models.Reminder

/**
 * Returns the schedulable reminders from the reminder DAO.
 */
internal class GetSchedulablesCoroutine(private val reminderRepository: ReminderRepository) {
    suspend operator fun invoke(): List<Reminder> {
        // The DAO query decides which reminders count as upcoming.
        return reminderRepository.liveDao.getUpcoming()
    }
}
