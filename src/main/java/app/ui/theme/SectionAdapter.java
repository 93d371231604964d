/*
 * A base adapter for a list of titled rows, each holding a child adapter. onCreateViewHolder
 * inflates row_item into a CarouselItemBinding. getAdapterFor hands out one child adapter per view
 * type from adapterCache, so rows of the same type share an instance. Subclasses supply
 * createChildAdapter and, because this class does not implement it, onBindViewHolder.
 */
package app.ui.theme;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import app.binding.CarouselItemBinding;
import app.data.settings.IptvUtilsKt;
import app.diff.DiffCallback;

import com.qvisiondeluxe.qd.R;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class SectionAdapter extends ListAdapter<Object, SectionAdapter.RowViewHolder> {
    @NotNull
    public final HashMap<Integer, RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> adapterCache = new HashMap<>();

    public SectionAdapter() {
        // When a new list is submitted, DiffCallback decides which items are the same and which
        // have changed.
        super(new DiffCallback<>());
        kotlin.LazyKt.lazy(RecycledPoolFactory.INSTANCE);
    }

    @NotNull
    public abstract RecyclerView.Adapter createChildAdapter();

    @Override
    public final RowViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        LayoutInflater inflater = IptvUtilsKt.inflaterFor(parent);
        View view = inflater.inflate(R.layout.row_item, parent, false);
        // i holds the id being looked up, so the error names the first view that is missing: if
        // row_content exists but txt_row_title does not, the message names txt_row_title.
        int i = R.id.row_content;
        View row_content = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.row_content);
        if (row_content != null) {
            i = R.id.txt_row_title;
            TextView txt_row_title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.txt_row_title);
            if (txt_row_title != null) {
                // The layout's root must be a LinearLayout, or this cast throws.
                LinearLayout outerLinear = (LinearLayout) view;
                CarouselItemBinding carouselItemBinding = new CarouselItemBinding(outerLinear, row_content, txt_row_title, 3);
                return new RowViewHolder(carouselItemBinding);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        String missingId = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(missingId);
    }

    @Nullable
    public final RecyclerView.Adapter<? extends RecyclerView.ViewHolder> getAdapterFor(int viewType) {
        // Creates an adapter only on the first request for a type: requests for types 1, 1 and 2
        // call createChildAdapter twice, and the second request for 1 gets the same instance.
        if (!adapterCache.containsKey(viewType)) {
            adapterCache.put(viewType, createChildAdapter());
        }

        return adapterCache.get(viewType);
    }

    public final class RowViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final CarouselItemBinding binding;

        public RowViewHolder(@NotNull CarouselItemBinding binding) {
            // The binding's root must again be a LinearLayout for this cast.
            super((LinearLayout) binding.root);
            this.binding = binding;
        }
    }
}
