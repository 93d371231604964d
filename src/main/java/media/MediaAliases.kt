package media

/*
 * Names under which some screens know the base classes of the content screens; they stand for the
 * classes in app.ui.theme.
 */

typealias BaseMediaFragment = app.ui.theme.BaseMediaFragment

/**
 * An alias, not a subclass, so both names are the same type.
 */
typealias BaseMediaViewModel = app.ui.theme.BaseMediaViewModel
