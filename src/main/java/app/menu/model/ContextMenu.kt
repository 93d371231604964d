package app.menu.model

import com.welbera.dataprovider.models.Menu

/**
 * A context menu entry. An entry with a submenu opens it; an entry without one runs its
 * clickAction, if any.
 */
data class ContextMenu(
    val itemId: Int,
    val itemTitle: String,
    val subMenu: List<Menu> = emptyList(),
    val clickAction: (() -> Unit)? = null,
) : Menu {
    /**
     * Callers through Menu see only the id and the title; the submenu and the action stay on this
     * class.
     */
    override fun getMenuId(): Int = itemId

    override fun getMenuTitle(): String = itemTitle
}
