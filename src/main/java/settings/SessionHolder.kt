package settings

import app.menu.model.PushNotification

/**
 * The push-notification session the DI root holds for the main activity: one handler per
 * subscribed topic. [app.data.settings.PushNotificationService] is the implementation
 * (FeatureProvider id 12).
 */
interface SessionHolder {
    /**
     * Registers the handler called for each push notification on the topic.
     */
    fun subscribe(topic: String, handler: (PushNotification) -> Unit)

    /**
     * Removes the handler of the topic.
     */
    fun unsubscribe(topic: String)
}
