/*
 * Shows Category items in a RecyclerView, each row giving the category name and a lock icon when
 * the category is locked. onCreateViewHolder inflates the row and looks up its icon and title
 * views, throwing if either is missing. onBindViewHolder then fills a recycled holder for each
 * position. Each holder attaches its click and long-click listeners once, at creation, passing
 * itself and the enclosing adapter.
 */
package app.parental;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import app.binding.IconTextBinding;
import app.data.settings.IptvUtilsKt;
import app.dialog.ItemClickDispatcher;
import app.diff.DiffCallback;
import app.main.SelectableViewHolder;
import app.ui.home2.ContentLongClickListener;
import androidx.viewbinding.ViewBindings;

import com.welbera.androidiptv.views.IconView;
import com.welbera.dataprovider.models.Category;
import com.qvisiondeluxe.qd.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CategoryAdapter extends ListAdapter {
    /**
     * Callback taking a Category; it is null until assigned.
     */
    @Nullable
    public Function1<? super Category, Unit> categoryClickListener;

    public CategoryAdapter() {
        super(new DiffCallback<>());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        Category c = (Category) getItem(position);
        // A null item leaves the holder showing whatever it held before.
        if (c != null) {
            IconTextBinding binding = holder.binding;
            binding.title.setText(c.getCategoryName());
            if (c.isLocked()) {
                binding.statusIcon.setImageResource(R.drawable.ic_lock);
            } else {
                // Clearing is needed because holders are recycled; without it an unlocked row
                // could keep the lock icon of the category bound before it.
                binding.statusIcon.setImageDrawable(null);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View root = IptvUtilsKt.inflaterFor(parent)
                .inflate(R.layout.parental_category_item, parent, false);
        // id names the view for the error message: it stays imgIcon when the icon is missing and
        // switches to txtTitle when only the title is missing.
        int id = R.id.imgIcon;
        IconView iconView = (IconView) ViewBindings.findChildViewById(root, R.id.imgIcon);
        if (iconView != null) {
            LinearLayout rootView = (LinearLayout) root;
            TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.txtTitle);
            if (title != null) {
                IconTextBinding binding = new IconTextBinding(rootView, iconView, title);
                return new CategoryViewHolder(binding);
            }
            id = R.id.txtTitle;
        }
        String missingId = "Missing required view with ID: ".concat(root.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }

    public final class CategoryViewHolder extends SelectableViewHolder {
        public static final int VIEW_TYPE = 0;
        @NotNull
        public final IconTextBinding binding;

        public CategoryViewHolder(@NotNull IconTextBinding binding) {
            super(binding.root);
            Intrinsics.checkNotNullExpressionValue(binding.root, "binding.root");
            this.binding = binding;
            // Setting listeners here rather than in onBindViewHolder attaches them once per
            // holder, however often it is rebound.
            binding.root.setOnLongClickListener(
                    new ContentLongClickListener(CategoryAdapter.this, this, 3)
            );
            binding.root.setOnClickListener(
                    new ItemClickDispatcher(10, this, CategoryAdapter.this)
            );
        }
    }
}
