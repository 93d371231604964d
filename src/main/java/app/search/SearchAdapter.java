/*
 * Pages search results into a list with two card shapes. Results whose type is "live" get a
 * channel card with an icon and a name; every other result, including a placeholder that has not
 * loaded yet, gets a poster card. getItemViewType picks the shape, onCreateViewHolder inflates and
 * binds the matching layout, and onBindViewHolder hands each holder its item through
 * ResultListener. Holders and their listeners read items back through itemAt and report them
 * through the two optional callbacks, which stay null until the adapter's owner sets them.
 */
package app.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChannelCardBinding;
import app.binding.ConstraintLayoutHolder;
import app.data.settings.IptvUtilsKt;
import app.dialog.ClickHandler;
import app.main.SelectableViewHolder;
import app.ui.favorites.ItemFocusListener;
import app.ui.favorites.ItemLongClickListener;

import androidx.viewbinding.ViewBindings;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.welbera.dataprovider.models.SearchResult;
import com.qvisiondeluxe.qd.R;

import app.diff.DiffCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SearchAdapter extends PagingDataAdapter<SearchResult, RecyclerView.ViewHolder> {
    /**
     * Poster cards' focus listener calls this with their result when they gain focus. While it is
     * null, poster focus only changes the card's scale.
     */
    @Nullable
    public Function1<? super SearchResult, Unit> focusCallback;
    /**
     * Poster cards' click listener calls this with the clicked result. While it is null, clicks on
     * posters have no effect.
     */
    @Nullable
    public Function1<? super SearchResult, Unit> clickCallback;

    @Override
    public int getItemViewType(int position) {
        // getItem returns null for a placeholder that has not loaded yet, and such a position
        // counts as non-live. A type of "live" yields 2, while "movie" or a placeholder yields 1.
        // The comparison is exact, so "Live" yields 1.
        SearchResult searchResult = getItem(position);
        return Intrinsics.areEqual((searchResult != null ? searchResult.getType() : null), "live") ? 2 : 1;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Both layouts are bound by hand; a missing child view fails like a generated binding would.
        if(viewType != 1) {
            View view = IptvUtilsKt.inflaterFor(parent).inflate(R.layout.search_channel, parent, false);
            // missingId follows the child being looked up, so the exception names the first one
            // that is absent. With the icon found and the name missing, it names txt_channel_name.
            int missingId = R.id.img_icon;
            ImageView imgIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.img_icon);
            if(imgIcon != null) {
                missingId = R.id.txt_channel_name;
                TextView txtChannelName = (TextView) ViewBindings.findChildViewById(view, R.id.txt_channel_name);
                if(txtChannelName != null) {
                    ConstraintLayout layout = (ConstraintLayout) view;
                    return new ChannelViewHolder(new ChannelCardBinding(layout, imgIcon, txtChannelName, 1));
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item, parent, false);
        ImageView imgPoster = (ImageView) ViewBindings.findChildViewById(view, R.id.img_poster);
        if(imgPoster == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.img_poster)));
        ConstraintLayout layout = (ConstraintLayout) view;
        return new PosterViewHolder(new ConstraintLayoutHolder(layout, imgPoster, 2));
    }

    public SearchAdapter() {
        // Paging compares items through DiffCallback to decide which rows to insert, move or
        // rebind when new data arrives.
        super(new DiffCallback<>());
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates holders that implement ResultListener. getItem may hand
        // them null for a placeholder, and they then show their empty state.
        ResultListener listener = holder instanceof ResultListener ? (ResultListener) holder : null;
        if(listener != null) listener.onResult(getItem(position));
    }

    /** Gives the item listeners of this package access to the protected {@code getItem}. */
    @Nullable
    SearchResult itemAt(int position) {
        return getItem(position);
    }

    /**
     * Receives the item for a bound position, or null when paging has only a placeholder there.
     */
    public interface ResultListener {
        void onResult(@Nullable SearchResult searchResult);
    }

    /**
     * The live result holder as the shared favourites-package listeners cast it;
     * ChannelViewHolder is the only one.
     */
    public abstract static class SearchViewHolder extends SelectableViewHolder {
        public SearchViewHolder(@NotNull ViewGroup view) {
            super(view);
        }
    }

    public final class ChannelViewHolder extends SearchViewHolder implements ResultListener {
        @NotNull public final ChannelCardBinding binding;
        public static final int VIEW_TYPE = 0;

        public ChannelViewHolder(@NotNull ChannelCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            View view = binding.getRoot();
            // These listeners are installed once per holder, whereas PosterViewHolder reinstalls
            // its own on every bind.
            view.setOnFocusChangeListener(new ItemFocusListener(3, SearchAdapter.this, this));
            view.setOnClickListener(new ClickHandler(5, SearchAdapter.this, this));
            view.setOnLongClickListener(new ItemLongClickListener(SearchAdapter.this, this, 2));
        }

        @Override
        public void onResult(@Nullable SearchResult searchResult) {
            // A loaded result makes the card focusable and starts an asynchronous 200 by 200 icon
            // load, showing vertical_poster while it loads and if it fails.
            if(searchResult != null) {
                binding.getRoot().setFocusable(true);
                ImageView imgIcon = binding.imgIcon;
                String coverUrl = searchResult.getCover();
                ImageLoader imageLoader = Coil.imageLoader(imgIcon.getContext());
                ImageRequest.Builder builder = new ImageRequest.Builder(imgIcon.getContext());
                builder.data(coverUrl);
                builder.target(imgIcon);
                builder.placeholder(R.drawable.vertical_poster);
                builder.error(R.drawable.vertical_poster);
                builder.size(200, 200);
                imageLoader.enqueue(builder.build());
                binding.txtChannelName.setText(searchResult.getName());
            } else {
                // A placeholder card is made unfocusable, so focus navigation passes over it, and
                // its icon is reset to vertical_poster instead of the previous result's icon.
                binding.getRoot().setFocusable(false);
                ImageView imgIcon = binding.imgIcon;
                ImageLoader imageLoader = Coil.imageLoader(imgIcon.getContext());
                Integer resId = R.drawable.vertical_poster;
                ImageRequest.Builder builder = new ImageRequest.Builder(imgIcon.getContext());
                builder.data(resId);
                builder.target(imgIcon);
                imageLoader.enqueue(builder.build());
            }
        }
    }
    public final class PosterViewHolder extends SelectableViewHolder implements ResultListener {
        @NotNull public final ConstraintLayoutHolder binding;

        public PosterViewHolder(@NotNull ConstraintLayoutHolder binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
            this.binding = binding;
        }

        @Override
        public void onResult(@Nullable SearchResult searchResult) {
            final ConstraintLayout view = this.binding.getRoot();
            // The three listeners are rebuilt on every bind, and none of them holds the bound
            // result. Each finds the item through itemAt when its event arrives, so it follows the
            // holder's current position.
            view.setOnFocusChangeListener(new FocusChangeListener(view, SearchAdapter.this, this, 0));
            view.setOnClickListener(new ClickListener(view, SearchAdapter.this, this));
            view.setOnLongClickListener(new LongClickListener(view, SearchAdapter.this, this));
            if(searchResult != null) {
                this.binding.getRoot().setFocusable(true);
                ImageView imgPoster = (ImageView) binding.imgPoster;
                Intrinsics.checkNotNullExpressionValue(imgPoster, "imgPoster");
                String coverUrl = searchResult.getCover();
                Context loaderContext = imgPoster.getContext();
                Intrinsics.checkNotNullExpressionValue(loaderContext, "context");
                ImageLoader imageLoader = Coil.imageLoader(loaderContext);
                Context context = imgPoster.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                ImageRequest.Builder builder = new ImageRequest.Builder(context);
                builder.data(coverUrl);
                builder.target(imgPoster);
                builder.placeholder(R.drawable.vertical_poster);
                builder.error(R.drawable.vertical_poster);
                // Posters load at 200 by 300, a 2:3 shape, while channel icons load at 200 by 200.
                // vertical_poster shows while the image loads and if it fails.
                builder.size(200, 300);
                imageLoader.enqueue(builder.build());
            } else {
                // A placeholder poster can't take focus and shows vertical_poster instead of the
                // previous cover. Its listeners are already set, so a click on it finds a null
                // item and is ignored.
                this.binding.getRoot().setFocusable(false);
                ImageView imgPoster = (ImageView) this.binding.imgPoster;
                Intrinsics.checkNotNullExpressionValue(imgPoster, "imgPoster");
                Context loaderContext = imgPoster.getContext();
                Intrinsics.checkNotNullExpressionValue(loaderContext, "context");
                ImageLoader imageLoader = Coil.imageLoader(loaderContext);
                Integer num = R.drawable.vertical_poster;
                Context context = imgPoster.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                ImageRequest.Builder builder = new ImageRequest.Builder(context);
                builder.data(num);
                builder.target(imgPoster);
                builder.size(200, 300);
                imageLoader.enqueue(builder.build());
            }
        }
    }
}
