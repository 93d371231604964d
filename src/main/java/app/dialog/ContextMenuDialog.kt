/*
 * Shows a titled list of menu entries in a full-screen dialog and reports the chosen entry to
 * onMenuSelected. A ListAdapter turns each ContextMenu into a row and passes clicks back to the
 * dialog. Entries without children run their own action and are reported. Entries with children
 * open a nested ContextMenuDialog whose selections are forwarded up, so a leaf picked at any depth
 * reaches the top-level listener. Items and title should be set before the dialog is shown.
 */
package app.dialog

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diff.DiffCallback
import app.data.settings.inflaterFor
import app.data.settings.viewBinding
import app.main.SelectableViewHolder
import app.menu.model.ContextMenu
import com.welbera.androidiptv.databinding.ContextMenuItemBinding as ChannelItemBinding
import com.welbera.androidiptv.databinding.DialogContextMenuBinding
import com.welbera.dataprovider.models.Menu
import com.qvisiondeluxe.qd.R

class ContextMenuDialog : FullScreenDialogFragment() {

    private val binding by viewBinding(DialogContextMenuBinding::bind)

    /**
     * Read only in onViewCreated, so a value set after the view exists does not change the header.
     */
    var title: String = ""
        set(value) {
            field = value
        }

    /**
     * Lazy and independent of the view, so setMenuItems can fill it before the dialog is shown.
     */
    private val adapter by lazy { ContextMenuAdapter() }

    @JvmField
    var onMenuSelected: ((Menu) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        DialogContextMenuBinding.bind(inflater.inflate(R.layout.dialog_context_menu, container, false)).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            // The parent dialog is not dismissed when a child menu opens; the child is shown in
            // this dialog's child fragment manager.
            adapter.onItemClick = {
                if (it.subMenu.isEmpty()) {
                    it.clickAction?.invoke()
                    onMenuSelected?.invoke(it)
                } else {
                    ContextMenuDialog().apply {
                        setMenuItems(it.subMenu.toMutableList())
                        title = it.menuTitle
                        // The forwarder reads the outer listener when a selection happens, so a
                        // listener assigned later is still used.
                        onMenuSelected = { menu ->
                            this@ContextMenuDialog.onMenuSelected?.invoke(menu)
                        }
                    }.show(childFragmentManager, null)
                }
            }

            titleText.text = title

            (itemList as RecyclerView).apply {
                adapter = this@ContextMenuDialog.adapter

                // On a leanback grid the list uses one column and keeps the focused row at a
                // keyline 40% down the list, even near the first and last items.
                if (this is VerticalGridView) {
                    setNumColumns(1)
                    windowAlignment = BaseGridView.WINDOW_ALIGN_NO_EDGE
                    windowAlignmentOffsetPercent = 40f
                }
            }
        }
    }

    fun setMenuItems(menuItems: List<Menu>) {
        // Entries that are already ContextMenu keep their submenu and action; any other Menu is
        // wrapped using just its id and title.
        submitMenuItems(menuItems.map { it as? ContextMenu ?: ContextMenu(it.menuId, it.menuTitle) }.toMutableList())
    }

    /**
     * ListAdapter diffs the new list against the current one, so only changed rows are rebound.
     */
    fun submitMenuItems(menuItems: List<ContextMenu>) {
        adapter.submitList(menuItems)
    }

    class ContextMenuAdapter :
        ListAdapter<ContextMenu, ContextMenuAdapter.ContextMenuViewHolder>(DiffCallback<ContextMenu>()) {
        @JvmField
        var onItemClick: ((ContextMenu) -> Unit)? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContextMenuViewHolder =
            ContextMenuViewHolder(
                ChannelItemBinding.bind(parent.inflaterFor().inflate(R.layout.context_menu_item, parent, false))
            )

        override fun onBindViewHolder(holder: ContextMenuViewHolder, position: Int) {
            holder.binding.also { binding ->
                with(getItem(position) ?: return) {
                    binding.txtTitle.text = menuTitle
                    // The arrow is tinted with the primary text colour so it matches the title.
                    if (this.subMenu.isNotEmpty()) {
                        binding.imgArrow.visibility = View.VISIBLE
                        ImageViewCompat.setImageTintList(
                            binding.imgArrow,
                            ColorStateList.valueOf(
                                ContextCompat.getColor(binding.root.context, R.color.primary_text)
                            )
                        )
                    } else {
                        // INVISIBLE keeps the arrow's space, so titles line up whether or not a
                        // row has children.
                        binding.imgArrow.visibility = View.INVISIBLE
                    }
                }
            }
        }

        /**
         * Inner so it can reach getItem and onItemClick. The listener is set once per holder and
         * reads the position at click time, so a recycled holder reports the item it currently
         * shows.
         */
        inner class ContextMenuViewHolder(val binding: ChannelItemBinding) : SelectableViewHolder(binding.root) {
            init {
                binding.root.setOnClickListener {
                    getItem(adapterPosition)?.let {
                        onItemClick?.invoke(it)
                    }
                }
            }
        }
    }
}
