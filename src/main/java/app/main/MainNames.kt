package app.main

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.data.settings.AppSettings
import app.repository.CurrentProgramLoader
import app.repository.ProgramRepository
import com.welbera.dataprovider.models.PlayerItem
import com.welbera.dataprovider.models.Program

/*
 * The names the main view model and the main screen's coroutines use.
 */

/** The user config, as the main view model follows it. */
val AppSettings.settingsLiveData
    get() = userConfigLiveData

/** The program now on the channel with the EPG id channelId; see [CurrentProgramLoader]. */
suspend fun ProgramRepository.getCurrentProgram(channelId: String): Program? =
    CurrentProgramLoader(this, channelId)()

/** The package of the player app the streams open in. */
val PlayerItem.value: String
    get() = packageName

/** Opens url in the player app packageName; context is the screen's activity. */
internal fun openInPlayer(context: Context, url: String, packageName: String) =
    app.data.settings.openInPlayer(context as FragmentActivity, url, packageName)
