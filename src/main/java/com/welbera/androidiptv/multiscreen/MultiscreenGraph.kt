package com.welbera.androidiptv.multiscreen

import androidx.lifecycle.ViewModel
import app.data.settings.AppSettings
import app.di.AppComponent
import app.di.AppComponentImpl
import app.repository.CategoryRepository
import javax.inject.Provider

/*
 * The part of the app graph the two-screen view builds its view models from.
 */

/** The app graph as the two-screen view reaches it. */
class DashboardComponent(@JvmField val appComponentImpl: AppComponentImpl)

/**
 * Throws ClassCastException for any AppComponent that is not an AppComponentImpl.
 */
fun AppComponent.dashboard(): DashboardComponent = DashboardComponent(this as AppComponentImpl)

/**
 * Returns the provider itself, so each get may build or reuse an instance as that provider
 * decides.
 */
val AppComponentImpl.categoryRepository: Provider<CategoryRepository> get() = categories

val AppComponentImpl.settingsProvider: Provider<AppSettings> get() = preferences

/** The app-wide shared view model, which the two-screen view's factory also serves. */
val AppComponentImpl.viewModelKey: Class<out ViewModel> get() = app.reminder.MainViewModel::class.java

/**
 * An unchecked cast: the provider must hand out ViewModel instances for the factory's get to
 * succeed.
 */
@Suppress("UNCHECKED_CAST")
val AppComponentImpl.viewModelProvider: Provider<ViewModel> get() = sharedViewModelProvider as Provider<ViewModel>
