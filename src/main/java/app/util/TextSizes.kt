package app.util

/**
 * The text size in sp of a guide text size setting (1 Normal, 2 Large, 3 Extra Large; see
 * app.guide.GuideTextSizes).
 */
fun textSizeOf(size: Int): Int = when (size) {
    // Any other value, including 1, 0 and unknown ones, gives 15.
    2 -> 18
    3 -> 21
    else -> 15
}
