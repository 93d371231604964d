package app.menu.model

/**
 * A titled row of a list of rows; type (or height) tells the rows adapter how to show it.
 */
data class Row(@JvmField val id: Int, val label: String, @JvmField val type: Int) {
    /**
     * Same value as label, for callers that read a row's title.
     */
    val title: String
        get() = label
}
