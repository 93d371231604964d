/*
 * Shows favorites in a RecyclerView from a public, directly editable list and loads each poster
 * with Coil. Every holder made in onCreateViewHolder gets focus, click and long-click listeners
 * that keep a reference to this adapter and to the holder. The focus and long-click handlers look
 * up the item at the holder's current binding position in items and pass it to the matching
 * nullable callback. Edits through items or moveItem only change the list and send no change
 * notification from here.
 */
package app.ui.favorites;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.OnDemandItemBinding;
import app.data.settings.IptvUtilsKt;
import app.dialog.ClickHandler;
import app.main.SelectableViewHolder;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.welbera.dataprovider.models.FavoriteWithData;
import com.qvisiondeluxe.qd.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

/**
 * Adapter used to display a list of favorites.
 */
public final class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.FavoriteViewHolder> {
    /**
     * View holder implementation which will display a single Favorite.
     */
    public final class FavoriteViewHolder extends SelectableViewHolder {
        @NotNull
        public final OnDemandItemBinding binding;

        /**
         * Listeners are attached once per holder and capture the holder, not an item, so each
         * event resolves the item from the position the holder has at that moment; kind 0 selects
         * the favorites branch in ItemFocusListener and ItemLongClickListener.
         */
        public FavoriteViewHolder(@NotNull OnDemandItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Set listeners
            binding.getRoot().setOnFocusChangeListener(new ItemFocusListener(0, this, FavoritesAdapter.this));
            binding.getRoot().setOnClickListener(new ClickHandler(3, FavoritesAdapter.this, this));
            binding.getRoot().setOnLongClickListener(new ItemLongClickListener(FavoritesAdapter.this, this, 0));
        }

        public static final int viewTypeId = 0;
    }

    /** Callbacks to report user interations with items inside this adapter. */
    @Nullable public Function1<? super FavoriteWithData, Unit> onItemFocused;
    @Nullable public Function1<? super FavoriteWithData, Unit> onItemSelected;
    /**
     * ItemLongClickListener kind 0 passes the pressed item here and consumes the press even when
     * this is null; onItemFocused is likewise skipped when null.
     */
    @Nullable public Function1<? super FavoriteWithData, Unit> onItemLongPressed;

    /** Items that will be displayed by this list. */
    @NotNull public final ArrayList<FavoriteWithData> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(FavoriteViewHolder holder, int position) {
        // RecyclerView passes a position below getItemCount, so this is in range unless items was
        // changed without a notification.
        final FavoriteWithData item = items.get(position);

        OnDemandItemBinding binding = holder.binding;

        // Live items load their icon with no placeholder or fixed size and are shown FIT_CENTER so
        // the whole logo fits; other types get the vertical poster drawable as placeholder and
        // error image.
        if ("live".equals(item.getType())) {
            Context context;
            ImageView imageView = binding.poster;
            String str = item.getIcon();
            ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
            context = imageView.getContext();

            ImageRequest.Builder builder = new ImageRequest.Builder(context);
            builder.data(str);
            builder.target(imageView);
            imageLoader.enqueue(builder.build());

            binding.poster.setScaleType(ImageView.ScaleType.FIT_CENTER);

        } else {
            Context context;
            ImageView imageView = binding.poster;
            String str = item.getIcon();
            ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
            context = imageView.getContext();
            ImageRequest.Builder builder = new ImageRequest.Builder(context);
            builder.data(str);
            builder.target(imageView);
            builder.placeholder(R.drawable.vertical_poster);
            builder.error(R.drawable.vertical_poster);
            // The request asks Coil for a 200 by 300 image rather than the source size, which
            // matches the 2:3 poster shape.
            builder.size(200, 300);
            imageLoader.enqueue(builder.build());
        }
    }

    @Override
    public FavoriteViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        // Every viewType produces the same holder type.
        return new FavoriteViewHolder(OnDemandItemBinding.inflate(IptvUtilsKt.inflaterFor(parent), parent));
    }

    /**
     * Moves the item at [fromPosition] to [toPosition]
     */
    public void moveItem(int fromPosition, int toPosition) {
        // toPosition indexes the list after removal: for [A,B,C,D], moveItem(0,2) removes A to
        // give [B,C,D], then inserts it to give [B,C,A,D]; an index outside the list throws
        // IndexOutOfBoundsException.
        final FavoriteWithData toItem = items.get(fromPosition);
        items.remove(fromPosition);
        items.add(toPosition, toItem);
    }


    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
