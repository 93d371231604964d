package app.movies;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.appcompat.widget.a0_2;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import app.binding.OnDemandItemBinding;
import app.diff.DiffCallback;
import app.dialog.ClickHandler;
import app.functions.Callback;
import app.images.PictureLoader;
import app.images.PictureLoaderProvider;
import app.images.requests.PictureRequest;
import app.lang.VoidValue;
import app.main.SelectableViewHolder;
import app.paging.PagingListAdapter;
import app.ui.favorites.ItemFocusListener;
import app.ui.favorites.ItemLongClickListener;

import com.welbera.androidiptv.views.IconView;
import com.welbera.dataprovider.models.MovieResult;
import com.qvisiondeluxe.qd.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MoviePosterAdapter extends PagingListAdapter {
    @Nullable
    public Callback<? super MovieResult, VoidValue> onMovieClick;
    @Nullable
    public Callback<? super MovieResult, VoidValue> onMovieFocus;
    @Nullable
    public Callback<? super MovieResult, VoidValue> onMovieLongClick;

    public final class MovieViewHolder extends SelectableViewHolder {

        @NotNull
        public final OnDemandItemBinding binding;
        public static final int VIEW_TYPE = 0;

        public MovieViewHolder(@NotNull OnDemandItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listeners are set once per holder and receive this holder and the adapter, not a
            // bound item.
            binding.getRoot().setOnFocusChangeListener(new ItemFocusListener(1, this, MoviePosterAdapter.this));
            binding.getRoot().setOnClickListener(new ClickHandler(4, MoviePosterAdapter.this, this));
            binding.getRoot().setOnLongClickListener(new ItemLongClickListener(MoviePosterAdapter.this, this, 1));
        }
    }

    public MoviePosterAdapter() {
        super(new DiffCallback<>());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MovieViewHolder viewHolder = (MovieViewHolder) holder;
        MovieResult movieResult = (MovieResult) getItem(position);
        OnDemandItemBinding binding = viewHolder.binding;
        if (movieResult != null) {
            ImageView imageView = (ImageView) binding.poster;
            String poster = movieResult.getPoster();
            PictureLoader loader = a0_2.g(imageView, "context");
            Context context = imageView.getContext();
            PictureRequest.Builder builder = new PictureRequest.Builder(context);
            builder.data = poster;
            builder.target(imageView);
            // The vertical poster drawable serves as both the loading placeholder and the error
            // image.
            builder.placeholder(R.drawable.vertical_poster);
            builder.error(R.drawable.vertical_poster);
            // Every poster request asks for 200 by 300, in both the loaded and the empty case.
            builder.size(200, 300);
            loader.enqueue(builder.build());
            IconView iconView = (IconView) binding.status;
            // The status icon is visible only when the status equals "watched" exactly;
            // Objects.equals makes a null status hide it.
            iconView.setVisibility(Objects.equals(movieResult.getStatus(), "watched") ? 0 : 8);
            return;
        }
        // No item yet: show the placeholder poster.
        ImageView imageView2 = (ImageView) binding.poster;
        Context context = imageView2.getContext();
        PictureLoader loader = PictureLoaderProvider.get(context);
        Integer placeholder = R.drawable.vertical_poster;
        Context context2 = imageView2.getContext();
        PictureRequest.Builder builder = new PictureRequest.Builder(context2);
        builder.data = placeholder;
        builder.target(imageView2);
        builder.size(200, 300);
        // The status icon is not touched here, so a recycled view keeps whatever visibility it had
        // last.
        loader.enqueue(builder.build());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        return new MovieViewHolder(OnDemandItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }
}
