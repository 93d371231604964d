/*
 * Binds Catchup programmes to episode_item rows. onCreateViewHolder inflates the row and fills an
 * EpisodeItemBinding by hand. Each CatchupViewHolder attaches its listeners once, in its
 * constructor, so they find the item from the holder's position at event time instead of capturing
 * it. onBindViewHolder then only sets the title and the formatted start and end times. Subclasses
 * such as app.adapters.CatchupAdapter fill onCatchupClick in their own constructor.
 */
package app.catchup;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.EpisodeItemBinding;
import app.data.DataUtilsKt;
import app.data.settings.IptvUtilsKt;
import app.dialog.ItemClickDispatcher;
import app.diff.DiffCallback;

import com.welbera.androidiptv.views.IconView;
import com.welbera.dataprovider.models.Catchup;
import com.qvisiondeluxe.qd.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Rows of catchup programmes, each showing the programme's title and its start and end time (the
 * episode row's first two lines); a click looks the item up at the holder's position and passes it to
 * onCatchupClick (ItemClickDispatcher kind 3), and a row gaining focus passes its item to
 * onItemSelected.
 */
public class CatchupAdapter extends ListAdapter<Catchup, CatchupAdapter.CatchupViewHolder> {
    @Nullable
    public Function1<? super Catchup, Unit> onCatchupClick;
    @Nullable
    public Function1<? super Catchup, Unit> onItemSelected;

    public CatchupAdapter() {
        super(new DiffCallback<>());
    }

    @Override
    public final Catchup getItem(int position) {
        // This returns the item typed as Catchup; the holder's focus listener uses it to fetch the
        // item at the position it resolves.
        return super.getItem(position);
    }

    @Override
    public final void onBindViewHolder(@NotNull CatchupViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Catchup catchup = getItem(position);
        // Only the first two text lines are set; the poster, status icon and third line are left
        // as inflated.
        holder.binding.txtLine1.setText(catchup.getTitle());
        // The timestamps are in seconds.
        holder.binding.txtLine2.setText(DataUtilsKt.formatDate(catchup.getStartTimestamp() * 1000, "HH:mm")
                + " - " + DataUtilsKt.formatDate(catchup.getStopTimestamp() * 1000, "HH:mm"));
    }

    @Override
    @NotNull
    public final CatchupViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View row = IptvUtilsKt.inflaterFor(parent).inflate(R.layout.episode_item, parent, false);
        // Children are found by id without any null check; the row root must be a ConstraintLayout
        // and img_status an IconView, or these casts throw.
        return new CatchupViewHolder(new EpisodeItemBinding((ConstraintLayout) row, row.findViewById(R.id.img_poster),
                (IconView) row.findViewById(R.id.img_status), row.findViewById(R.id.txt_line1), row.findViewById(R.id.txt_line2),
                row.findViewById(R.id.txt_line3)));
    }

    /**
     * The holder is an inner class, so it can reach its own adapter's onItemSelected and getItem.
     */
    public final class CatchupViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        @NotNull
        public final EpisodeItemBinding binding;

        public CatchupViewHolder(@NotNull EpisodeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Listeners are attached once per holder, not on each bind, so both must resolve the
            // item from the position when the event happens.
            binding.getRoot().setOnClickListener(new ItemClickDispatcher(3, CatchupAdapter.this, this));
            binding.getRoot().setOnFocusChangeListener((view, hasFocus) -> {
                // getBindingAdapterPosition returns NO_POSITION while the holder is not bound or
                // its item change is pending, and such events are dropped below.
                int position = getBindingAdapterPosition();
                Function1<? super Catchup, Unit> onSelected = onItemSelected;
                // The item is reported only when focus is gained, a listener is set and the
                // position is valid.
                if (hasFocus && onSelected != null && position != RecyclerView.NO_POSITION) {
                    onSelected.invoke(getItem(position));
                }
            });
        }
    }
}
