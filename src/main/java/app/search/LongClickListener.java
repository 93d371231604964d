/*
 * Handles a long press on a search poster, finding the holder's current result in the same way as
 * the click and focus listeners, with a failed lookup counted as no item.
 */
package app.search;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welbera.dataprovider.models.SearchResult;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class LongClickListener implements View.OnLongClickListener {
    public final ConstraintLayout layout;
    public final SearchAdapter adapter;
    public final SearchAdapter.PosterViewHolder holder;

    @Override
    public final boolean onLongClick(View view) {
        ConstraintLayout layout = this.layout;
        SearchAdapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        // If any captured reference is null, the handler fails here, before the lookup.
        Intrinsics.checkNotNullParameter(layout, "$this_with");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "this$1");
        Object obj;
        try {
            obj = adapter.itemAt(holder.getAdapterPosition());
        } catch (Throwable th) {
            obj = ResultKt.createFailure(th);
        }
        SearchResult searchResult = (SearchResult) (obj instanceof Result.Failure ? null : obj);
        // Returning true tells the view system that the long press was consumed, so no ordinary
        // click is performed when the press is released.
        return true;
    }

    public LongClickListener(ConstraintLayout layout, SearchAdapter adapter, SearchAdapter.PosterViewHolder holder) {
        this.layout = layout;
        this.adapter = adapter;
        this.holder = holder;
    }
}
