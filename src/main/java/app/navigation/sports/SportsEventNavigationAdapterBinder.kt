/*
 * Binds each titled Row to a horizontal strip of sports events. createAdapter builds the inner
 * GuideRowAdapter and hands it the current focus, click and long-click callbacks. onBindViewHolder
 * sets the row title, attaches the row's adapter and shares one recycled view pool across all
 * rows. The callbacks are read only when an inner adapter is created, so assigning them afterwards
 * does not reach adapters that already exist.
 */
package app.navigation.sports

import adapter.RowsAdapter
import android.view.ViewGroup
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.HorizontalGridView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.settings.configureAlignment
import app.menu.model.Row
import com.welbera.dataprovider.models.SportsEvent

class SportsEventNavigationAdapterBinder : RowsAdapter() {

    override fun createAdapter(): RecyclerView.Adapter<*> {
        val innerAdapter = GuideRowAdapter()
        innerAdapter.onItemClick = onItemClick
        innerAdapter.onItemFocus = onItemFocus
        innerAdapter.onItemLongClick = onItemLongClick
        return innerAdapter
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        with(viewHolder as RowsAdapter.ViewHolder) {
            // Items that are not a Row are skipped, leaving the holder unbound.
            val row = getItem(position) as? Row
            row?.let {
                binding.movieTitleView.text = row.title
                val innerAdapter = getRowAdapter(row.id)
                (binding.posterView as RecyclerView).apply {
                    setRecycledViewPool(recycledViewPool)
                    // A plain RecyclerView needs a horizontal layout manager here. A
                    // HorizontalGridView already lays out horizontally.
                    if (this !is HorizontalGridView) {
                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    }
                    adapter = innerAdapter
                    // Grid rows wrap their height and loop their items. They keep the focused item
                    // at 17 percent of the width from the start, instead of snapping it to either
                    // edge.
                    if (this is HorizontalGridView) {
                        setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        setLoopable(true)
                        configureAlignment()
                        setWindowAlignment(BaseGridView.WINDOW_ALIGN_NO_EDGE)
                        setWindowAlignmentOffsetPercent(17f)
                        setWindowAlignmentPreferKeyLineOverLowEdge(true)
                    }
                }
            }
        }
    }

    /**
     * Copied into each inner adapter at creation; null means that event has no handler.
     */
    var onItemFocus: ((Int, SportsEvent) -> Unit)? = null
    var onItemClick: ((Int, SportsEvent) -> Unit)? = null
    var onItemLongClick: ((Int, SportsEvent) -> Unit)? = null
}
