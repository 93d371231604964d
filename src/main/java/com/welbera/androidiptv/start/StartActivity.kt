/*
 * Start screen activity that injects its view model factory from the application component, then
 * starts an update-config coroutine once the lifecycle reaches created.
 */
package com.welbera.androidiptv.start

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.di.ViewModelFactory
import app.update.BaseActivity
import com.welbera.androidiptv.app.IPTVApplication
import startup.StartViewModel
import startup.UpdateConfigCoroutine

class StartActivity : BaseActivity() {

    val viewModel = viewModels<StartViewModel> { factory }
    lateinit var factory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as IPTVApplication).appComponent.injectStartActivity(this)
        super.onCreate(savedInstanceState)
        lifecycleScope.launchWhenCreated(UpdateConfigCoroutine(this, null))
    }
}
