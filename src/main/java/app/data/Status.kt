package app.data

/**
 * The status codes a [Resource] carries.
 */
object Status {
    /**
     * These are const vals, inlined into callers at compile time. Changing a value takes effect
     * only where callers are recompiled.
     */
    const val SUCCESS = 1
    const val LOADING = 2
    const val ERROR = 3
}
