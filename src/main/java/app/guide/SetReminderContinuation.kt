/*
 * Builds a reminder from a program and its channel, stores it on the IO dispatcher, then schedules
 * it with the application context.
 */
package app.guide

import android.app.Application
import app.data.settings.scheduleReminder
import com.welbera.dataprovider.models.Channel
import com.welbera.dataprovider.models.Program
import com.welbera.dataprovider.models.Reminder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GuideViewModel.setReminder(channel: Channel, program: Program) {
    // A null channel name is stored as an empty string.
    val reminder = Reminder(
        program.id,
        channel.streamId,
        program.startTimestamp,
        program.stopTimestamp,
        program.title,
        program.description,
        channel.name ?: "",
    )
    withContext(Dispatchers.IO) {
        reminders.insert(reminder)
    }
    // Scheduling runs only after the insert has finished, back on the caller's context.
    scheduleReminder(reminder, getApplication<Application>())
}
