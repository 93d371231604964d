package app.menu.model

/**
 * One settings entry; id selects the action run when it is clicked.
 */
data class SettingItem(
    @JvmField val title: String,
    @JvmField val id: Int,
    @JvmField val subtitle: String,
    @JvmField val descriptionRes: Int,
    @JvmField val icon: Int,
)
