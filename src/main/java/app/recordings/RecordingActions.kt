package app.recordings

import android.content.Intent
import app.dialog.ContextMenuDialog
import com.welbera.dataprovider.models.Menu
import com.welbera.recording.RecordingService
import com.welbera.recording.db.Recording

/*
 * The entries of a recording's context menu: each menu item carries its action, and the menu runs
 * the action of the picked item.
 */

/** Closes the menu once the dialog ran the picked item's action. */
class RecordingActionsHandler(private val dialog: ContextMenuDialog) : (Menu) -> Unit {
    override fun invoke(menu: Menu) {
        // Only dismisses. The picked item's own action already ran in the dialog, and the menu
        // argument is not used.
        dialog.dismiss()
    }
}

/** Plays a completed recording, as a click on it does. */
class WatchAction(private val fragment: RecordingsFragment, private val recording: Recording) : () -> Unit {
    override fun invoke() = RecordingsFragment.playRecording(fragment, recording)
}

/** Deletes the recording's file and row. */
class DeleteRecordingAction(private val fragment: RecordingsFragment, private val recording: Recording) : () -> Unit {
    override fun invoke() = fragment.recordingsViewModel.delete(recording)
}

/** Cancels a scheduled recording; the service marks it canceled. */
class CancelAction(private val fragment: RecordingsFragment, private val recording: Recording) : () -> Unit {
    /**
     * Sends the same request as StopAndSaveAction: stop, with delete false.
     */
    override fun invoke() = stop(fragment, recording, false)
}

/** Stops a running recording and deletes what was recorded. */
class StopAndDeleteAction(private val fragment: RecordingsFragment, private val recording: Recording) : () -> Unit {
    /**
     * delete true asks the service to remove what was recorded as well.
     */
    override fun invoke() = stop(fragment, recording, true)
}

/** Stops a running recording and keeps what was recorded. */
class StopAndSaveAction(private val fragment: RecordingsFragment, private val recording: Recording) : () -> Unit {
    override fun invoke() = stop(fragment, recording, false)
}

private fun stop(fragment: RecordingsFragment, recording: Recording, delete: Boolean) {
    // requireContext throws once the fragment is detached, so these actions work only while the
    // screen is attached.
    val context = fragment.requireContext()
    val intent = Intent(context, RecordingService::class.java)
    intent.action = RecordingService.ACTION_STOP
    // The service reads the "id" and "delete" extras by these exact keys.
    intent.putExtra("id", recording.id)
    intent.putExtra("delete", delete)
    // On newer Android versions, startService throws if the app is in the background.
    context.startService(intent)
}
