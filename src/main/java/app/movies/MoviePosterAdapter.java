/*
 * Pages MovieResult items into a RecyclerView grid of poster cards, loading each poster with Coil
 * and showing a status icon only for watched movies. Each view holder attaches focus, click and
 * long-click listeners once, when it is created. The adapter's focus, click and longClick methods
 * look up the holder's current item through movieAt and pass it to the matching optional callback
 * field. A holder with no adapter position, or a slot whose page has not loaded, produces no
 * callback.
 */
package app.movies;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import coil.Coil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import app.binding.OnDemandItemBinding;
import app.diff.DiffCallback;
import app.dialog.ClickHandler;
import kotlin.jvm.functions.Function1;
import coil.ImageLoader;
import coil.request.ImageRequest;
import kotlin.Unit;
import app.main.SelectableViewHolder;
import androidx.paging.PagingDataAdapter;
import app.ui.favorites.ItemFocusListener;
import app.ui.favorites.ItemLongClickListener;

import com.welbera.androidiptv.views.IconView;
import com.welbera.dataprovider.models.MovieResult;
import com.qvisiondeluxe.qd.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MoviePosterAdapter extends PagingDataAdapter {
    /**
     * Optional; click does nothing while this is null.
     */
    @Nullable
    public Function1<? super MovieResult, Unit> onMovieClick;
    /**
     * Called only when a card gains focus, never when it loses focus.
     */
    @Nullable
    public Function1<? super MovieResult, Unit> onMovieFocus;
    @Nullable
    public Function1<? super MovieResult, Unit> onMovieLongClick;

    /**
     * The listeners capture the holder rather than a position, so they stay correct after the
     * holder is rebound to another item.
     */
    public final class MovieViewHolder extends SelectableViewHolder {

        @NotNull
        public final OnDemandItemBinding binding;
        /**
         * onCreateViewHolder ignores viewType and always builds this holder.
         */
        public static final int VIEW_TYPE = 0;

        public MovieViewHolder(@NotNull OnDemandItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnFocusChangeListener(new ItemFocusListener(1, this, MoviePosterAdapter.this));
            binding.getRoot().setOnClickListener(new ClickHandler(4, MoviePosterAdapter.this, this));
            binding.getRoot().setOnLongClickListener(new ItemLongClickListener(MoviePosterAdapter.this, this, 1));
        }
    }

    /**
     * The shared listeners' movie kinds (ClickHandler 4, ItemFocusListener 1, ItemLongClickListener 1)
     * are written for MovieAdapter; for this paged grid they come here and call this adapter's callbacks.
     */
    private MovieResult movieAt(RecyclerView.ViewHolder holder) {
        // The position is NO_POSITION while the holder is being removed or the data has changed
        // but not been laid out yet; getItem also returns null for a placeholder slot, so callers
        // must accept null.
        int position = holder.getBindingAdapterPosition();
        return position == RecyclerView.NO_POSITION ? null : (MovieResult) getItem(position);
    }

    public final void click(RecyclerView.ViewHolder holder) {
        MovieResult movie = movieAt(holder);
        if (movie != null && onMovieClick != null) onMovieClick.invoke(movie);
    }

    public final void focus(android.view.View view, boolean hasFocus, RecyclerView.ViewHolder holder) {
        MovieResult movie = movieAt(holder);
        // Placeholder or detached cards neither scale nor report focus.
        if (movie == null) return;
        // A focused card grows to 105%, so a 200 px wide poster shows as 210 px; losing focus
        // returns it to 1.0.
        view.setScaleX(hasFocus ? 1.05f : 1.0f);
        view.setScaleY(hasFocus ? 1.05f : 1.0f);
        if (hasFocus && onMovieFocus != null) onMovieFocus.invoke(movie);
    }

    public final boolean longClick(RecyclerView.ViewHolder holder) {
        MovieResult movie = movieAt(holder);
        if (movie != null && onMovieLongClick != null) onMovieLongClick.invoke(movie);
        // Returns true even when there is no item or callback, so the long press is always
        // consumed and no plain click follows it.
        return true;
    }

    public MoviePosterAdapter() {
        super(new DiffCallback<>());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MovieViewHolder viewHolder = (MovieViewHolder) holder;
        MovieResult movieResult = (MovieResult) getItem(position);
        OnDemandItemBinding binding = viewHolder.binding;
        // getItem returns null for a slot whose page has not loaded yet; such slots take the
        // placeholder path below.
        if (movieResult != null) {
            ImageView imageView = (ImageView) binding.poster;
            String poster = movieResult.getPoster();
            ImageLoader loader = Coil.imageLoader(imageView.getContext());
            Context context = imageView.getContext();
            ImageRequest.Builder builder = new ImageRequest.Builder(context);
            builder.data(poster);
            builder.target(imageView);
            // Placeholder and error use the same drawable, so a slow, failed or missing poster URL
            // all show the default art.
            builder.placeholder(R.drawable.vertical_poster);
            builder.error(R.drawable.vertical_poster);
            // Decodes at 200x300, a 2:3 portrait size, instead of the view's measured size.
            builder.size(200, 300);
            loader.enqueue(builder.build());
            IconView iconView = (IconView) binding.status;
            // 0 is View.VISIBLE and 8 is View.GONE; only an exact "watched" status shows the icon,
            // and Objects.equals accepts a null status.
            iconView.setVisibility(Objects.equals(movieResult.getStatus(), "watched") ? 0 : 8);
            return;
        }
        // No item yet: show the placeholder poster.
        ImageView imageView2 = (ImageView) binding.poster;
        Context context = imageView2.getContext();
        ImageLoader loader = Coil.imageLoader(context);
        Integer placeholder = R.drawable.vertical_poster;
        Context context2 = imageView2.getContext();
        ImageRequest.Builder builder = new ImageRequest.Builder(context2);
        // The drawable resource id is passed as data, so it goes through the same Coil pipeline
        // and size as a real poster.
        builder.data(placeholder);
        builder.target(imageView2);
        builder.size(200, 300);
        loader.enqueue(builder.build());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        return new MovieViewHolder(OnDemandItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }
}
