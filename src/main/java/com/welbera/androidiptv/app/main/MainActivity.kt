/*
 * Hosts the main screen: after dependency injection it subscribes a push handler to two topics,
 * registers a receiver for program reminder broadcasts, watches the user config for an update file
 * and reschedules reminders. Push messages and reminder broadcasts both end in an
 * AlertDialogFragment, and a reminder's first button selects the channel through the shared
 * MainViewModel. The receiver and push connection set up in onCreate are released in onDestroy, so
 * those two methods must stay paired.
 */
package com.welbera.androidiptv.app.main

import app.config.selector.ConfigSelector as A
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.binding.SimpleFrameBinding
import app.data.requireValid
import app.data.settings.FragmentBreadcrumbCallbacks
import app.data.settings.PushNotificationService
import app.data.settings.show
import app.di.ViewModelFactory
import app.dialog.AlertDialogFragment
import app.menu.model.PushNotification
import app.reminder.MainViewModel
import app.reminder.RescheduleRemindersAction
import app.update.BaseActivity
import com.welbera.androidiptv.app.IPTVApplication
import com.qvisiondeluxe.qd.R
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch

class MainActivity : BaseActivity() {

    /**
     * Inflated with no parent and not attached; it only joins the window when setContentView gets
     * its root view.
     */
    private val binding by lazy { SimpleFrameBinding(layoutInflater.inflate(R.layout.activity_main, null, false) as FrameLayout) }
    @Inject
    internal lateinit var pushNotificationService: PushNotificationService
    /**
     * The factory is read only on first access, so the view model must not be touched before
     * injection in onCreate.
     */
    private val viewModel by viewModels<MainViewModel>{
        factory
    }
    @Inject
    internal lateinit var a: A
    @Inject internal lateinit var factory: ViewModelFactory

    private val pushNotificationHandler: (PushNotification) -> Unit = {
        requireValid(it.message)
        runOnUiThread {
            // Shown only when no fragment is on the back stack; otherwise the message is dropped,
            // not queued.
            if (supportFragmentManager.backStackEntryCount == 0)
                AlertDialogFragment().also { alert ->
                    alert.fragmentManager = supportFragmentManager
                    alert.title = "Push Notification"
                    alert.message = it.message
                    alert.button1Text = "Dismiss"
                    alert.onButton1Listener = { di, _ ->
                        di?.dismiss()
                    }
                }.show()
        }
    }
    private val reminderReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let { reminderIntent ->
                val id = reminderIntent.getIntExtra("id", -1)
                val title = intent.getStringExtra("title")
                val channelId = intent.getIntExtra("channelId", -1)
                val channelTitle = intent.getStringExtra("channelTitle")
                val start = intent.getLongExtra("start", -1)
                val diff = start - System.currentTimeMillis()
                // The remaining time is clamped at zero, so a past start reads as 0 minutes.
                val time = "about to start in ${TimeUnit.MILLISECONDS.toMinutes(if(diff > 0) diff else 0)} minutes"
                // Example: a start 330000 ms ahead gives 5 minutes and "about to start in 5
                // minutes"; 40000 ms ahead gives 0 and so "playing".
                val timeMessage = if(TimeUnit.MILLISECONDS.toMinutes(if(diff > 0) diff else 0) > 0) time else "playing"
                // Missing extras default to -1, so a broadcast lacking id, channelId or start
                // fails this check and shows nothing.
                if (id > 0 && title?.isNotBlank() == true && channelId > 0 && start > 0) {
                    AlertDialogFragment().also {
                        it.fragmentManager = supportFragmentManager
                        it.title = "Program Reminder"
                        it.message = "$title is $timeMessage. Watch it on $channelTitle."
                        it.button1Text = "Go to $channelTitle"
                        it.onButton1Listener = { di, _ ->
                            viewModel.channelSelector.select(channelId)
                            di?.dismiss()
                        }
                        it.button2Text = "Dismiss"
                        it.onButton2Listener = { di, _ ->
                            di?.dismiss()
                        }
                    }.show()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val applicationComponent = (application as IPTVApplication).appComponent
        // Injection runs before super.onCreate so injected fields are set before restored
        // fragments or the view model factory can read them.
        applicationComponent.inject(this)

        super.onCreate(savedInstanceState)
        pushNotificationService.subscribe("com.qdeluxe.app", pushNotificationHandler)
        pushNotificationService.subscribe(packageName, pushNotificationHandler)

        a.a()
        setContentView(binding.rootView)
        registerReceiver(reminderReceiver, IntentFilter("$packageName.reminder"))
        settings.userConfigLiveData.observe(this) {
            // Only configs announcing a version above this threshold trigger the update
            if ((it?.version ?: 0) > 1668621944) {
                it?.fileUrl?.let {
                    downloadUpdate(it, null)
                }
            }
        }
        viewModel.viewModelScope.launch {
            // Runs in the view model's scope, so it is cancelled when the view model is cleared,
            // not when this activity instance is destroyed.
            RescheduleRemindersAction(viewModel).execute()
        }
    }

    override fun onDestroy() {
        // Undoes the registration made in onCreate.
        unregisterReceiver(reminderReceiver)
        pushNotificationService.connection.close()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The true flag makes the callbacks also cover nested child fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(FragmentBreadcrumbCallbacks(), true)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
