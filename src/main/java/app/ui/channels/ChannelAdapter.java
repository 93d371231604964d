/*
 * Binds paged channel results to card views in a RecyclerView. onCreateViewHolder inflates
 * channel_item and wraps its icon and name views in a ChannelCardBinding held by a
 * ChannelViewHolder. onBindViewHolder then fills that binding from the item at the position,
 * loading the icon through Coil. Each holder gives its card root a ClickHandler that is handed
 * both this adapter and the holder, plus a FocusScaleListener. Item differencing comes from the
 * DiffCallback passed to the paging base class.
 */
package app.ui.channels;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import coil.Coil;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welbera.dataprovider.models.Channel;
import com.welbera.dataprovider.models.ChannelResult;
import com.qvisiondeluxe.qd.R;

import app.binding.ChannelCardBinding;
import app.diff.DiffCallback;
import app.data.settings.IptvUtilsKt;
import app.dialog.ClickHandler;
import app.main.SelectableViewHolder;

import androidx.paging.PagingDataAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import coil.ImageLoader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChannelAdapter extends PagingDataAdapter {

    // Callback that receives a channel result
    @Nullable
    public Function1<? super ChannelResult, Unit> itemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        View view = IptvUtilsKt.inflaterFor(parent).inflate(R.layout.channel_item, parent, false);
        // Id reported if a required child view is missing
        int missingId = R.id.img_icon;
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.img_icon);
        if (imageView != null) {
            missingId = R.id.txt_channel_name;
            TextView labelView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.txt_channel_name);
            if (labelView != null) {
                // The layout's root must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                ConstraintLayout layout = (ConstraintLayout) view;
                ChannelCardBinding binding = new ChannelCardBinding(layout, imageView, labelView, 0);
                return new ChannelViewHolder(binding);
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ChannelViewHolder holder = (ChannelViewHolder) viewHolder;
        // Bind the data to the binding
        Channel channel = (ChannelResult) getItem(position);
        if (channel != null) {
            ChannelCardBinding binding = holder.binding;
            ImageView imageView = binding.imageView;
            // Load the channel icon
            String url = channel.getStreamIcon();
            ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
            Context context = imageView.getContext();
            coil.request.ImageRequest.Builder request = new coil.request.ImageRequest.Builder(context);
            request.data(url);
            request.target(imageView);
            // Decodes at a fixed 150 by 150 pixels rather than at the view's measured size.
            request.size(150, 150);
            imageLoader.enqueue(request.build());
            binding.labelView.setText(channel.getName());
        }
    }

    public ChannelAdapter() {
        super(new DiffCallback<>());
    }

    // The ViewHolder class for ChannelCardBinding items
    public final class ChannelViewHolder extends SelectableViewHolder {

        @NotNull
        public final ChannelCardBinding binding;

        public ChannelViewHolder(@NotNull ChannelCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            var channelCard = binding.getRoot();
            channelCard.setOnClickListener((new ClickHandler(2,ChannelAdapter.this,this)));
            // The scale-on-focus effect is attached once per holder, not per bind, so it follows
            // the card across recycling.
            channelCard.setOnFocusChangeListener(new FocusScaleListener());
        }

        public static final int VIEW_TYPE = 0;
    }
}
