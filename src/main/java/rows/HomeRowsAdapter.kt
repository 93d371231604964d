package rows

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.CarouselItemBinding
import app.diff.DiffCallback
import app.menu.model.Row
import app.ui.home2.HomeAdapter
import com.qvisiondeluxe.qd.R

/**
 * The rows of the home screen. Each [Row] is shown by a [RowViewHolder]; its type is the height
 * of the row's items in pixels. Each row's items are kept by row id in their own [HomeAdapter],
 * which the holder bound to that row shows, so a row gets its items whether or not it is laid out.
 */
class HomeRowsAdapter : ListAdapter<Any, RowViewHolder>(DiffCallback<Any>()) {

    var onItemFocused: ((Int, Any) -> Unit)? = null
    var onItemClicked: ((Int, Any) -> Unit)? = null

    private var recyclerView: RecyclerView? = null

    /**
     * Keyed by row id, not by position, so a row keeps its adapter when rows move and a recycled
     * holder picks up the right one.
     */
    private val rowItems = hashMapOf<Int, HomeAdapter>()

    /** The items of the row with this id. */
    fun itemsOf(id: Int): HomeAdapter = rowItems.getOrPut(id) {
        // The callbacks are copied when the adapter is made, so setting onItemFocused or
        // onItemClicked later does not reach adapters that already exist.
        HomeAdapter().also {
            it.onItemFocused = onItemFocused
            it.onItemClicked = onItemClicked
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /** The holder of the row at position, or null when that row is not laid out. */
    fun findViewHolderForAdapterPosition(position: Int): RecyclerView.ViewHolder? =
        recyclerView?.findViewHolderForAdapterPosition(position)

    /**
     * The row's item height is its view type, so rows of different heights never share a holder;
     * anything not a Row gets type 0.
     */
    override fun getItemViewType(position: Int): Int = (getItem(position) as? Row)?.type ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_item, parent, false)
        val binding = CarouselItemBinding(
            view as LinearLayout,
            view.findViewById(R.id.row_content),
            view.findViewById<TextView>(R.id.txt_row_title),
            3
        )
        // Like itemsOf, this copies the callbacks as they are now.
        return RowViewHolder(binding).also {
            it.onItemFocused = onItemFocused
            it.onItemClicked = onItemClicked
        }
    }

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        // A non-Row item binds nothing and keeps the holder's previous content.
        val row = getItem(position) as? Row ?: return
        holder.show(itemsOf(row.id))
        (holder.binding.movieTitleView as TextView).text = row.title
        // A type of 0 or less keeps the height the layout gives.
        if (row.type > 0) {
            holder.binding.posterView.layoutParams.height = row.type
        }
    }
}
