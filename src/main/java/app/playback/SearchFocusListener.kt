/*
 * Routes focus for a search view: kind 0 sends incoming focus to the search text box, or to the
 * fallback view, while other kinds open the keyboard on focus and reset the search on loss. The
 * shared focusFromSearch flag links the two kinds.
 */
package app.playback

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.data.requireValid
import com.welbera.androidiptv.views.CustomEditText
import com.welbera.androidiptv.views.SearchView
import com.welbera.androidiptv.views.binding
import com.welbera.androidiptv.views.txtSearch

/**
 * This encapsulates the handling of focus change to editText of search box.
 */
class SearchFocusListener(
    val searchView: SearchView,
    val kind: Int,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when(kind) {
            0 -> {
                if (hasFocus) {
                    // The flag is set when the text box gains focus, so focus coming back from it
                    // goes to the fallback view instead of looping back.
                    if (!searchView.focusFromSearch) {
                        searchView.binding.txtSearch.requestFocus()
                    }
                    else {
                        searchView.focusFromSearch = false
                        searchView.fallbackView.requestFocus()
                    }
                }
            }

            else -> {
                if (hasFocus) {
                    searchView.focusFromSearch = true

                    val context = searchView.context
                    val editText = searchView.binding.txtSearch as CustomEditText
                    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(editText, 0)

                    requireValid(context, "requestFocus : Ext editText.selectItem()")
                    editText.requestFocus()
                    // Puts the caret after any existing text, or at 0 when the text is null.
                    editText.setSelection(editText.text?.length ?: 0)
                }
                else {
                    searchView.resetSearch()
                }

                // Both gaining and losing focus are reported.
                searchView.onFocusChanged?.invoke(hasFocus)
            }

        }
    }
}
