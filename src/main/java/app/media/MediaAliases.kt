package app.media

/*
 * Names under which some screens know the base classes of the content screens; they stand for the
 * classes in app.ui.theme.
 */

typealias BaseMediaFragment = app.ui.theme.BaseMediaFragment

typealias BaseMediaViewModel = app.ui.theme.BaseMediaViewModel

/** The stored settings of the movie list (the sort order is kept there). */
val MovieListViewModel.preferences: app.data.AppPreferences? get() = playlist

/** The stored value under the key. */
fun app.network.serialization.KeyValueStore.shelf(key: String): app.network.serialization.KeyValueStore.StoredValue = forKey(key)
