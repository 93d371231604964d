package player

/** The app's media player under the name some screens use; see app.media.Player. */
typealias Player = app.media.Player

/**
 * How a video view shapes the picture: a fixed ratio fitted into the view, centred, or the whole
 * view.
 */
enum class AspectRatio(val width: Int, val height: Int) {
    AR_16_9_FIT_PARENT(16, 9),
    AR_4_3_FIT_PARENT(4, 3),
    /**
     * Zero width and height mean no ratio: the picture takes the whole view.
     */
    AR_MATCH_PARENT(0, 0)
}
