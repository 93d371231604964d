/*
 * Shows movie posters in a RecyclerView, with list changes diffed by DiffCallback. Each holder
 * attaches its focus, click and long-press listeners once, in its constructor; each bind only
 * starts a Coil request that loads the movie's stream icon into the holder's poster view. The
 * three public callback fields are nullable and are assigned from outside after the adapter is
 * built.
 */
package app.movies;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.ListAdapter;

import app.binding.OnDemandItemBinding;
import app.dialog.ClickHandler;
import app.diff.DiffCallback;
import app.main.SelectableViewHolder;
import app.ui.favorites.ItemFocusListener;
import app.ui.favorites.ItemLongClickListener;

import com.qvisiondeluxe.qd.R;
import com.welbera.dataprovider.models.MovieResult;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * List of movie posters. The listeners are set once per holder and look the movie up at the
 * holder's position: click is ClickHandler kind 4, focus ItemFocusListener kind 1, long press
 * ItemLongClickListener kind 1.
 */
public final class MovieAdapter extends ListAdapter<MovieResult, MovieAdapter.MovieViewHolder> {
    @Nullable
    public Function1<? super MovieResult, Unit> onMovieClick;
    @Nullable
    public Function1<? super MovieResult, Unit> onItemFocused;
    @Nullable
    public Function1<? super MovieResult, Unit> onItemLongPressed;

    public MovieAdapter() {
        super(new DiffCallback<>());
    }

    /**
     * ListAdapter's getItem is protected; this override makes it public so code outside the
     * adapter can read the item at a position.
     */
    @Override
    public final MovieResult getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public final void onBindViewHolder(@NotNull MovieViewHolder holder, int position) {
        MovieResult movie = getItem(position);
        // A null item skips the bind, so a recycled holder keeps showing the poster it last had.
        if (movie == null) return;
        ImageView imageView = (ImageView) holder.binding.poster;
        Context context = imageView.getContext();
        ImageLoader loader = Coil.imageLoader(context);
        ImageRequest.Builder builder = new ImageRequest.Builder(context);
        builder.data(movie.getStreamIcon());
        builder.target(imageView);
        // Placeholder and error are the same vertical poster drawable, so a missing or failing
        // icon URL still leaves a poster-shaped image.
        builder.placeholder(R.drawable.vertical_poster);
        builder.error(R.drawable.vertical_poster);
        // The image is decoded at 200×300 px, a 2:3 portrait size, rather than at the view's
        // measured size.
        builder.size(200, 300);
        loader.enqueue(builder.build());
    }

    @Override
    @NotNull
    public final MovieViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new MovieViewHolder(OnDemandItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    public final class MovieViewHolder extends SelectableViewHolder {
        /**
         * This is the only view type: onCreateViewHolder ignores viewType and always builds this
         * holder.
         */
        public static final int VIEW_TYPE = 0;
        @NotNull
        public final OnDemandItemBinding binding;

        public MovieViewHolder(@NotNull OnDemandItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listeners are built here rather than in onBindViewHolder, so rebinding creates
            // no new listeners. Each one gets the adapter and this holder, which lets it find the
            // item at the holder's current position when it fires.
            binding.getRoot().setOnFocusChangeListener(new ItemFocusListener(1, this, MovieAdapter.this));
            binding.getRoot().setOnClickListener(new ClickHandler(4, MovieAdapter.this, this));
            binding.getRoot().setOnLongClickListener(new ItemLongClickListener(MovieAdapter.this, this, 1));
        }
    }
}
