package app.navigation.sports

import androidx.leanback.widget.BaseGridView
import com.welbera.dataprovider.models.SportsEvent

/*
 * The item callbacks of a sports row under the names the rows binder uses. Each is set on both
 * of the adapter's fields for it; the item listeners read the second.
 */

var GuideRowAdapter.onItemClick: ((Int, SportsEvent) -> Unit)?
    get() = onItemClicked
    set(value) {
        // Both fields get the same value. Setting only one would leave the other stale, and the
        // item listeners read the second.
        itemClickListener = value
        onItemClicked = value
    }

/**
 * The getter returns callback, the field the item listeners read, not itemFocusListener.
 */
var GuideRowAdapter.onItemFocus: ((Int, SportsEvent) -> Unit)?
    get() = callback
    set(value) {
        itemFocusListener = value
        callback = value
    }

/**
 * Same pairing as onItemClick: onItemLongClicked is the field read back and by the listeners.
 */
var GuideRowAdapter.onItemLongClick: ((Int, SportsEvent) -> Unit)?
    get() = onItemLongClicked
    set(value) {
        itemLongClickListener = value
        onItemLongClicked = value
    }

/**
 * Asks the row to wrap around at its ends. The leanback grid in use has no looping, so the row
 * stops at its ends.
 */
@Suppress("UNUSED_PARAMETER")
fun BaseGridView.setLoopable(loopable: Boolean) {
}

/** Aligns the focused item as [app.data.settings.configureAlignment] does for this grid. */
fun BaseGridView.configureAlignment() = app.data.settings.configureAlignment(this)
