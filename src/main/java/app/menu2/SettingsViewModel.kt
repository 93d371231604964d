package app.menu2

/**
 * The settings screen's view model is [GuideViewModel].
 */
typealias SettingsViewModel = GuideViewModel
