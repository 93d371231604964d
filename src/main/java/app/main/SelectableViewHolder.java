/*
 * Base holder that sets the item_selector drawable as the background of each subclass's root view
 * at construction.
 */
package app.main;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.qvisiondeluxe.qd.R;

import org.jetbrains.annotations.NotNull;

public abstract class SelectableViewHolder extends RecyclerView.ViewHolder {
    public SelectableViewHolder(@NotNull ViewGroup view) {
        super(view);

        view.setBackgroundResource(R.drawable.item_selector);
    }
}
