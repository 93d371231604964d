package app.player

/*
 * The player classes under the names some screens use.
 */

typealias Player = app.media.Player

/** What the player plays: url, title and user agent. */
typealias PlayerItem = app.media.MediaSource
