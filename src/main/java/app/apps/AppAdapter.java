/*
 * Binds each AppItem to an on-demand item view and loads the app's banner into the poster with
 * Coil. Clicks are not handled here directly: on each bind, the row root gets an
 * ItemClickDispatcher built from a kind, this adapter and the bound app, and that dispatcher
 * routes the click. No focus listener is set, so focus changes report nothing.
 */
package app.apps;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.OnDemandItemBinding;
import app.data.settings.IptvUtilsKt;
import app.dialog.ItemClickDispatcher;
import app.diff.DiffCallback;

import com.welbera.dataprovider.models.AppItem;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Shows the apps as banner posters; a click passes the app bound to the row to onAppClick
 * (ItemClickDispatcher kind 2).
 */
public final class AppAdapter extends ListAdapter<AppItem, AppAdapter.AppViewHolder> {
    @Nullable
    public Function1<? super AppItem, Unit> onAppClick;

    public AppAdapter() {
        super(new DiffCallback<>());
    }

    @Override
    public final void onBindViewHolder(@NotNull AppViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        AppItem app = getItem(position);
        // A null item is skipped without touching the row's views or its click listener.
        if (app == null) return;
        ImageView poster = (ImageView) holder.binding.poster;
        Context context = poster.getContext();
        ImageLoader imageLoader = Coil.imageLoader(context);
        ImageRequest.Builder request = new ImageRequest.Builder(context);
        request.data(app.getBanner());
        request.target(poster);
        imageLoader.enqueue(request.build());
        // A new dispatcher is made on every bind, so the click carries the app just bound rather
        // than reading the holder's position later.
        holder.binding.getRoot().setOnClickListener(new ItemClickDispatcher(2, this, app));
    }

    @Override
    @NotNull
    public final AppViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new AppViewHolder(OnDemandItemBinding.inflate(IptvUtilsKt.inflaterFor(parent), parent));
    }

    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        @NotNull
        public final OnDemandItemBinding binding;

        public AppViewHolder(@NotNull OnDemandItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
