package adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.data.settings.inflaterFor
import app.diff.DiffCallback
import com.qvisiondeluxe.qd.R

/**
 * A list of titled rows (row_item), each showing the child adapter of its row id. Child adapters
 * are made once per id by [createAdapter] and reused after that; the rows share one view pool.
 * Subclasses bind the rows. The same design as app.ui.theme.SectionAdapter, under the names the
 * sports guide uses.
 */
abstract class RowsAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(DiffCallback<Any>()) {

    private val rowAdapters = HashMap<Int, RecyclerView.Adapter<*>>()

    /** Shared by the rows' lists, so they reuse each other's item views. */
    val recycledViewPool = RecyclerView.RecycledViewPool()

    abstract fun createAdapter(): RecyclerView.Adapter<*>

    fun getRowAdapter(id: Int): RecyclerView.Adapter<*> = rowAdapters.getOrPut(id) { createAdapter() }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(RowBinding.bind(parent.inflaterFor().inflate(R.layout.row_item, parent, false)))

    class ViewHolder(val binding: RowBinding) : RecyclerView.ViewHolder(binding.root)

    /** The views of row_item: the row title and the row's list. */
    class RowBinding(val root: View, val movieTitleView: TextView, val posterView: View) {
        companion object {
            fun bind(view: View) = RowBinding(
                view,
                ViewCompat.requireViewById(view, R.id.txt_row_title),
                ViewCompat.requireViewById(view, R.id.row_content)
            )
        }
    }
}
