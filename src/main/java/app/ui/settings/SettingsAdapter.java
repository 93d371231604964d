/*
 * Shows SettingItem rows through a ListAdapter that diffs lists with DiffCallback, loading each
 * icon resource into an IconView with Coil and writing the title and subtitle into two text views.
 * onCreateViewHolder inflates the row layout and checks its three child views by hand before
 * wrapping them in an OverlayBinding. Each holder first gets ItemFocusListener and ClickHandler
 * listeners, and every bind replaces them with listeners tied to the bound item.
 * ItemFocusListener's settings branch reads onItemFocused and getItem, which is why both are
 * public.
 */
package app.ui.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.OverlayBinding;
import app.data.settings.IptvUtilsKt;
import app.diff.DiffCallback;
import app.dialog.ClickHandler;
import app.listeners.BoundItemClickListener;
import app.listeners.BoundItemFocusListener;
import app.main.SelectableViewHolder;
import app.menu.model.SettingItem;
import app.ui.favorites.ItemFocusListener;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.welbera.androidiptv.views.IconView;
import com.qvisiondeluxe.qd.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * List adapter used to display application settings.
 */
public final class SettingsAdapter extends ListAdapter<SettingItem, SettingsAdapter.SettingViewHolder> {
    /**
     * View holder implementation used to display a single [SettingItem].
     */
    public final class SettingViewHolder extends SelectableViewHolder {
        @NotNull
        public final OverlayBinding binding;

        public SettingViewHolder(@NotNull OverlayBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Set listeners
            binding.getRoot().setOnFocusChangeListener(new ItemFocusListener(5, SettingsAdapter.this, this));
            // Kind 5 has no case of its own in ItemFocusListener, so it is handled by that class's
            // default settings branch.
            binding.getRoot().setOnClickListener(new ClickHandler(7, SettingsAdapter.this, this));
        }
        public static final int viewTypeId = 0;
    }

    /** Callbacks invoked when an item in this list is either focused or selected. */
    @Nullable public Function2<? super Integer, ? super SettingItem, Unit> onItemFocused;
    @Nullable public Function2<? super Integer, ? super SettingItem, Unit> onItemClicked;

    @Override
    public void onBindViewHolder(SettingViewHolder holder, int position) {
        // Reads from the list last given to the ListAdapter, which may differ from the list while
        // a diff is still running.
        SettingItem item = getItem(position);

        OverlayBinding binding = holder.binding;
        // Listeners bound per item replace the ones set when the holder was created.
        binding.getRoot().setOnFocusChangeListener(new BoundItemFocusListener(holder, this, item, 1));
        binding.getRoot().setOnClickListener(new BoundItemClickListener(holder, this, item, 1));
        IconView imageView = (IconView) binding.contentView;
        int num = item.icon;
        Context context = imageView.getContext();

        ImageLoader imageLoader = Coil.imageLoader(context);
        // The icon is a drawable resource id; boxed as Integer, Coil loads it as an Android
        // resource rather than a URL.
        Integer valueOf = num;
        Context context2 = imageView.getContext();
        ImageRequest.Builder builder = new ImageRequest.Builder(context2);
        builder.data(valueOf);
        builder.target(imageView);
        imageLoader.enqueue(builder.build());

        // Both texts are set on every bind so a reused holder never keeps a previous row's text.
        binding.secondaryText.setText(item.title);
        binding.primaryText.setText(item.subtitle);
    }

    @Override
    public SettingViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        LayoutInflater inflater = IptvUtilsKt.inflaterFor(parent);
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View inflate = inflater.inflate(R.layout.setting_item, parent, false);

        // i always holds the id being checked, so if txt_setting_subtitle is missing the exception
        // names that id and not img_icon.
        int i = R.id.img_icon;
        IconView iconView = (IconView) ViewBindings.findChildViewById(inflate, R.id.img_icon);

        if (iconView != null) {
            i = R.id.txt_setting_subtitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.txt_setting_subtitle);

            if (textView != null) {
                 i = R.id.txt_setting_title;
                 TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.txt_setting_title);

                 if (textView2 != null) {
                     OverlayBinding binding = new OverlayBinding((ConstraintLayout) inflate, iconView, textView, textView2, 1);
                     return new SettingViewHolder(binding);
                 }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /** Public so that listeners outside this package can read items. */
    @Override
    public SettingItem getItem(int position) {
        return super.getItem(position);
    }

    public SettingsAdapter() {
        // DiffCallback decides which rows changed when a new list is submitted.
        super(new DiffCallback<>());
    }
}
