package app.data.settings

/**
 * The default recordings folder, used while no recording path is set.
 */
val recordingsPath: String
    get() = RecordingPaths.path
