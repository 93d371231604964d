package app.series.episodes

/** A series and one of its seasons, as the season menu posts it; see [EpisodeProgress]. */
typealias Show = EpisodeProgress
