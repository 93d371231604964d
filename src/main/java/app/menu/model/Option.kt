package app.menu.model

/**
 * An options-bar button: an action id and the drawable shown for it.
 */
data class Option(@JvmField val id: Int, @JvmField val icon: Int)
