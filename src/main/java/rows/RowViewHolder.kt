package rows

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CarouselItemBinding
import app.ui.home2.HomeAdapter

/**
 * One row of the home screen: its title above a horizontal list of the row's items, which a
 * [HomeAdapter] pages.
 */
class RowViewHolder(val binding: CarouselItemBinding) : RecyclerView.ViewHolder(binding.rootView) {

    /**
     * This placeholder is shown until show() is first called.
     */
    private var itemsAdapter = HomeAdapter()

    init {
        (binding.posterView as RecyclerView).apply {
            // A layout manager set in the layout is kept; a horizontal one is added only when none
            // is set.
            if (layoutManager == null) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
            adapter = itemsAdapter
        }
    }

    /** Shows the items of the row this holder is bound to (a recycled holder drops the old row's). */
    fun show(items: HomeAdapter) {
        // Setting the same adapter again would make the list drop and rebind all its item views.
        if (items === itemsAdapter) return
        itemsAdapter = items
        (binding.posterView as RecyclerView).adapter = items
    }

    /**
     * These forward to whichever adapter is current, so after show() they read and write the new
     * row's adapter.
     */
    var onItemFocused: ((Int, Any) -> Unit)?
        get() = itemsAdapter.onItemFocused
        set(value) {
            itemsAdapter.onItemFocused = value
        }

    var onItemClicked: ((Int, Any) -> Unit)?
        get() = itemsAdapter.onItemClicked
        set(value) {
            itemsAdapter.onItemClicked = value
        }

    /** The number of items of the row loaded so far. */
    val itemCount: Int
        get() = itemsAdapter.itemCount

    /**
     * peek does not trigger a page load, so this is null for an item that is not loaded yet.
     */
    fun getItem(position: Int): Any? = itemsAdapter.peek(position)

    fun notifyDataSetChanged() {
        itemsAdapter.notifyDataSetChanged()
    }
}
