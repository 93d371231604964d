/*
 * Shows AppTheme rows in a RecyclerView, with ListAdapter diffing the submitted lists through
 * DiffCallback. onCreateViewHolder inflates the theme_image layout and wraps its root ImageView in
 * an ImageBinding held by ThemeViewHolder. onBindViewHolder has Coil load the theme's preview
 * image into that view and attaches the click dispatcher for that theme.
 */
package app.themes;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageBinding;
import app.data.settings.IptvUtilsKt;
import app.dialog.ItemClickDispatcher;
import app.diff.DiffCallback;

import com.qvisiondeluxe.qd.R;
import com.welbera.dataprovider.models.AppTheme;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Shows the themes as preview images; a click passes the theme bound to the row to onThemeClick
 * (ItemClickDispatcher kind 13).
 */
public final class ThemeAdapter extends ListAdapter<AppTheme, ThemeAdapter.ThemeViewHolder> {
    /**
     * Public and nullable, so the adapter's owner assigns it after construction rather than
     * through the constructor.
     */
    @Nullable
    public Function1<? super AppTheme, Unit> onThemeClick;

    public ThemeAdapter() {
        super(new DiffCallback<>());
    }

    @Override
    public final void onBindViewHolder(@NotNull ThemeViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        AppTheme theme = getItem(position);
        // A null item returns early, so a recycled holder keeps its previous image and click
        // listener.
        if (theme == null) return;
        ImageView image = holder.binding.image;
        Context context = image.getContext();
        // Coil's image loader for this context; enqueue returns at once and the image reaches the
        // view through the request's target.
        ImageLoader imageLoader = Coil.imageLoader(context);
        ImageRequest.Builder request = new ImageRequest.Builder(context);
        request.data(theme.getPreviewImage());
        request.target(image);
        imageLoader.enqueue(request.build());
        // The listener is replaced on every bind, so a recycled view always dispatches the theme
        // it now shows.
        image.setOnClickListener(new ItemClickDispatcher(13, this, theme));
    }

    @Override
    @NotNull
    public final ThemeViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // With attachToRoot false, inflate returns the layout's own root, which the cast below
        // requires to be an ImageView.
        View view = IptvUtilsKt.inflaterFor(parent).inflate(R.layout.theme_image, parent, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new ThemeViewHolder(new ImageBinding((ImageView) view));
    }

    public static final class ThemeViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        @NotNull
        public final ImageBinding binding;

        public ThemeViewHolder(@NotNull ImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
