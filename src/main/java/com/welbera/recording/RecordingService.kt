/*
 * Runs a foreground Android service that schedules, starts and stops stream recordings in response
 * to intent actions. ACTION_SCHEDULE checks the extras, inserts a Recording row through
 * RecordingDao and sets an exact wall-clock alarm. That alarm's PendingIntent later delivers
 * ACTION_RECORD back to this service, which marks the row running and hands it to a
 * StreamRecorder. The recorder reports each finish through a listener that updates or removes the
 * row, and the service stops once the recorder lists no recordings. Database work runs on one IO
 * coroutine scope that is cancelled in onDestroy.
 */
package com.welbera.recording

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import com.qvisiondeluxe.qd.R
import com.welbera.recording.db.RecDatabase
import com.welbera.recording.db.Recording
import com.welbera.recording.db.RecordingDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.io.File

class RecordingService : Service() {

    private val TAG = "RecordingService"

    companion object {
        const val NOTIFICATION_ID = 100
        const val CHANNEL_ID = "recording"

        const val ACTION_RECORD = "com.welbera.recording.ACTION_RECORD"
        const val ACTION_STOP = "com.welbera.recording.ACTION_STOP"
        const val ACTION_STOP_ALL = "com.welbera.recording.ACTION_STOP_ALL"
        const val ACTION_SCHEDULE = "com.welbera.recording.ACTION_SCHEDULE"
    }

    /**
     * All DAO calls run here, off the main thread; cancelling the scope in onDestroy cancels any
     * jobs still pending.
     */
    private val serviceScope = CoroutineScope(Dispatchers.IO)

    // The recorder implementation is instantiated from the class name stored in resources
    internal val recorder: StreamRecorder by lazy {
        // newInstance needs a public no-argument constructor; a missing class or a wrong type
        // throws on first access, which happens in onCreate.
        Class.forName(getString(R.string.recording_class))
            .newInstance() as StreamRecorder
    }

    internal val recordingDao: RecordingDao by lazy {
        RecDatabase.getDatabase(this).recordingDao()
    }

    /**
     * The recorder calls this with an id and a success flag; the Long id is narrowed to Int for
     * the DAO lookup. On failure, both the partial file and the row are removed.
     */
    private val listener: (Long, Boolean) -> Unit = { exceutionId: Long, status: Boolean ->

        serviceScope.launch(Dispatchers.IO) {

            val recording = recordingDao.get(exceutionId.toInt())

            if (status) {

                recordingDao.updateStatus(recording.id, "completed")

            } else {

                File(recording.path).delete()

                recordingDao.delete(recording)
            }

        }.invokeOnCompletion {

            // This completion handler runs whether the job finished, failed or was cancelled; an
            // exception is only printed, and the emptiness check still follows.
            it?.printStackTrace()

            // Stopping only when the recorder lists nothing keeps the service alive while other
            // streams are still recording.
            if (recorder.getAllRecordings().isEmpty()) {

                stopForeground(true)

                stopSelf()
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder = RecordingBinder()

    /**
     * Hands bound clients the service object itself, so they can call schedule directly.
     */
    inner class RecordingBinder : Binder() {

        val service get() = this@RecordingService
    }

    private fun createNotification(show: Boolean = false): Notification {

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from Android O; creating one with an existing id does
        // not add a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val chan = NotificationChannel(
                CHANNEL_ID,
                "recording",
                NotificationManager.IMPORTANCE_LOW
            )
            chan.enableLights(false)
            chan.enableVibration(false)
            notificationManager.createNotificationChannel(chan)
        }

        // The STOP ALL button sends ACTION_STOP_ALL back to onStartCommand.
        val it = Intent(this, RecordingService::class.java).apply {
            action = ACTION_STOP_ALL
        }

        val stopAllPi = PendingIntent.getService(
            this,
            NOTIFICATION_ID,
            it,
            PendingIntent.FLAG_MUTABLE
        )

        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
        // The count is read when the notification is built; passing show = true re-posts it under
        // NOTIFICATION_ID.
        builder.setContentTitle("Recording ${recorder.getAllRecordings().size} Stream(s)")
        builder.setSmallIcon(R.drawable.ic_record)
        builder.addAction(R.drawable.ic_cancel, "STOP ALL", stopAllPi)
        builder.setOngoing(true)

        val notification = builder.build()

        if (show) {
            notificationManager.notify(NOTIFICATION_ID, notification)
        }

        return notification
    }

    /**
     * The same intent is built when scheduling and when cancelling, so AlarmManager.cancel matches
     * on component, action and request code (the id). Extras play no part in the match.
     */
    private fun getPendingIntent(id: Int): PendingIntent {

        val intent = Intent(this, RecordingService::class.java)
        intent.action = ACTION_RECORD
        intent.putExtra("id", id)

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ForegroundPendingIntents.getForegroundServicePendingIntent(this, id, intent)
        } else {
            PendingIntent.getService(
                this,
                id,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }

    /**
     * Reached when the alarm fires; the status is written before the read, so the recorder
     * receives a row that already reads running.
     */
    private fun startRecording(id: Int) {

        serviceScope.launch(Dispatchers.IO) {

            recordingDao.updateStatus(id, "running")

            val recording = recordingDao.get(id)

            recorder.startRecording(recording)
        }
    }

    /**
     * isRunning comes from the "delete" extra, and the recorder gets its negation. For example,
     * ACTION_STOP with delete=true calls stop(id, false), cancels the alarm and deletes the row.
     * Cancelling first keeps a not-yet-started recording from firing later.
     */
    private fun stopRecording(id: Int, isRunning: Boolean = false) {

        Log.d(TAG, "stopRecording: id ${id} delete ${isRunning} ")

        (getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(getPendingIntent(id))

        recorder.stop(id, !isRunning)

        if (recorder.getAllRecordings().isEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // STOP_FOREGROUND_REMOVE exists from API 24; older versions use the boolean
                // overload.
                stopForeground(Service.STOP_FOREGROUND_REMOVE)
            } else {
                stopForeground(true)
            }
            stopSelf()
        }

        if (isRunning) {

            serviceScope.launch {

                recordingDao.delete(id)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // This first access to recorder triggers its reflective creation and attaches the finish
        // listener.
        recorder.setOnFinishListener(listener)
    }

    /**
     * Ensures startForeground is called only once per service instance.
     */
    private var isForeground = false

    override fun onDestroy() {
        serviceScope.cancel()
        super.onDestroy()
    }

    /**
     * A null intent, as after a sticky restart, skips dispatch and only ensures foreground state.
     * A missing id extra reads as -1.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        intent?.action?.also {
            when (it) {

                ACTION_RECORD -> {
                    startRecording(intent.getIntExtra("id", -1))
                }

                ACTION_STOP -> {

                    stopRecording(
                        intent.getIntExtra("id", -1),
                        intent.getBooleanExtra("delete", false)
                    )
                }

                ACTION_SCHEDULE -> {

                    val id = intent.getIntExtra("id", -1)
                    val title = intent.getStringExtra("title")
                    val stream = intent.getStringExtra("url")
                    val path = intent.getStringExtra("path")
                    val duration = intent.getLongExtra("duration", 0L)
                    val startTime = intent.getLongExtra("start", 0L)

                    // Any non-positive id, duration or start time is rejected, as is a blank title
                    // or path or an invalid url; for example, duration=0 throws. The exception
                    // propagates out of onStartCommand.
                    if (id <= 0 || title.isNullOrBlank() || (stream != null && !stream.isValidUrl()) || path.isNullOrBlank() || duration <= 0 || startTime <= 0) {

                        throw IllegalArgumentException("Illegal Arguments Provided. Arguments provided are: id=$id,title=$title,url=$stream,path=$path,duration=$duration,startTime=$startTime")
                    }

                    // The id given here is not the one used for the alarm; schedule uses the id
                    // returned by insert.
                    schedule(
                        Recording(
                            id,
                            title,
                            stream!!,
                            path,
                            duration,
                            startTime
                        )
                    )
                }
                ACTION_STOP_ALL -> {

                    recorder.stopAll()

                    serviceScope.launch(Dispatchers.IO) {
                        recordingDao.updateStatus(
                            recorder.getAllRecordings().toLongArray(),
                            "canceled"
                        )
                    }

                    // Removes the notification and ends the service right after asking the
                    // recorder to stop everything.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        stopForeground(Service.STOP_FOREGROUND_REMOVE)
                    } else {
                        stopForeground(true)
                    }
                    stopSelf()
                }
            }
        }

        // Runs after every dispatched action, so the first command of any kind promotes the
        // service.
        if (!isForeground) {
            isForeground = true
            startForegroundService()
        }

        // START_STICKY lets the system restart a killed service, delivering a null intent.
        return START_STICKY
    }

    /**
     * The row is inserted first so the alarm's request code is the database id. The status becomes
     * scheduled only after the alarm is registered.
     */
    fun schedule(recording: Recording) {

        serviceScope.launch(Dispatchers.IO) {

            val id = recordingDao.insert(recording).toInt()

            val am = (getSystemService(Context.ALARM_SERVICE) as AlarmManager)
            val pi = getPendingIntent(id)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                // setExactAndAllowWhileIdle (API 23+) fires even in Doze; RTC_WAKEUP reads
                // startTime as epoch milliseconds and wakes the device.
                am.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    recording.startTime,
                    pi
                )

            } else {

                am.setExact(
                    AlarmManager.RTC_WAKEUP,
                    recording.startTime,
                    pi
                )
            }
            recordingDao.updateStatus(id, "scheduled")
        }
    }

    /**
     * Uses notification id 1, while the notify path in createNotification uses NOTIFICATION_ID.
     */
    private fun startForegroundService() {
        startForeground(
            1,
            createNotification(false)
        )
    }
}
