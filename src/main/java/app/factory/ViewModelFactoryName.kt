package app.factory

/** The name under which some screens know the app's view-model factory. */
typealias ViewModelFactory = app.di.ViewModelFactory
