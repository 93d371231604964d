package app.ui.search

import androidx.leanback.widget.HorizontalGridView
import com.welbera.androidiptv.views.SearchView

/*
 * The setter forms the search screen calls its views with.
 */

fun SearchView.setCheckPermissionListener(listener: () -> Boolean) {
    // These forms let callers use a set-method call where the view exposes a property.
    checkPermissionListener = listener
}

fun SearchView.setOnTextChanged(listener: (String) -> Unit) {
    onTextChanged = listener
}

fun SearchView.setFocusListener(listener: (hasFocus: Boolean) -> Unit) {
    focusListener = listener
}

/** Asks for the permissions under the request code that onRequestPermissionsResult handles. */
fun SearchFragment.requestPermissions(permissions: Array<String>) =
    requestPermissions(permissions, SearchFragment.REQUEST_CODE)

/**
 * Whether the grid wraps from its last item to its first. A leanback grid stops at its ends, which
 * is the only form the search screen asks for (false); there is nothing to switch.
 */
@Suppress("UNUSED_PARAMETER")
fun HorizontalGridView.setLoopable(loopable: Boolean) {
}
