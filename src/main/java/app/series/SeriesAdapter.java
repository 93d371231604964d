/*
 * Paging adapter that shows SeriesResult items as poster tiles. Each bind loads the series cover
 * through Coil into the row's poster view. When the item is null, the tile gets the stock
 * vertical_poster drawable. Each holder wires focus, click and long-click listeners to the
 * adapter, alongside the three nullable callback fields that callers can set.
 */
package app.series;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import coil.Coil;
import androidx.recyclerview.widget.RecyclerView;

import app.diff.DiffCallback;
import app.binding.OnDemandItemBinding;
import app.dialog.ClickHandler;
import app.main.SelectableViewHolder;
import app.ui.favorites.ItemFocusListener;
import app.ui.favorites.ItemLongClickListener;

import com.welbera.dataprovider.models.Series;
import com.welbera.dataprovider.models.SeriesResult;
import com.qvisiondeluxe.qd.R;

import androidx.paging.PagingDataAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import coil.ImageLoader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SeriesAdapter extends PagingDataAdapter {
    @Nullable
    public Function1<? super SeriesResult, Unit> onSeriesFocus;
    @Nullable
    public Function1<? super SeriesResult, Unit> onSeriesClick;
    @Nullable
    public Function1<? super SeriesResult, Unit> onSeriesLongClick;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SeriesViewHolder holder = (SeriesViewHolder) viewHolder;
        // PagingDataAdapter returns null for positions whose data is not loaded yet, which is the
        // case the second branch handles.
        Series series = (SeriesResult) getItem(position);
        OnDemandItemBinding onDemandItemBinding = holder.binding;
        if (series != null) {
            ImageView imageView = (ImageView) onDemandItemBinding.poster;
            String cover = series.getCover();
            ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
            Context context = imageView.getContext();
            coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(context);
            // The same drawable serves as the loading placeholder and the failure image, so a tile
            // is never blank while its cover loads or after a failed request.
            builder.data(cover);
            builder.target(imageView);
            builder.placeholder(R.drawable.vertical_poster);
            builder.error(R.drawable.vertical_poster);
            // Decoding is limited to 200 by 300 pixels, so large covers are scaled down before
            // they reach memory.
            builder.size(200, 300);
            imageLoader.enqueue(builder.build());
            // The return keeps the placeholder request below from replacing the cover request just
            // queued.
            return;
        }
        ImageView imageView2 = (ImageView) onDemandItemBinding.poster;
        Context context2 = imageView2.getContext();
        ImageLoader imageLoader2 = Coil.imageLoader(context2);
        // The drawable is loaded through Coil rather than set directly, so a new request on the
        // recycled view replaces any cover request still pending for it.
        Integer placeholder = R.drawable.vertical_poster;
        Context context3 = imageView2.getContext();
        coil.request.ImageRequest.Builder builder2 = new coil.request.ImageRequest.Builder(context3);
        builder2.data(placeholder);
        builder2.target(imageView2);
        builder2.size(200, 300);
        imageLoader2.enqueue(builder2.build());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OnDemandItemBinding inflate = OnDemandItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new SeriesViewHolder(inflate);
    }

    public SeriesAdapter() {
        // PagingDataAdapter uses this callback to match items between loaded pages.
        super(new DiffCallback<>());
    }

    public final class SeriesViewHolder extends SelectableViewHolder {
        @NotNull
        public final OnDemandItemBinding binding;

        public SeriesViewHolder(@NotNull OnDemandItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The focus, click and long-click listeners each get the adapter and this holder, so
            // they can find the bound item for the selected position.
            binding.getRoot().setOnFocusChangeListener(new ItemFocusListener(4, this, SeriesAdapter.this));
            binding.getRoot().setOnClickListener(new ClickHandler(6, SeriesAdapter.this, this));
            binding.getRoot().setOnLongClickListener(new ItemLongClickListener(SeriesAdapter.this, this, 3));
        }
    }
}
