package app.util

/**
 * The text size in sp of a guide text size setting (1 Small, 2 Normal, 3 Large; see
 * app.guide.GuideTextSizes).
 */
fun textSizeOf(size: Int): Int = when (size) {
    1 -> 12
    3 -> 18
    else -> 15
}
