package series

import app.player.progress.SeriesPlayerFragmentArgs

/*
 * The series player's arguments and save task under the names it uses.
 */

/** The episodes to play, the one to start with ("index") and whether to resume it. */
typealias SeriesPlayerArgs = SeriesPlayerFragmentArgs

/** The episode to start with. */
val SeriesPlayerFragmentArgs.position: Int get() = index

/** Saves the position of the episode playing, every few seconds. */
typealias SaveProgressTask = app.player.progress.ProgressTimerTask
