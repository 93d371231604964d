/*
 * Refreshes and then loads reminders through the view model's DAO holder on the IO dispatcher, and
 * schedules each one on Main; Bound holds a view model so the action can run later.
 */
package app.reminder

import android.app.Application
import app.data.settings.scheduleReminder
import app.repository.loadReminders
import app.repository.refreshReminders
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object RescheduleRemindersAction {

    /**
     * The refresh completes before the load starts, so scheduling sees the refreshed list.
     */
    suspend fun run(viewModel: AppViewModel) {
        withContext(Dispatchers.IO) {
            refreshReminders(viewModel.liveDaoHolder)
        }
        withContext(Dispatchers.IO) {
            loadReminders(viewModel.liveDaoHolder)
        }.forEach { program ->
            withContext(Dispatchers.Main) {
                scheduleReminder(program, viewModel.getApplication<Application>())
            }
        }
    }

    /** The action bound to viewModel: execute() runs it. */
    operator fun invoke(viewModel: AppViewModel) = Bound(viewModel)

    class Bound(private val viewModel: AppViewModel) {
        suspend fun execute() = RescheduleRemindersAction.run(viewModel)
    }
}
