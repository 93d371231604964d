package app.base

/*
 * Names under which some screens know the base classes; they stand for the classes below.
 */

typealias BaseFragment = ui.base.BaseFragment

typealias BaseMediaFragment = app.ui.theme.BaseMediaFragment

typealias BaseMediaViewModel = app.ui.theme.BaseMediaViewModel
