/*
 * Each File in the submitted list becomes one TextView row that shows the file's name, and a click
 * on a row hands that row's File to onFileSelected. FileDiff lets submitList rebind only the rows
 * whose entries changed.
 */
package ui.filepicker

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.io.File

/**
 * Lists folders by name; clicking one reports it to onFileSelected.
 */
open class FileAdapter : ListAdapter<File, FileAdapter.FileViewHolder>(FileDiff) {
    var onFileSelected: ((File) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        val view = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Focusable as well as clickable, so a row can be selected with a key press as well as
            // a touch.
            isFocusable = true
            isClickable = true
        }
        return FileViewHolder(view)
    }

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        holder.name.text = getItem(position).name
    }

    inner class FileViewHolder(val name: TextView) : RecyclerView.ViewHolder(name) {
        init {
            // The file is read at click time, so it matches the list as it is now.
            name.setOnClickListener {
                // While a row is being removed or its update is pending, bindingAdapterPosition is
                // NO_POSITION. A click in that state reports nothing instead of reading a stale
                // index.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onFileSelected?.invoke(getItem(position))
                }
            }
        }
    }

    private object FileDiff : DiffUtil.ItemCallback<File>() {
        /**
         * Two entries are the same row when their path strings are equal.
         */
        override fun areItemsTheSame(oldItem: File, newItem: File) = oldItem.path == newItem.path

        override fun areContentsTheSame(oldItem: File, newItem: File) = oldItem == newItem
    }
}
