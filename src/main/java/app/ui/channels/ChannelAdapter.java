package app.ui.channels;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.a0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welbera.dataprovider.models.Channel;
import com.welbera.dataprovider.models.ChannelResult;
import com.qvisiondeluxe.qd.R;

import app.binding.ChannelCardBinding;
import common.DiffCallback;
import data.ViewExtensions;
import app.dialog.ClickHandler;
import app.main.SelectableViewHolder;

import h1.j3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import m2.g_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChannelAdapter extends j3_2 {

    // Callback that receives a channel result
    @Nullable
    public Function1<? super ChannelResult, Unit> itemClickListener;

    @Override
    public RecyclerView.ViewHolder g(RecyclerView parent, int viewType) {
        View view = ViewExtensions.inflaterFor(parent).inflate(R.layout.channel_item, parent, false);
        // Id reported if a required child view is missing
        int missingId = R.id.img_icon;
        // Each required child is looked up in turn and missingId is advanced before the next
        // lookup, so the exception names the first view that was absent.
        ImageView imageView = (ImageView) bb.a_2.n(view, R.id.img_icon);
        if (imageView != null) {
            missingId = R.id.txt_channel_name;
            TextView labelView = (TextView) bb.a_2.n(view, R.id.txt_channel_name);
            if (labelView != null) {
                // The inflated root must itself be a ConstraintLayout, or this cast throws.
                ConstraintLayout layout = (ConstraintLayout) view;
                ChannelCardBinding binding = new ChannelCardBinding(layout, imageView, labelView, 0);
                return new ChannelViewHolder(binding);
            }
        }
        // Reached only when a required child is missing; the resource name is added so the layout
        // can be fixed.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void f(RecyclerView.ViewHolder viewHolder, int position) {
        ChannelViewHolder holder = (ChannelViewHolder) viewHolder;
        // Bind the data to the binding
        Channel channel = (ChannelResult) i(position);
        if (channel != null) {
            ChannelCardBinding binding = holder.binding;
            ImageView imageView = binding.imageView;
            // Load the channel icon
            String url = channel.getStreamIcon();
            g_2 imageLoader = a0_2.g(imageView, "context");
            Context context = imageView.getContext();
            w2.g_2.a_2 request = new w2.g_2.a_2(context);
            request.c = url;
            request.e(imageView);
            // The icon is requested at 150 by 150 pixels whatever the view's size, which keeps
            // decoded bitmaps small.
            request.d(150, 150);
            imageLoader.a(request.a());
            binding.labelView.setText(channel.getName());
        }
    }

    /**
     * The diff callback lets list updates animate only the changed rows.
     */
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
            // Clicks pass both the adapter and this holder so the handler can resolve the bound
            // item at click time.
            channelCard.setOnClickListener((new ClickHandler(2,ChannelAdapter.this,this)));
            // Each card gets its own focus listener so focused cards scale up.
            channelCard.setOnFocusChangeListener(new FocusScaleListener());
        }

        public static final int VIEW_TYPE = 0;
    }
}
