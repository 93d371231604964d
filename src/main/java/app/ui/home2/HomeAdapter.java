/*
 * Paged adapter for home-screen rows that mixes data-layer item types and draws each as a wide
 * card or a tall poster. getItemViewType picks the poster type (1) or the card type (0),
 * onCreateViewHolder builds the matching holder, and onBindViewHolder passes the item, which may
 * be null, to that holder's bind. Both holders load artwork asynchronously with Coil and report
 * user actions through the three public function fields. Cards attach fresh listeners on every
 * bind with the item captured. Posters attach their listeners once in the constructor, and the
 * long-press listener looks the item up by position when it fires.
 */
package app.ui.home2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.CarouselItemBinding;

import com.welbera.androidiptv.views.IconView;
import com.welbera.dataprovider.models.AppItem;
import com.welbera.dataprovider.models.AppNotification;
import com.welbera.dataprovider.models.ChannelResult;
import com.welbera.dataprovider.models.History;
import com.welbera.dataprovider.models.MovieResult;
import com.welbera.dataprovider.models.SectionItem;
import com.welbera.dataprovider.models.SeriesResult;
import com.welbera.dataprovider.models.Trending;
import com.qvisiondeluxe.qd.R;

import kotlin.Unit;

import app.dialog.ItemClickDispatcher;

import app.diff.DiffCallback;

import focus.FocusAction;

import kotlin.jvm.functions.Function2;

import coil.ImageLoader;
import coil.Coil;

import app.main.SelectableViewHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.paging.PagingDataAdapter;

import coil.request.ImageRequest;

import kotlin.jvm.internal.Intrinsics;

import app.data.settings.IptvUtilsKt;

import androidx.viewbinding.ViewBindings;

public final class HomeAdapter extends PagingDataAdapter<Object, HomeAdapter.ContentViewHolder> {
    /**
     * Called with the card's adapter position and its item when a card gains focus. If null, focus
     * changes are not reported.
     */
    @Nullable
    public Function2<? super Integer, Object, Unit> onItemFocused;
    /**
     * Called with the card's position and item when a card is clicked. If null, clicks are
     * ignored.
     */
    @Nullable
    public Function2<? super Integer, Object, Unit> onItemClicked;
    /**
     * Called with the position and item on a long press of a card or poster. If null, the press is
     * still consumed but nothing is reported.
     */
    @Nullable
    public Function2<? super Integer, Object, Unit> onItemLongClicked;

    // Movies, series and history use the vertical poster layout; everything else uses cards.
    @Override
    public final int getItemViewType(int position) {
        // getItem can return null for a slot the pager has not loaded yet, and such a slot falls
        // to the card type.
        Object obj = getItem(position);
        if (obj instanceof MovieResult || obj instanceof SeriesResult || obj instanceof History)
            return 1;
        return 0;
    }

    @Override
    public final void onBindViewHolder(ContentViewHolder holder, int position) {
        // The item may be null, and each holder's bind decides how to draw that case.
        holder.bind(getItem(position));
    }

    @NotNull
    @Override
    public final ContentViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Type 0 inflates through the generated binding. Any type other than 0 or 1 also ends in a
        // card, at the bottom of this method.
        if (viewType == 0) {
            return new CardViewHolder(CarouselItemBinding.inflate(IptvUtilsKt.inflaterFor(parent), parent));
        } else if (viewType == 1) {
            // The poster layout is bound by hand. missingId is set to the ID about to be looked
            // up, so a failure names the view that was absent. For example, with img_poster
            // present and img_status absent, the exception reports img_status.
            View view = IptvUtilsKt.inflaterFor(parent).inflate(R.layout.home_vertical_item, parent, false);
            int missingId = R.id.img_poster;
            ImageView imgPoster = (ImageView) ViewBindings.findChildViewById(view, R.id.img_poster);
            if (imgPoster != null) {
                missingId = R.id.img_status;
                IconView imgStatus = (IconView) ViewBindings.findChildViewById(view, R.id.img_status);
                if (imgStatus != null) {
                    // In this layout the binding's second view slot holds the status icon, which
                    // PosterViewHolder.bind treats as an IconView rather than a title.
                    return new PosterViewHolder(
                            new CarouselItemBinding((ConstraintLayout) view, imgPoster, imgStatus, 1));
                }
            }
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        return new CardViewHolder(CarouselItemBinding.inflate(IptvUtilsKt.inflaterFor(parent), parent));
    }

    /**
     * Item comparison for paging updates is delegated to DiffCallback.
     */
    public HomeAdapter() {
        super(new DiffCallback<>());
    }

    /**
     * Common base, so onCreateViewHolder can return either layout and onBindViewHolder can call
     * bind without knowing which one it has.
     */
    public abstract static class ContentViewHolder extends SelectableViewHolder {
        public ContentViewHolder(@NotNull ConstraintLayout root) {
            super(root);
        }

        public abstract void bind(@Nullable Object data);
    }

    /**
     * Wide artwork holder with a title. Used for every item type not sent to the poster layout,
     * including unloaded null slots.
     */
    public final class CardViewHolder extends ContentViewHolder {
        @NotNull
        public final CarouselItemBinding binding;

        public CardViewHolder(@NotNull CarouselItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public final void bind(@Nullable Object data) {
            // A null item returns before anything is touched, so the holder keeps the listeners,
            // image and title from its previous bind.
            if (data == null)
                return;
            CarouselItemBinding binding = this.binding;

            // Rebinding replaces all three listeners so they carry the new item, and a holder
            // recycled from another row never reports the old row's data. Kind 0 in each shared
            // listener selects the home-card branch, which casts owner to HomeAdapter and holder
            // to CardViewHolder.
            binding.getRoot().setOnFocusChangeListener(new ItemFocusListener(HomeAdapter.this, this, data, 0));
            binding.getRoot().setOnClickListener(new ItemClickListener(HomeAdapter.this, this, data, 0));
            binding.getRoot().setOnLongClickListener(new ItemLongClickListener(HomeAdapter.this, this, data, 0));

            // Branches are tested in this order. Each loads that type's own artwork field into
            // posterView at 250 by 150, shows the horizontal placeholder while loading and on
            // error, then sets movieTitleView to the item's title or name.
            if (data instanceof AppNotification) {
                ImageView viewPoster = (ImageView) binding.posterView;
                Intrinsics.checkNotNullExpressionValue(viewPoster, "imgPoster");
                String imageUrl = ((AppNotification) data).getBackdrop();
                // enqueue returns at once, and Coil sets the image on viewPoster when the request
                // finishes.
                ImageLoader imageLoader = Coil.imageLoader(viewPoster.getContext());
                Context context = viewPoster.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                ImageRequest.Builder builder = new ImageRequest.Builder(context);
                builder.data(imageUrl);
                builder.target(viewPoster);
                builder.size(250, 150);
                builder.placeholder(R.drawable.horiontal_poster);
                builder.error(R.drawable.horiontal_poster);
                imageLoader.enqueue(builder.build());
                ((TextView) binding.movieTitleView).setText(((AppNotification) data).getTitle());
            } else if (data instanceof Trending) {
                ImageView viewPoster = (ImageView) binding.posterView;
                Intrinsics.checkNotNullExpressionValue(viewPoster, "imgPoster");
                String imageUrl = ((Trending) data).getBackdrop();
                ImageLoader imageLoader = Coil.imageLoader(viewPoster.getContext());
                Context context = viewPoster.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                ImageRequest.Builder builder = new ImageRequest.Builder(context);
                builder.data(imageUrl);
                builder.target(viewPoster);
                builder.size(250, 150);
                builder.placeholder(R.drawable.horiontal_poster);
                builder.error(R.drawable.horiontal_poster);
                imageLoader.enqueue(builder.build());
                ((TextView) binding.movieTitleView).setText(((Trending) data).getTitle());
            } else if (data instanceof AppItem) {
                ImageView viewPoster = (ImageView) binding.posterView;
                Intrinsics.checkNotNullExpressionValue(viewPoster, "imgPoster");
                String imageUrl = ((AppItem) data).getBanner();
                ImageLoader imageLoader = Coil.imageLoader(viewPoster.getContext());
                Context context = viewPoster.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                ImageRequest.Builder builder = new ImageRequest.Builder(context);
                builder.data(imageUrl);
                builder.target(viewPoster);
                builder.size(250, 150);
                builder.placeholder(R.drawable.horiontal_poster);
                builder.error(R.drawable.horiontal_poster);
                imageLoader.enqueue(builder.build());
                ((TextView) binding.movieTitleView).setText(((AppItem) data).getName());
            } else if (data instanceof SectionItem) {
                ImageView viewPoster = (ImageView) binding.posterView;
                Intrinsics.checkNotNullExpressionValue(viewPoster, "imgPoster");
                String imageUrl = ((SectionItem) data).getBackdropImage();
                ImageLoader imageLoader = Coil.imageLoader(viewPoster.getContext());
                Context context = viewPoster.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                ImageRequest.Builder builder = new ImageRequest.Builder(context);
                builder.data(imageUrl);
                builder.target(viewPoster);
                builder.size(250, 150);
                builder.placeholder(R.drawable.horiontal_poster);
                builder.error(R.drawable.horiontal_poster);
                imageLoader.enqueue(builder.build());
                ((TextView) binding.movieTitleView).setText(((SectionItem) data).getTitle());
            } else if (data instanceof MovieResult) {
                ImageView viewPoster = (ImageView) binding.posterView;
                Intrinsics.checkNotNullExpressionValue(viewPoster, "imgPoster");
                String imageUrl = ((MovieResult) data).getStreamIcon();
                ImageLoader imageLoader = Coil.imageLoader(viewPoster.getContext());
                Context context = viewPoster.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                ImageRequest.Builder builder = new ImageRequest.Builder(context);
                builder.data(imageUrl);
                builder.target(viewPoster);
                builder.size(250, 150);
                builder.placeholder(R.drawable.horiontal_poster);
                builder.error(R.drawable.horiontal_poster);
                imageLoader.enqueue(builder.build());
                ((TextView) binding.movieTitleView).setText(((MovieResult) data).getName());
            } else if (data instanceof SeriesResult) {
                ImageView viewPoster = (ImageView) binding.posterView;
                Intrinsics.checkNotNullExpressionValue(viewPoster, "imgPoster");
                String imageUrl = ((SeriesResult) data).getCover();
                ImageLoader imageLoader = Coil.imageLoader(viewPoster.getContext());
                Context context = viewPoster.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                ImageRequest.Builder builder = new ImageRequest.Builder(context);
                builder.data(imageUrl);
                builder.target(viewPoster);
                builder.size(250, 150);
                builder.placeholder(R.drawable.horiontal_poster);
                builder.error(R.drawable.horiontal_poster);
                imageLoader.enqueue(builder.build());
                ((TextView) binding.movieTitleView).setText(((SeriesResult) data).getName());
            } else if (data instanceof ChannelResult) {
                ImageView viewPoster = (ImageView) binding.posterView;
                Intrinsics.checkNotNullExpressionValue(viewPoster, "imgPoster");
                String imageUrl = ((ChannelResult) data).getStreamIcon();
                ImageLoader imageLoader = Coil.imageLoader(viewPoster.getContext());
                Context context = viewPoster.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                ImageRequest.Builder builder = new ImageRequest.Builder(context);
                builder.data(imageUrl);
                builder.target(viewPoster);
                // Channel logos are requested square, 200 by 200, unlike every other card type.
                builder.size(200, 200);
                builder.placeholder(R.drawable.horiontal_poster);
                builder.error(R.drawable.horiontal_poster);
                imageLoader.enqueue(builder.build());
                ((TextView) binding.movieTitleView).setText(((ChannelResult) data).getName());
            } else if (data instanceof History) {
                ImageView viewPoster = (ImageView) binding.posterView;
                Intrinsics.checkNotNullExpressionValue(viewPoster, "imgPoster");
                String imageUrl = ((History) data).getCover();
                ImageLoader imageLoader = Coil.imageLoader(viewPoster.getContext());
                Context context = viewPoster.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                ImageRequest.Builder builder = new ImageRequest.Builder(context);
                builder.data(imageUrl);
                builder.target(viewPoster);
                builder.size(250, 150);
                builder.placeholder(R.drawable.horiontal_poster);
                builder.error(R.drawable.horiontal_poster);
                imageLoader.enqueue(builder.build());
                ((TextView) binding.movieTitleView).setText(((History) data).getTitle());
            } else {
                // Other types load the placeholder drawable itself as the image. The title text is
                // left as the previous bind set it.
                ImageView viewPoster = (ImageView) binding.posterView;
                Intrinsics.checkNotNullExpressionValue(viewPoster, "imgPoster");
                ImageLoader imageLoader = Coil.imageLoader(viewPoster.getContext());
                Object valueOf = Integer.valueOf(R.drawable.horiontal_poster);
                Context context = viewPoster.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                ImageRequest.Builder builder = new ImageRequest.Builder(context);
                builder.data(valueOf);
                builder.target(viewPoster);
                builder.size(250, 150);
                builder.placeholder(R.drawable.horiontal_poster);
                builder.error(R.drawable.horiontal_poster);
                imageLoader.enqueue(builder.build());
            }
        }
    }

    /**
     * Tall artwork holder for movies, series and history. Its root view keeps the same listeners
     * for the holder's whole life.
     */
    public final class PosterViewHolder extends ContentViewHolder {
        @NotNull
        public final CarouselItemBinding binding;
        public static final int VIEW_TYPE_VERTICAL = 0;

        public PosterViewHolder(@NotNull CarouselItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
            this.binding = binding;

            // Because these listeners are installed once, they cannot capture an item. The
            // long-press listener (kind 0) re-reads the item from the adapter at the holder's
            // current position.
            binding.getRoot().setOnFocusChangeListener(new FocusAction(3, this, HomeAdapter.this));
            binding.getRoot().setOnClickListener(new ItemClickDispatcher(6, HomeAdapter.this, this));
            binding.getRoot().setOnLongClickListener(new ContentLongClickListener(HomeAdapter.this, this, 0));

        }

        @Override
        public final void bind(@Nullable Object data) {
            CarouselItemBinding binding = this.binding;
            // Artwork is requested at 200 by 300 with the vertical placeholder. In this layout,
            // movieTitleView holds the watched-status icon.
            if (data instanceof MovieResult) {
                ImageView viewPoster = (ImageView) binding.posterView;
                Intrinsics.checkNotNullExpressionValue(viewPoster, "imgPoster");
                String imageUrl = ((MovieResult) data).getStreamIcon();
                ImageLoader imageLoader = Coil.imageLoader(viewPoster.getContext());
                Context context = viewPoster.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                ImageRequest.Builder builder = new ImageRequest.Builder(context);
                builder.data(imageUrl);
                builder.target(viewPoster);
                builder.size(200, 300);
                builder.placeholder(R.drawable.vertical_poster);
                builder.error(R.drawable.vertical_poster);
                imageLoader.enqueue(builder.build());

                IconView imgStatus = (IconView) binding.movieTitleView;
                Intrinsics.checkNotNullExpressionValue(imgStatus, "imgStatus");
                // The icon is shown only when the status equals "watched". areEqual returns false
                // for a null status, which hides it.
                imgStatus.setVisibility(Intrinsics.areEqual(((MovieResult) data).getStatus(), "watched") ? View.VISIBLE : View.GONE);
            } else if (data instanceof SeriesResult) {
                ImageView viewPoster = (ImageView) binding.posterView;
                Intrinsics.checkNotNullExpressionValue(viewPoster, "imgPoster");
                String imageUrl = ((SeriesResult) data).getCover();
                ImageLoader imageLoader = Coil.imageLoader(viewPoster.getContext());
                Context context = viewPoster.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                ImageRequest.Builder builder = new ImageRequest.Builder(context);
                builder.data(imageUrl);
                builder.target(viewPoster);
                builder.size(200, 300);
                builder.placeholder(R.drawable.vertical_poster);
                builder.error(R.drawable.vertical_poster);
                imageLoader.enqueue(builder.build());

                IconView imgStatus = (IconView) binding.movieTitleView;
                Intrinsics.checkNotNullExpressionValue(imgStatus, "imgStatus");
                imgStatus.setVisibility(Intrinsics.areEqual(((SeriesResult) data).getStatus(), "watched") ? View.VISIBLE : View.GONE);
            } else if (data instanceof History) {
                ImageView viewPoster = (ImageView) binding.posterView;
                Intrinsics.checkNotNullExpressionValue(viewPoster, "imgPoster");
                String imageUrl = ((History) data).getCover();
                ImageLoader imageLoader = Coil.imageLoader(viewPoster.getContext());
                Context context = viewPoster.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                ImageRequest.Builder builder = new ImageRequest.Builder(context);
                builder.data(imageUrl);
                builder.target(viewPoster);
                builder.size(200, 300);
                builder.placeholder(R.drawable.vertical_poster);
                builder.error(R.drawable.vertical_poster);
                imageLoader.enqueue(builder.build());

                IconView imgStatus = (IconView) binding.movieTitleView;
                Intrinsics.checkNotNullExpressionValue(imgStatus, "imgStatus");
                // History entries never show the status icon.
                imgStatus.setVisibility(View.GONE);
            } else {
                // Other items, and null slots, load the vertical placeholder drawable with no
                // placeholder or error image set. The status icon keeps whatever visibility the
                // last bind gave it.
                ImageView viewPoster = (ImageView) binding.posterView;
                Intrinsics.checkNotNullExpressionValue(viewPoster, "imgPoster");
                Context context = viewPoster.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                ImageLoader imageLoader = Coil.imageLoader(context);
                Integer valueOf = R.drawable.vertical_poster;
                Context context1 = viewPoster.getContext();
                Intrinsics.checkNotNullExpressionValue(context1, "context");
                ImageRequest.Builder builder = new ImageRequest.Builder(context1);
                builder.data(valueOf);
                builder.target(viewPoster);
                builder.size(200, 300);
                imageLoader.enqueue(builder.build());
            }
        }
    }
}
