/*
 * Looks up a program's recording by id and publishes it, with the channel and program, as the menu
 * state.
 */
package app.guide

import com.welbera.dataprovider.models.ChannelResult
import com.welbera.dataprovider.models.Program

internal suspend fun GuideViewModel.loadRecording(program: Program, channel: ChannelResult) {
    val recording = recordings.get(program.id)
    menu.value = RecordingLoaded(channel, program, recording)
}
