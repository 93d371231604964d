package app.base

/*
 * Names under which some screens know the base classes; they stand for the classes below.
 */

typealias BaseFragment = ui.base.BaseFragment

// BaseMediaFragment and BaseMediaViewModel of this package are Java subclasses (Java callers
// cannot see a typealias).
