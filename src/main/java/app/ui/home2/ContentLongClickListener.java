/*
 * Routes long presses from rows of four list adapters to a long-press or click callback on the
 * matching adapter. Each instance holds the adapter, a per-row object and an integer kind, where
 * the per-row object is either a view holder or the row's model. onLongClick casts owner and
 * payload to the types its branch expects and passes the row's item to the adapter's function
 * field if one is set. Kinds 0, 1 and 2 serve the home, recording and episode adapters, and any
 * other value falls through to the category adapter.
 */
package app.ui.home2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welbera.dataprovider.models.Category;
import com.welbera.dataprovider.models.Episode;
import com.welbera.recording.db.Recording;

import app.episodes.EpisodeAdapter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.parental.CategoryAdapter;

import app.recordings2.RecordingAdapter;

import kotlin.jvm.internal.Intrinsics;

// Long-click listener shared by several adapters; kind selects which one it serves.
public final class ContentLongClickListener implements View.OnLongClickListener {
    /**
     * Fixed at construction. owner and payload must have the types the chosen branch casts to, or
     * onLongClick fails with ClassCastException.
     */
    public final int kind;
    public final RecyclerView.Adapter owner;
    /**
     * Kind 0 and the default branch take a view holder and read the item from it at press time.
     * Kinds 1 and 2 take the item itself, captured when the listener was made.
     */
    public final Object payload;

    public ContentLongClickListener(RecyclerView.Adapter owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                HomeAdapter homeAdapter = (HomeAdapter) this.owner;
                HomeAdapter.PosterViewHolder posterHolder = (HomeAdapter.PosterViewHolder) this.payload;
                Intrinsics.checkNotNullParameter(homeAdapter, "this$0");
                Intrinsics.checkNotNullParameter(posterHolder, "this$1");
                // The item is looked up by the holder's current position when the press happens
                // rather than captured, so a holder reused for another row reports that row. peek
                // reads the item without prompting the pager to load, and a null result skips the
                // callback.
                Object item = homeAdapter.peek(posterHolder.getBindingAdapterPosition());
                if (item != null) {
                    Function2 function2 = homeAdapter.onItemLongClicked;
                    if (function2 != null) {
                        function2.invoke(Integer.valueOf(posterHolder.getBindingAdapterPosition()), item);
                    }
                }
                // Every branch returns true, so the press counts as handled even when no callback
                // is registered.
                return true;
            case 1:
                RecordingAdapter recordingAdapter = (RecordingAdapter) this.owner;
                Recording recording = (Recording) this.payload;
                int recordingViewType = RecordingAdapter.RecordingViewHolder.DEFAULT_VIEW_TYPE;
                Intrinsics.checkNotNullParameter(recordingAdapter, "this$0");
                Intrinsics.checkNotNullParameter(recording, "$item");
                Function1 function1 = recordingAdapter.onItemLongClickListener;
                if (function1 != null) {
                    function1.invoke(recording);
                }
                return true;
            case 2:
                EpisodeAdapter episodeAdapter = (EpisodeAdapter) this.owner;
                Episode episode = (Episode) this.payload;
                int episodeDefault = EpisodeAdapter.EpisodeViewHolder.defaultValue;
                Intrinsics.checkNotNullParameter(episodeAdapter, "this$0");
                Intrinsics.checkNotNullParameter(episode, "$episode");
                Function1 function12 = episodeAdapter.longClickCallback;
                if (function12 != null) {
                    function12.invoke(episode);
                }
                return true;
            default:
                CategoryAdapter categoryAdapter = (CategoryAdapter) this.owner;
                CategoryAdapter.CategoryViewHolder categoryHolder = (CategoryAdapter.CategoryViewHolder) this.payload;
                int categoryViewType = CategoryAdapter.CategoryViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(categoryAdapter, "this$0");
                Intrinsics.checkNotNullParameter(categoryHolder, "this$1");
                // Reads the category at the holder's current position in the adapter's submitted
                // list and hands it to categoryClickListener.
                Category category = (Category) categoryAdapter.getCurrentList().get(categoryHolder.getBindingAdapterPosition());
                if (category != null) {
                    Function1 function13 = categoryAdapter.categoryClickListener;
                    if (function13 != null) {
                        function13.invoke(category);
                    }
                }
                return true;
        }
    }
}
