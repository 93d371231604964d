/*
 * Lets touch users drag favorites around the grid through ItemTouchHelper. Each onMove step
 * reorders the adapter list at once, and onSelectedChanged enlarges and fades the dragged item.
 * clearView restores the item's look and calls FavoritesFragment.finishReorder, so every drag that
 * ends saves the order and leaves reorder mode.
 */
package app.ui.home;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReorderCallback extends ItemTouchHelper.Callback {
    public final FavoritesFragment fragment;

    public ReorderCallback(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Items move in all four directions, as in the grid's reorder mode, and are never swiped away.
     */
    @Override
    public final int getMovementFlags(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public final void clearView(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setScaleY(1.0f);
        viewHolder.itemView.setAlpha(1.0f);
        FavoritesFragment.finishReorder(this.fragment);
    }

    /**
     * Swipe flags are zero in getMovementFlags, so nothing is done on swipe.
     */
    @Override
    public final void onSwiped(@NotNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    /**
     * Returning true accepts every step. Positions are read fresh at each step, so a long drag
     * becomes a chain of single moves.
     */
    @Override
    public final boolean onMove(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder, @NotNull RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getBindingAdapterPosition();
        int toPosition = target.getBindingAdapterPosition();
        this.fragment.adapter.moveItem(fromPosition, toPosition);
        this.fragment.adapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public final void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        // 2 is the drag state
        if (actionState == 2) {
            // Only the drag state changes the item's look; the scale and alpha set here are reset
            // in clearView.
            if ((viewHolder != null ? viewHolder.itemView : null) != null) {
                viewHolder.itemView.setScaleY(1.3f);
            }
            if ((viewHolder != null ? viewHolder.itemView : null) != null) {
                viewHolder.itemView.setAlpha(0.7f);
            }
        }
    }
}
