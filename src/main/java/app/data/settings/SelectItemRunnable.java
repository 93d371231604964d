/*
 * Deferred focus move for a RecyclerView: when run, it looks up the view holder at the captured
 * adapter position and asks that item's view for focus.
 */
package app.data.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import app.data.DataUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SelectItemRunnable implements Runnable {
    public final /* synthetic */ int $position;
    public final /* synthetic */ RecyclerView $this_selectItem;

    public SelectItemRunnable(int i, RecyclerView recyclerView) {
        this.$this_selectItem = recyclerView;
        this.$position = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RecyclerView recyclerView = this.$this_selectItem;
        int i = this.$position;
        Intrinsics.checkNotNullParameter(recyclerView, "$this_selectItem");
        DataUtilsKt.requireValid(recyclerView, "requestFocus : Ext RecyclerView.selectItem()");
        // This returns null when the item at that position is not currently laid out, such as when
        // it is off screen or layout is still pending, and then no focus change happens and no
        // error is raised.
        RecyclerView.ViewHolder viewHolderFindViewHolderForAdapterPosition = recyclerView.findViewHolderForAdapterPosition(i);
        View view = viewHolderFindViewHolderForAdapterPosition != null ? viewHolderFindViewHolderForAdapterPosition.itemView : null;
        if (view != null) {
            view.requestFocus();
        }
    }
}
