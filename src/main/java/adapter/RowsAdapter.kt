package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diff.DiffCallback
import com.qvisiondeluxe.qd.R

/**
 * A list of titled rows, each showing its own inner adapter. The inner adapter of a row is made
 * by [createAdapter] the first time the row's id is asked for, and kept for that id after that.
 */
abstract class RowsAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(DiffCallback<Any>()) {

    /**
     * Keyed by row id, so a row bound again after scrolling gets the same inner adapter and keeps
     * its items. Entries are never removed.
     */
    private val rowAdapters = HashMap<Int, RecyclerView.Adapter<*>>()

    /** One pool for the item views of all rows. */
    val recycledViewPool by lazy { RecyclerView.RecycledViewPool() }

    /**
     * Called only from getRowAdapter, at most once per row id.
     */
    abstract fun createAdapter(): RecyclerView.Adapter<*>

    /** The inner adapter of the row with the given id. */
    fun getRowAdapter(rowId: Int): RecyclerView.Adapter<*> = rowAdapters.getOrPut(rowId) { createAdapter() }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(RowBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.row_item, parent, false)))

    /** The views of row_item: the row's title and the list of its items. */
    class RowBinding(val root: View, val movieTitleView: TextView, val posterView: View) {
        companion object {
            /**
             * requireViewById throws if row_item lacks either view, so a broken layout fails when
             * the row is created, not when it is bound.
             */
            fun bind(view: View) = RowBinding(
                view,
                ViewCompat.requireViewById<TextView>(view, R.id.txt_row_title),
                ViewCompat.requireViewById<View>(view, R.id.row_content)
            )
        }
    }

    inner class ViewHolder(val binding: RowBinding) : RecyclerView.ViewHolder(binding.root)
}
