package app.menu.model

import com.welbera.dataprovider.models.Menu

/**
 * A plain menu entry: an id and a title.
 */
data class MenuItem(val id: Int, val title: String) : Menu {
    /**
     * Both accessors return the constructor values unchanged, so equal items share id and title.
     */
    override fun getMenuId(): Int = id

    override fun getMenuTitle(): String = title
}
