/*
 * Handles a click on a search poster by finding the result the holder shows at click time and
 * passing it to the adapter's click callback. The lookup goes through the holder's current adapter
 * position, so a recycled holder reports its present item and not the one it first showed.
 */
package app.search;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welbera.dataprovider.models.SearchResult;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClickListener implements View.OnClickListener {
    public final ConstraintLayout layout;
    public final SearchAdapter adapter;
    public final SearchAdapter.PosterViewHolder holder;

    @Override
    public final void onClick(View view) {
        ConstraintLayout layout = this.layout;
        SearchAdapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        // If any captured reference is null, the handler fails here, before the position lookup
        // runs.
        Intrinsics.checkNotNullParameter(layout, "$this_with");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "this$1");
        // The item lookup may fail for a stale position; a failure counts as no item.
        Object obj;
        try {
            obj = adapter.itemAt(holder.getAdapterPosition());
        } catch (Throwable th) {
            obj = ResultKt.createFailure(th);
        }
        // A Result.Failure marker becomes null, just as a placeholder item does, so the callback
        // below is skipped and never receives a failure.
        SearchResult searchResult = (SearchResult) (obj instanceof Result.Failure ? null : obj);
        if (searchResult != null) {
            // clickCallback is optional; while it is unset, the click is dropped without effect.
            Function1 function1 = adapter.clickCallback;
            if (function1 != null) {
                function1.invoke(searchResult);
            }
        }
    }

    public ClickListener(ConstraintLayout layout, SearchAdapter adapter, SearchAdapter.PosterViewHolder holder) {
        this.layout = layout;
        this.adapter = adapter;
        this.holder = holder;
    }
}
