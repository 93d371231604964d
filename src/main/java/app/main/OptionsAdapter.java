/*
 * RecyclerView list adapter that shows each Option as a single icon inside a selectable frame.
 * onCreateViewHolder inflates the option_item layout and wraps it in a ConstraintLayoutHolder.
 * onBindViewHolder sets the option's icon and attaches a ClickHandler tied to this adapter and the
 * holder. ListAdapter diffs submitted lists through DiffCallback, so callers update the shown
 * items by submitting a new list.
 */
package app.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.ListAdapter;

import app.diff.DiffCallback;
import app.binding.ConstraintLayoutHolder;
import app.data.settings.IptvUtilsKt;
import app.dialog.ClickHandler;
import app.menu.model.Option;
import androidx.viewbinding.ViewBindings;

import com.qvisiondeluxe.qd.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OptionsAdapter extends ListAdapter<Option, OptionsAdapter.OptionViewHolder> {
    /**
     * Left null until a caller assigns it; no method in this class invokes it directly.
     */
    @Nullable
    public Function1<? super Option, Unit> itemClickListener;

    public OptionsAdapter() {
        super(new DiffCallback<>());
    }

    @Override
    @NotNull
    public OptionViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Object r1;
        // Passing false leaves attaching the item view to RecyclerView, which adds it to the
        // parent itself.
        View view = IptvUtilsKt.inflaterFor(parent).inflate(R.layout.option_item, parent, false);
        int id = R.id.img_option;
        // The layout must contain img_option; without it no holder can be built and the else
        // branch throws.
        AppCompatImageView findChildViewById = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (findChildViewById != null) {
            r1 = new ConstraintLayoutHolder((FrameLayout) view, findChildViewById, 0);
        } else {
            // The message ends with the full resource name of the missing ID, as getResourceName
            // reports it.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return new OptionViewHolder((ConstraintLayoutHolder) r1);
    }

    @Override
    public void onBindViewHolder(@NotNull OptionViewHolder holder, int position) {
        Object item = getItem(position);
        Option option = (Option) item;
        // The listener is set on every bind, so a recycled holder's old listener is replaced by
        // one bound to its current holder.
        ConstraintLayoutHolder binding = holder.binding;
        ((FrameLayout) binding.root).setOnClickListener(new ClickHandler(1, this, holder));
        ((AppCompatImageView) binding.extra).setImageResource(option.icon);
    }

    /**
     * The root frame gets the item_selector background from SelectableViewHolder.
     */
    public final class OptionViewHolder extends SelectableViewHolder {
        /**
         * Matches the 0 that ListAdapter reports for every item, since getItemViewType is not
         * overridden.
         */
        public static final int viewType = 0;
        @NotNull
        public final ConstraintLayoutHolder binding;

        public OptionViewHolder(@NotNull ConstraintLayoutHolder binding) {
            super((FrameLayout) binding.root);
            this.binding = binding;
        }
    }
}
