package app.catchup;

import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.OnDemandItemBinding;
import app.data.settings.IptvUtilsKt;
import app.dialog.ItemClickDispatcher;
import app.diff.DiffCallback;

import com.welbera.dataprovider.models.Catchup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Rows of catchup programmes; a click looks the item up at the holder's position and passes it to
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
        return super.getItem(position);
    }

    @Override
    public final void onBindViewHolder(@NotNull CatchupViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
    }

    @Override
    @NotNull
    public final CatchupViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new CatchupViewHolder(OnDemandItemBinding.inflate(IptvUtilsKt.inflaterFor(parent), parent));
    }

    public final class CatchupViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        @NotNull
        public final OnDemandItemBinding binding;

        public CatchupViewHolder(@NotNull OnDemandItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new ItemClickDispatcher(3, CatchupAdapter.this, this));
            binding.getRoot().setOnFocusChangeListener((view, hasFocus) -> {
                int position = getBindingAdapterPosition();
                Function1<? super Catchup, Unit> onSelected = onItemSelected;
                if (hasFocus && onSelected != null && position != RecyclerView.NO_POSITION) {
                    onSelected.invoke(getItem(position));
                }
            });
        }
    }
}
