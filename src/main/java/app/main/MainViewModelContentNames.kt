package app.main

import androidx.lifecycle.MutableLiveData
import app.data.settings.AppSettings
import com.welbera.androidiptv.app.IPTVApplication

/*
 * The members of the shared view model under the names the details, episodes and sports screens
 * use.
 */

/** What the navigation pane picked (a category id, or a series season); see categoryLiveData. */
val MainViewModel.selectedChanges: MutableLiveData<Any?> get() = categoryLiveData

/** The app's settings: the one AppSettings of the app graph, which this view model also holds. */
val MainViewModel.settings: AppSettings
    get() = getApplication<IPTVApplication>().appComponent.preferences.get()
