/*
 * Binds each AppItem to an on-demand item view. onCreateViewHolder inflates the binding, and
 * onBindViewHolder queues a Coil load of the app's banner into the poster. It also sets focus and
 * click listeners on the row root, and those listeners capture the app bound at that moment. The
 * two listener fields are read when an event fires, not when the row is bound, so the screen can
 * assign or replace them after rows exist.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.OnDemandItemBinding;
import app.data.settings.IptvUtilsKt;
import app.diff.DiffCallback;

import com.welbera.dataprovider.models.AppItem;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Grid of app banners for the apps screen. Focusing an app passes it to clickListener (the screen
 * shows its info); clicking it passes it to openListener. It is raw so the screen can submit a
 * List<? extends AppItem>.
 */
public final class AppListAdapter extends ListAdapter {
    @Nullable
    public Function1 clickListener;
    @Nullable
    public Function1 openListener;

    public AppListAdapter() {
        // The list differ uses DiffCallback to match old and new items whenever a list is
        // submitted.
        super(new DiffCallback<>());
    }

    @Override
    public final AppItem getItem(int position) {
        // The cast gives callers an AppItem from the raw superclass; an item of another type in
        // the submitted list fails here with ClassCastException.
        return (AppItem) super.getItem(position);
    }

    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // onCreateViewHolder only ever creates AppViewHolder instances, so this cast holds.
        AppViewHolder holder = (AppViewHolder) viewHolder;
        final AppItem app = getItem(position);
        ImageView poster = (ImageView) holder.binding.poster;
        Context context = poster.getContext();
        ImageLoader imageLoader = Coil.imageLoader(context);
        ImageRequest.Builder request = new ImageRequest.Builder(context);
        request.data(app.getBanner());
        request.target(poster);
        imageLoader.enqueue(request.build());
        View root = holder.binding.getRoot();
        // Both listeners are replaced on every bind, so a recycled root always reports the app of
        // its latest position.
        root.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Function1 listener = AppListAdapter.this.clickListener;
                // Losing focus reports nothing, and while no listener is set the event is dropped.
                if (hasFocus && listener != null) {
                    listener.invoke(app);
                }
            }
        });
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Function1 listener = AppListAdapter.this.openListener;
                if (listener != null) {
                    listener.invoke(app);
                }
            }
        });
    }

    @Override
    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new AppViewHolder(OnDemandItemBinding.inflate(IptvUtilsKt.inflaterFor(parent), parent));
    }

    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final OnDemandItemBinding binding;

        public AppViewHolder(@NotNull OnDemandItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
