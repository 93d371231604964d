package playback

/*
 * The player classes under the names some screens use.
 */

typealias Player = app.media.Player

/**
 * Aliases only; PlayerImpl here is the same class as app.player2.PlayerImpl.
 */
typealias PlayerImpl = app.player2.PlayerImpl

/** What the player plays: url, title and user agent. */
typealias PlaybackItem = app.media.MediaSource
