package app.recording

import app.di.ViewModelFactory
import ui.filepicker.FileAdapter
import ui.filepicker.FilePickerFragment

/**
 * The folder picker the settings screen opens to choose where recordings are stored; it starts in
 * the configured recordings folder and stores the chosen folder through its view model.
 */
class RecordingDirectoryFragment(factory: ViewModelFactory, adapter: FileAdapter) :
    FilePickerFragment(factory, adapter)
