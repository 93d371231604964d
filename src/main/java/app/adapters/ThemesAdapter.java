/*
 * Binds each AppTheme to an inflated theme_image view. onCreateViewHolder wraps the inflated
 * ImageView in an ImageBinding. onBindViewHolder queues a Coil load of the preview image, makes
 * the image focusable, and attaches focus and click listeners that carry that theme. The listener
 * fields are looked up when an event fires, so the screen may assign them at any time; while one
 * is null, its events are dropped.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageBinding;
import app.data.settings.IptvUtilsKt;
import app.diff.DiffCallback;

import com.qvisiondeluxe.qd.R;
import com.welbera.dataprovider.models.AppTheme;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Grid of theme previews for the themes screen. Focusing a theme passes it to clickListener (the
 * screen shows its backdrop and info); clicking it passes it to applyListener (the preview dialog).
 */
public final class ThemesAdapter extends ListAdapter<AppTheme, ThemesAdapter.ThemeViewHolder> {
    @Nullable
    public Function1 clickListener;
    @Nullable
    public Function1 applyListener;

    public ThemesAdapter() {
        super(new DiffCallback<>());
    }

    @Override
    public final AppTheme getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public final void onBindViewHolder(@NotNull ThemeViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final AppTheme theme = getItem(position);
        ImageView image = holder.binding.image;
        Context context = image.getContext();
        ImageLoader imageLoader = Coil.imageLoader(context);
        ImageRequest.Builder request = new ImageRequest.Builder(context);
        request.data(theme.getPreviewImage());
        request.target(image);
        imageLoader.enqueue(request.build());
        // The image is the whole item view, so it must be focusable or the focus listener below
        // never fires.
        image.setFocusable(true);
        // Rebinding replaces both listeners, so a recycled view reports the theme at its current
        // position.
        image.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Function1 listener = ThemesAdapter.this.clickListener;
                // Only gaining focus reports the theme; losing it does nothing.
                if (hasFocus && listener != null) {
                    listener.invoke(theme);
                }
            }
        });
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Function1 listener = ThemesAdapter.this.applyListener;
                if (listener != null) {
                    listener.invoke(theme);
                }
            }
        });
    }

    @Override
    @NotNull
    public final ThemeViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = IptvUtilsKt.inflaterFor(parent).inflate(R.layout.theme_image, parent, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The root of theme_image must itself be an ImageView, or this cast throws
        // ClassCastException.
        return new ThemeViewHolder(new ImageBinding((ImageView) view));
    }

    public static final class ThemeViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final ImageBinding binding;

        public ThemeViewHolder(@NotNull ImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
