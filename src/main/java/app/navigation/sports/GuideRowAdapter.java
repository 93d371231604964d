/*
 * Binds a list of SportsEvent items into poster rows for a RecyclerView. ListAdapter with
 * DiffCallback works out which rows change when a new list is submitted. onCreateViewHolder
 * inflates each row and wraps it in a SportsEventViewHolder. onBindViewHolder attaches fresh
 * click, long-click and focus listeners built from this adapter, the holder and the event, then
 * loads the event's backdrop into the poster with Coil. The holder classes form one chain,
 * GuideRowViewHolder to ChannelViewHolder to SportsEventViewHolder, and every level reports view
 * type 0.
 */
package app.navigation.sports;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import coil.Coil;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TwoViewBinding;
import app.data.settings.IptvUtilsKt;
import app.diff.DiffCallback;
import app.main.SelectableViewHolder;
import app.search.FocusChangeListener;
import app.ui.home2.ItemClickListener;
import app.ui.home2.ItemLongClickListener;

import androidx.viewbinding.ViewBindings;

import com.welbera.dataprovider.models.SportsEvent;
import com.qvisiondeluxe.qd.R;

import kotlin.Unit;

import coil.ImageLoader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import coil.request.ImageRequest;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class GuideRowAdapter extends ListAdapter<SportsEvent, GuideRowAdapter.SportsEventViewHolder> {
    /**
     * Callbacks that take a position and the event; all are nullable and stay unset until a caller
     * assigns them.
     */
    @Nullable
    public Function2<? super Integer, ? super SportsEvent, Unit> itemClickListener;
    @Nullable
    public Function2<? super Integer, ? super SportsEvent, Unit> itemFocusListener;
    @Nullable
    public Function2<? super Integer, ? super SportsEvent, Unit> itemLongClickListener;
    /*
     * The same three callbacks under the names the shared item listeners read them by:
     * GuideRowCallbacks sets each together with its field above.
     */
    @Nullable
    public Function2<? super Integer, ? super SportsEvent, Unit> onItemClicked;
    @Nullable
    public Function2<? super Integer, ? super SportsEvent, Unit> onItemLongClicked;
    @Nullable
    public Function2<? super Integer, ? super SportsEvent, Unit> callback;

    /**
     * The row holder as the shared click listeners cast it; SportsEventViewHolder is the only
     * one.
     */
    public abstract static class GuideRowViewHolder extends SelectableViewHolder {
        /**
         * Mirrors SportsEventViewHolder.viewType, so the abstract levels and the concrete holder
         * agree on view type 0.
         */
        public static final int viewTypeId = SportsEventViewHolder.viewType;

        public GuideRowViewHolder(@NotNull ViewGroup view) {
            super(view);
        }
    }

    /**
     * The row holder as the shared focus listener casts it; SportsEventViewHolder is the only one.
     */
    public abstract static class ChannelViewHolder extends GuideRowViewHolder {
        public static final int VIEW_TYPE = SportsEventViewHolder.viewType;

        public ChannelViewHolder(@NotNull ViewGroup view) {
            super(view);
        }
    }

    /**
     * Inner (non-static) class, so each holder keeps a reference to its adapter.
     */
    public final class SportsEventViewHolder extends ChannelViewHolder {
        public static final int viewType = 0;
        @NotNull
        public final TwoViewBinding binding;

        public SportsEventViewHolder(@NotNull TwoViewBinding twoViewBinding) {
            // The binding's first view is the row's root ConstraintLayout and becomes the item
            // view; second is the poster ImageView.
            super((ConstraintLayout) twoViewBinding.first);
            Intrinsics.checkNotNullExpressionValue(twoViewBinding.first, "binding.root");
            this.binding = twoViewBinding;
        }
    }

    public GuideRowAdapter() {
        // DiffCallback decides item identity and content equality when a list is submitted.
        super(new DiffCallback());
    }

    @Override
    public final void onBindViewHolder(SportsEventViewHolder holder, int i) {
        SportsEventViewHolder sportsEventViewHolder = (SportsEventViewHolder) holder;
        SportsEvent sportsEvent = (SportsEvent) getItem(i);
        // A null item skips binding, leaving the holder with whatever it showed before.
        if (sportsEvent != null) {

            TwoViewBinding twoViewBinding = sportsEventViewHolder.binding;

            View view = (ConstraintLayout) twoViewBinding.first;
            // Listeners are replaced on every bind, so a recycled row reports the event it now
            // shows and never the one it held before.
            view.setOnClickListener(new ItemClickListener(this, sportsEventViewHolder, sportsEvent, 2));
            view.setOnLongClickListener(new ItemLongClickListener(this, sportsEventViewHolder, sportsEvent, 1));
            view.setOnFocusChangeListener(new FocusChangeListener(this, sportsEventViewHolder, sportsEvent, 1));

            ImageView imageView = (ImageView) twoViewBinding.second;
            Intrinsics.checkNotNullExpressionValue(imageView, "imgPoster");
            String backdrop = sportsEvent.getBackdrop();
            // Coil loads the backdrop asynchronously into the poster, using the poster's own
            // context for the request.
            ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
            Context context = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            ImageRequest.Builder builder = new ImageRequest.Builder(context);
            builder.data(backdrop);
            builder.target(imageView);
            imageLoader.enqueue(builder.build());
        }
    }

    @Override
    public final SportsEventViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // Inflated with attachToRoot false: the parent only supplies layout params, and
        // RecyclerView attaches the row itself.
        LayoutInflater inflaterFor = IptvUtilsKt.inflaterFor(recyclerView);
        int posterId = R.id.img_poster;
        View inflate = inflaterFor.inflate(R.layout.sports_event_item, recyclerView, false);
        // The poster is required; if the layout lacks img_poster, creation fails with a
        // NullPointerException naming that resource.
        ImageView imgPoster = (ImageView) ViewBindings.findChildViewById(inflate, posterId);
        if (imgPoster != null) {
            return new SportsEventViewHolder(new TwoViewBinding((ConstraintLayout) inflate, imgPoster));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(posterId)));
    }
}
