package app.ui.favorites;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.files.FileAdapter;
import app.movies.MovieAdapter;
import app.movies.MoviePosterAdapter;
import app.search.SearchAdapter;
import app.series.SeriesAdapter;

import com.welbera.dataprovider.models.FavoriteWithData;
import com.welbera.dataprovider.models.MovieResult;
import com.welbera.dataprovider.models.SearchResult;
import com.welbera.dataprovider.models.SeriesResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.io.File;

/**
 * Long click handler shared by several adapters; {@code kind} selects which one.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final Object target;

    /**
     * Every branch returns true, so the long press is always consumed even when no callback runs.
     */
    @Override
    public boolean onLongClick(View v) {
        // A long press on a detached holder has no position and is consumed without a callback.
        if (target instanceof RecyclerView.ViewHolder && ((RecyclerView.ViewHolder) target).getBindingAdapterPosition() == RecyclerView.NO_POSITION) return true;
        if (kind == 1 && owner instanceof MoviePosterAdapter) return ((MoviePosterAdapter) owner).longClick((RecyclerView.ViewHolder) target);
        switch (kind) {
            case 0: {
                FavoritesAdapter adapter = (FavoritesAdapter) owner;
                FavoritesAdapter.FavoriteViewHolder holder = (FavoritesAdapter.FavoriteViewHolder) target;
                FavoriteWithData item = adapter.items.get(holder.getBindingAdapterPosition());

                Function1<? super FavoriteWithData, Unit> callback = adapter.onItemLongPressed;
                if (callback != null) {
                    callback.invoke(item);
                }

                return true;
            }
            case 1: {
                MovieAdapter adapter = (MovieAdapter) owner;
                MovieAdapter.MovieViewHolder holder = (MovieAdapter.MovieViewHolder) target;
                MovieResult result = adapter.getItem(holder.getBindingAdapterPosition());
                if (result != null) {
                    Function1 callback = adapter.onItemLongPressed;
                    if (callback != null) {
                        callback.invoke(result);
                    }
                }
                return true;
            }
            case 2: {
                SearchAdapter adapter = (SearchAdapter) owner;
                SearchAdapter.SearchViewHolder holder = (SearchAdapter.SearchViewHolder) target;
                // The item is read, but search results have no long press action.
                SearchResult result = adapter.peek(holder.getBindingAdapterPosition());
                return true;
            }
            case 3: {
                SeriesAdapter adapter = (SeriesAdapter) owner;
                SeriesAdapter.SeriesViewHolder holder = (SeriesAdapter.SeriesViewHolder) target;
                SeriesResult result = (SeriesResult) adapter.peek(holder.getBindingAdapterPosition());
                if (result != null) {
                    Function1 callback = adapter.onSeriesLongClick;
                    if (callback != null) {
                        callback.invoke(result);
                    }
                }
                return true;
            }
            // Any kind other than 0 to 3 lands here; the file branch consumes the press without
            // doing anything.
            default: {
                FileAdapter adapter = (FileAdapter) owner;
                File file = (File) target;
                return true;
            }
        }
    }

    /**
     * Initialize handler.
     * @param adapter The adapter which owns the view.
     * @param target The view holder or item bound to the view.
     * @param kind Selects the adapter whose items this handler reacts to.
     */
    public ItemLongClickListener(RecyclerView.Adapter adapter, Object target, int kind) {
        this.kind = kind;
        this.owner = adapter;
        this.target = target;
    }
}
