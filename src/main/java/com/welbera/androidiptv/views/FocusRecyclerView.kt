/*
 * RecyclerView for D-pad navigation that remembers one selected adapter position and moves focus
 * itself. While it lacks focus it offers only itself as a focus target, and when it gains focus it
 * hands focus on to the item at selectedPosition. Arrow keys go through gotoPosition, which
 * updates the position, focuses the item and scrolls to it. requestChildFocus keeps the position
 * in step with other focus moves, and FocusSavedState keeps it across saves.
 */
package com.welbera.androidiptv.views

import android.content.Context
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.requireValid

class FocusRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {

    /**
     * Adapter position of the item that gets focus; set by key moves, child focus, setSelection
     * and restored state.
     */
    var selectedPosition = 0
    /**
     * When true, moving past the last item goes to position 0; moving before the first never
     * wraps.
     */
    var wrappable = false

    init {
        isFocusable = true
        // Focus entering the list stops at the list first, so onFocusChanged can redirect it.
        descendantFocusability = FOCUS_BEFORE_DESCENDANTS
        isSaveEnabled = true
    }

    override fun addFocusables(
        views: ArrayList<View>?,
        direction: Int,
        focusableMode: Int
    ) {
        // Once focused, the children join the focus search; until then the list counts as a single
        // target, so focus from outside lands on the list itself.
        if(hasFocus()) {
            super.addFocusables(views, direction, focusableMode)
        } else {
            views?.add(this)
        }
    }

    override fun setLayoutManager(layout: LayoutManager?)  = super.setLayoutManager(layout)

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Key releases skip the custom handling; any other action, including repeated key downs,
        // may move the selection.
        if(event != null && event.action == KeyEvent.ACTION_UP) {
           return super.dispatchKeyEvent(event)
        }

        val currentPosition = selectedPosition
        var consumed = false
        // GridLayoutManager extends LinearLayoutManager, so grids are excluded from the linear
        // handling below and a grid key not consumed here goes to the default handling.
        if (layoutManager is GridLayoutManager) {
            val key = event?.keyCode
            val gridLayoutManager = layoutManager as GridLayoutManager
            // Keys that leave the grid at its first or last span are left to the default handling
            val atEdge = if (gridLayoutManager.orientation == LinearLayoutManager.VERTICAL) {
                when (key) {
                    KeyEvent.KEYCODE_DPAD_LEFT ->
                        (currentPosition + 1) % gridLayoutManager.spanCount == 1
                    KeyEvent.KEYCODE_DPAD_RIGHT ->
                        (currentPosition + 1) % gridLayoutManager.spanCount == 0
                    else -> false
                }
            } else {
                when (key) {
                    // In a horizontal grid the span runs down each column, so DOWN on the last row
                    // and UP on the first row are the edges.
                    KeyEvent.KEYCODE_DPAD_DOWN ->
                        (currentPosition + 1) % gridLayoutManager.spanCount == 0
                    KeyEvent.KEYCODE_DPAD_UP ->
                        (currentPosition + 1) % gridLayoutManager.spanCount == 1
                    else -> false
                }
            }
            if (!atEdge) {
                // Vertical grids step by one within a row and by spanCount between rows; with
                // spanCount 4, UP from 6 goes to 2.
                consumed = if (gridLayoutManager.orientation == LinearLayoutManager.VERTICAL) {
                    when (key) {
                        KeyEvent.KEYCODE_DPAD_LEFT ->
                            gotoPosition(selectedPosition - 1)
                        KeyEvent.KEYCODE_DPAD_RIGHT ->
                            gotoPosition(selectedPosition + 1)
                        KeyEvent.KEYCODE_DPAD_UP ->
                            gotoPosition(selectedPosition - gridLayoutManager.spanCount)
                        KeyEvent.KEYCODE_DPAD_DOWN ->
                            gotoPosition(selectedPosition + gridLayoutManager.spanCount)
                        else -> false
                    }
                } else {
                    // Horizontal grids swap the axes: LEFT and RIGHT jump by spanCount, UP and
                    // DOWN step by one.
                    when (key) {
                        KeyEvent.KEYCODE_DPAD_LEFT ->
                            gotoPosition(selectedPosition - gridLayoutManager.spanCount)
                        KeyEvent.KEYCODE_DPAD_RIGHT ->
                            gotoPosition(selectedPosition + gridLayoutManager.spanCount)
                        KeyEvent.KEYCODE_DPAD_UP ->
                            gotoPosition(selectedPosition - 1)
                        KeyEvent.KEYCODE_DPAD_DOWN ->
                            gotoPosition(selectedPosition + 1)
                        else -> false
                    }
                }
            }
            if(consumed) {
                return true
            }
        }

        // Plain linear lists react only to arrows along their orientation; cross-axis keys and
        // rejected moves go to the default handling.
        if(layoutManager is LinearLayoutManager && layoutManager !is GridLayoutManager) {
            val linearLayoutManager = layoutManager as LinearLayoutManager
            if(linearLayoutManager.orientation == LinearLayoutManager.HORIZONTAL) {
                when (event?.keyCode) {
                    KeyEvent.KEYCODE_DPAD_LEFT ->
                        consumed = gotoPosition(selectedPosition - 1)
                    KeyEvent.KEYCODE_DPAD_RIGHT ->
                        consumed = gotoPosition(selectedPosition + 1)
                }
            } else {
                when (event?.keyCode) {
                    KeyEvent.KEYCODE_DPAD_UP ->
                        consumed = gotoPosition(selectedPosition - 1)
                    KeyEvent.KEYCODE_DPAD_DOWN ->
                        consumed = gotoPosition(selectedPosition + 1)
                }
            }
            if (consumed) {
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    fun gotoPosition(gotoPosition: Int) : Boolean {

        // Only overflow wraps: with 10 items and wrappable set, 10 becomes 0, while -1 stays -1
        // and is rejected below.
        val goto = if(wrappable && gotoPosition >= (adapter?.itemCount ?: 0))
            0
        else
            gotoPosition

        // With no adapter the count is 0, so every target is rejected and the key falls through to
        // the default handling.
        if(goto >= (adapter?.itemCount ?: 0) || goto <= -1 )
            return false
        selectedPosition = goto
        // The view holder is null when the item is not laid out; focus is then skipped, but the
        // scroll still runs.
        val viewHolder = findViewHolderForAdapterPosition(selectedPosition)
        val view: View? = viewHolder?.itemView
        requireValid("requestFocus : FocusRecyclerview gotoPosition")
        view?.requestFocus()
        // Horizontal lists keep the selected item centered
        val offset = if((layoutManager as LinearLayoutManager).orientation == RecyclerView.HORIZONTAL)
            (width - (view?.width ?: 0)) / 2
        else
            0
        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(selectedPosition, offset)
        // Example for the centering offset: list width 1000 and item width 200 give 400; vertical
        // lists use 0, aligning the item with the list's start.
        return true
    }

    override fun onFocusChanged(
        gainFocus: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        // Passes focus on to the remembered item, so returning to the list restores the last
        // selection.
        if(gainFocus) {
            requireValid("requestFocus : FocusRecyclerview onFocusChanged")
            val viewHolder = findViewHolderForAdapterPosition(selectedPosition)
            val view: View? = viewHolder?.itemView
            view?.requestFocus()
        }
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
    }

    override fun requestChildFocus(child: View, focused: View) {
        super.requestChildFocus(child, focused)
        // Keeps selectedPosition in step when focus reaches an item by a route other than
        // gotoPosition, such as the default key handling.
        selectedPosition = getChildAdapterPosition(child)
    }

    override fun onSaveInstanceState(): Parcelable {
        val parentState = super.onSaveInstanceState()
        val customState = FocusSavedState(parentState as RecyclerView.SavedState?)
        customState.position = selectedPosition
        return customState
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Any state not written by onSaveInstanceState resets the selection to 0.
        val customState = state as? FocusSavedState
        selectedPosition = customState?.position ?: 0
        super.onRestoreInstanceState(customState?.superState)
    }

    fun setSelection(position: Int) {
        // Moves the selection and the scroll without requesting focus; the item gets focus when
        // the list next gains it.
        selectedPosition = position
        scrollToPosition(position)
    }

    class FocusSavedState : BaseSavedState {
        var position: Int = 0

        constructor(superState: RecyclerView.SavedState?) : super(superState)

        /**
         * Reads the parent's fields first, then position, in the order writeToParcel writes them.
         */
        internal constructor(parcel: Parcel?) : super(parcel, FocusSavedState::class.java.classLoader) {
            position = parcel?.readInt() ?: 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(position);
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FocusSavedState> = object : Parcelable.Creator<FocusSavedState> {
                override fun createFromParcel(`in`: Parcel): FocusSavedState {
                    return  FocusSavedState(`in`)
                }

                override fun newArray(size: Int): Array<FocusSavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
