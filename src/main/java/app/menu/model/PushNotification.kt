package app.menu.model

/**
 * A notification pushed to the app: its title and message body.
 */
data class PushNotification(@JvmField val id: String, @JvmField val title: String, @JvmField val message: String)
