package app.menu.model

/**
 * A notification pushed to the app: its title and message body.
 */
data class PushNotification(@JvmField val id: String, @JvmField val title: String, @JvmField val message: String) {
    /** The topic it was published to; empty for a notification not received from the broker. */
    @JvmField
    var topic: String = ""
}
