package ui.filepicker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.settings.AppSettings
import java.io.File

/**
 * State of the folder picker: the settings that hold the configured folder, and the folder the
 * user picked.
 */
class FilePickerViewModel(val pathProvider: AppSettings) : ViewModel() {
    /**
     * Holds no value until the user picks a folder; observers then get the latest pick.
     */
    val selected = MutableLiveData<File>()
}

/**
 * The configured recording folder; blank while none is set.
 */
val AppSettings.path: String
    get() = recordingPath
