package app.data.settings

import android.content.Context
import app.menu.model.PushNotification
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.ConcurrentHashMap
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import settings.SessionHolder

/**
 * Push notifications over MQTT. Each subscribed topic has one handler, which gets the notifications
 * published to that topic as a JSON object with "id", "title" and "message".
 *
 * The broker URL is a setting, the system property qd.mqtt.url (e.g. tcp://host:1883). When it is
 * absent the service connects to nothing: subscriptions are kept, and no notification arrives.
 * Handlers run on the MQTT client's thread.
 */
class PushNotificationService(context: Context) : SessionHolder {

    /**
     * Handlers are written on the callers' threads and read on the MQTT client's thread in deliver
     * and connectComplete, hence a concurrent map.
     */
    private val handlers = ConcurrentHashMap<String, (PushNotification) -> Unit>()

    /** The broker connection; close() ends it for good. */
    val connection = Connection(System.getProperty("qd.mqtt.url"), context.packageName + "-" + MqttAsyncClient.generateClientId())

    /** Sets the handler of topic, replacing an earlier one. */
    override fun subscribe(topic: String, handler: (PushNotification) -> Unit) {
        // The handler is stored before subscribing. A connect that completes in between then finds
        // the topic among the keys and subscribes it.
        handlers[topic] = handler
        connection.subscribe(topic)
    }

    override fun unsubscribe(topic: String) {
        // Removing first means a message that arrives before the unsubscribe finishes is dropped
        // by deliver.
        handlers.remove(topic)
        connection.unsubscribe(topic)
    }

    /** Messages that are not a JSON object with a message are dropped. */
    private fun deliver(topic: String, message: MqttMessage) {
        val handler = handlers[topic] ?: return
        // Malformed JSON throws a RuntimeException and valid JSON that is not an object gives
        // null; both end in return.
        val json = try {
            JsonParser.parseString(String(message.payload, Charsets.UTF_8)) as? JsonObject
        } catch (e: RuntimeException) {
            null
        } ?: return
        val text = json.textOf("message") ?: return
        // A missing or non-text id or title becomes "".
        handler(PushNotification(json.textOf("id") ?: "", json.textOf("title") ?: "", text).also { it.topic = topic })
    }

    private fun JsonObject.textOf(key: String): String? =
        get(key)?.takeIf { it.isJsonPrimitive }?.asString

    /**
     * The MQTT client of one broker, or none without a broker URL. It reconnects by itself after a
     * lost connection and then subscribes all current topics again.
     */
    inner class Connection(brokerUrl: String?, clientId: String) : MqttCallbackExtended {
        /**
         * The client id is the package name plus a generated id, so two instances never share one.
         * Brokers drop an earlier client that reuses an id.
         */
        private val client: MqttAsyncClient? = brokerUrl?.let { MqttAsyncClient(it, clientId, MemoryPersistence()) }

        init {
            client?.let {
                it.setCallback(this)
                val options = MqttConnectOptions().apply {
                    isAutomaticReconnect = true
                    // With a clean session the broker keeps no subscriptions across connections,
                    // which is why connectComplete subscribes every topic again.
                    isCleanSession = true
                }
                try {
                    it.connect(options)
                } catch (e: MqttException) {
                    // Not reachable now; the service stays without notifications.
                }
            }
        }

        fun subscribe(topic: String) {
            val client = client ?: return
            if (!client.isConnected) return // connectComplete subscribes it
            try {
                // QoS 1 is at-least-once delivery, so a handler can get the same notification more
                // than once.
                client.subscribe(topic, 1)
            } catch (e: MqttException) {
            }
        }

        fun unsubscribe(topic: String) {
            val client = client ?: return
            if (!client.isConnected) return
            try {
                client.unsubscribe(topic)
            } catch (e: MqttException) {
            }
        }

        fun close() {
            val client = client ?: return
            try {
                // This waits at most 1000 ms for the disconnect, then closes the client either
                // way.
                if (client.isConnected) client.disconnect().waitForCompletion(1000)
                client.close()
            } catch (e: MqttException) {
            }
        }

        override fun connectComplete(reconnect: Boolean, serverURI: String?) {
            // This runs on the first connect and on every automatic reconnect.
            handlers.keys.forEach { subscribe(it) }
        }

        /**
         * Automatic reconnect handles the loss, and connectComplete restores the topics.
         */
        override fun connectionLost(cause: Throwable?) {
        }

        override fun messageArrived(topic: String, message: MqttMessage) {
            deliver(topic, message)
        }

        /**
         * The service only receives and publishes nothing, so there is no delivery to track.
         */
        override fun deliveryComplete(token: IMqttDeliveryToken?) {
        }
    }
}
