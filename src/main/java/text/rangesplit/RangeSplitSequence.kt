package text.rangesplit

/**
 * Sequence of the ranges of [input] between the matches found by [getNextMatch], starting at
 * [startIndex]. When [limit] is positive, at most [limit] ranges are returned and the last one
 * covers the rest of the input.
 */
internal class RangeSplitSequence(
    private val input: CharSequence,
    private val startIndex: Int,
    private val limit: Int,
    private val getNextMatch: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        var state = -1 // -1 not calculated, 0 done, 1 ready to yield
        var nextRange: IntRange? = null

        private var matchCount = 0
        // A start index outside the input is clamped, so an out-of-range start yields the whole
        // tail or one empty range.
        private var currentStartIndex = startIndex.coerceIn(0, input.length)
        private var nextSearchIndex = currentStartIndex

        private fun calculateNext() {
            if (nextSearchIndex < 0) {
                state = 0 // Done
                nextRange = null
            } else {
                // With a limit of 3, the third call stops searching and returns everything left as
                // the final range.
                if (limit > 0 && ++matchCount >= limit || nextSearchIndex > input.length) {
                    // On empty input this is 0..-1, an empty range, so at least one range is
                    // always produced.
                    nextRange = currentStartIndex..input.lastIndex
                    nextSearchIndex = -1
                } else {
                    val match = getNextMatch(input, nextSearchIndex)
                    if (match == null) {
                        nextRange = currentStartIndex..input.lastIndex
                        nextSearchIndex = -1
                    } else {
                        val (index, length) = match
                        nextRange = currentStartIndex until index
                        currentStartIndex = index + length
                        // Skip one char after an empty match.
                        nextSearchIndex = currentStartIndex + if (length == 0) 1 else 0
                    }
                }
                state = 1 // Ready to yield
            }
        }

        override fun hasNext(): Boolean {
            if (state == -1) calculateNext()
            return state == 1
        }

        override fun next(): IntRange {
            if (state == -1) calculateNext()
            // Once the last range is taken the search index is negative, so the next call sets
            // this state.
            if (state == 0) throw NoSuchElementException()
            return (nextRange as IntRange).also {
                nextRange = null
                state = -1 // Request next.
            }
        }
    }
}
