/*
 * Keeps an MQTT connection alive by setting wake-up alarms on the service's AlarmManager, whose
 * broadcasts a receiver turns into a keep-alive check. The client must call init with its
 * ClientComms before start. Start registers the receiver under an action unique to the client id
 * and sets the first alarm at the keep-alive interval. Stop cancels the alarm and unregisters the
 * receiver. The receiver holds a partial wake lock while a background coroutine waits for the
 * check to finish.
 */
package app.mqtt.ping

import a0.m_2
import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.PowerManager
import android.os.SystemClock
import info.mqtt.android.service.MqttService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttPingSender
import org.eclipse.paho.client.mqttv3.internal.ClientComms
import qf.a_2

class AlarmPingSender(private val service: MqttService) : MqttPingSender {

    /**
     * Set by init; start, stop and the receiver all dereference it with !!, so init must run
     * first.
     */
    private var clientComms: ClientComms? = null
    private var alarmReceiver: AlarmReceiver? = null
    /**
     * Built in start and reused by every schedule call and by the cancel in stop.
     */
    private var alarmIntent: PendingIntent? = null

    /**
     * Volatile, so a stop on another thread sees the value written by start.
     */
    @Volatile
    private var hasStarted = false

    /**
     * FLAG_IMMUTABLE only exists from Android M, so older versions get just FLAG_UPDATE_CURRENT.
     */
    private val intentFlags =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        else PendingIntent.FLAG_UPDATE_CURRENT

    override fun init(comms: ClientComms) {
        this.clientComms = comms
        // The receiver's constructor reads clientComms, so this must follow the assignment above.
        this.alarmReceiver = AlarmReceiver()
    }

    override fun start() {
        // The client id makes the action unique, so each client's alarms reach only its own
        // receiver; client id abc gives .pingSender.abc.
        val action = ".pingSender." + clientComms!!.client.clientId
        a_2.a("Register AlarmReceiver to MqttService" + action)
        service.registerReceiver(alarmReceiver, IntentFilter(action))
        alarmIntent = PendingIntent.getBroadcast(service, 0, Intent(action), intentFlags)
        schedule(clientComms!!.keepAlive)
        hasStarted = true
    }

    override fun schedule(delayInMilliseconds: Long) {
        // Elapsed realtime keeps counting during sleep; a 60000 ms delay at elapsedRealtime 5000
        // fires at 65000.
        val nextAlarmInMilliseconds = SystemClock.elapsedRealtime() + delayInMilliseconds
        a_2.a("Schedule next alarm at $nextAlarmInMilliseconds ms")
        val alarmManager = service.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // In SDK 23 and above, dosing will prevent setExact, setExactAndAllowWhileIdle will force
            // the device to run this task whilst dosing.
            a_2.a("Alarm schedule using setExactAndAllowWhileIdle, next: $delayInMilliseconds")
            m_2.d(
                alarmManager,
                nextAlarmInMilliseconds,
                alarmIntent
            )
        } else {
            a_2.a("Alarm schedule using setExact, delay: $delayInMilliseconds")
            alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, nextAlarmInMilliseconds, alarmIntent)
        }
    }

    override fun stop() {
        a_2.a("Unregister AlarmReceiver to MqttService " + clientComms!!.client.clientId)
        // Before start this is false, and stop does nothing beyond logging.
        if (hasStarted) {
            if (alarmIntent != null) {
                val alarmManager = service.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                alarmManager.cancel(alarmIntent)
            }
            // Cleared before unregistering, so a second stop returns without touching the
            // receiver.
            hasStarted = false
            try {
                // Unregistering a receiver that is not registered throws IllegalArgumentException.
                service.unregisterReceiver(alarmReceiver)
            } catch (ignored: IllegalArgumentException) {
                //Ignore unregister errors.
            }
        }
    }

    /*
     * This class sends PingReq packet to MQTT broker
     */
    inner class AlarmReceiver : BroadcastReceiver() {
        /**
         * Read once, when init constructs the receiver.
         */
        private val wakeLockTag: String = ".client." + clientComms!!.client.clientId

        @SuppressLint("Wakelock")
        override fun onReceive(context: Context, intent: Intent) {
            // Hold a wake lock until the ping has finished.
            val pm = service.getSystemService(Context.POWER_SERVICE) as PowerManager
            val wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, wakeLockTag)
            // The ten-minute timeout frees the lock even if the coroutine never reaches its
            // release.
            wl.acquire((10 * 60 * 1000L /*10 minutes*/))

            // onReceive returns right after launch; the awaited async below only suspends this
            // outer coroutine.
            CoroutineScope(Dispatchers.IO).launch {
                val timeStart = System.currentTimeMillis()
                val result = CoroutineScope(Dispatchers.IO).async {
                    var success = false
                    // The listener records whether the ping succeeded; a null token means no ping
                    // was sent.
                    val imPingResponse: IMqttToken? = clientComms?.checkForActivity(object : IMqttActionListener {
                        override fun onSuccess(asyncActionToken: IMqttToken?) {
                            success = true
                        }

                        override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                            success = false
                        }
                    })

                    try {
                        when (imPingResponse) {
                            null -> a_2.a("Ping background : Ping command was not sent by the client.")
                            else -> imPingResponse?.waitForCompletion()
                        }
                    } catch (ex: MqttException) {
                        a_2.a("Ping background : Ignore MQTT exception : " + ex.message)
                    } catch (ex: Exception) {
                        a_2.a("Ping background : Ignore unknown exception : " + ex.message)
                    }
                    success
                }.await()

                a_2.a("Request done " + result)
                // The timeout may already have released the lock.
                if (wl.isHeld) {
                    wl.release()
                }

                val timeTaken = System.currentTimeMillis() - timeStart
                a_2.a("Completed in $timeTaken ms")
            }
        }
    }
}
