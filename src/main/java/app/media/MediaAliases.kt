package app.media

/*
 * BaseMediaFragment and BaseMediaViewModel of this package are Java subclasses of the classes in
 * app.ui.theme (Java callers cannot see a typealias).
 */

/** The stored settings of the movie list (the sort order is kept there). */
val MovieListViewModel.preferences: app.data.AppPreferences? get() = playlist

/** The stored value under the key. */
fun app.network.serialization.KeyValueStore.shelf(key: String): app.network.serialization.KeyValueStore.StoredValue = forKey(key)
