package app.recordings2;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welbera.androidiptv.views.IconView;
import com.welbera.recording.db.Recording;
import com.qvisiondeluxe.qd.R;

import app.adapters.DiffCallback;
import app.binding.ViewBindingUtils;
import app.ui.home2.ContentLongClickListener;
import app.databinding.RecordingItemBinding;
import app.dialog.ItemClickDispatcher;
import app.main.SelectableViewHolder;
import app.ui.favorites.ItemFocusListener;
import app.data.settings.IptvUtilsKt;

import h1.b3_2;
import h1.u2_2;

import kb.p_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import wb.l_2;

/**
 * Paging adapter for recordings; click, long-click and focus callbacks are nullable and may be
 * unset.
 */
public final class RecordingAdapter extends b3_2 {

    @Nullable
    public l_2<? super Recording, p_2> onItemClickListener;
    @Nullable
    public l_2<? super Recording, p_2> onItemLongClickListener;
    @Nullable
    public l_2<? super Recording, p_2> onItemFocusListener;

    public RecordingAdapter() {
        // Item identity and content comparison come from the diff callback used by the async
        // differ.
        super(new DiffCallback<>());
    }

    @Override
    public final RecyclerView.b0_2 g(@NotNull RecyclerView parent, int viewType) {
        xb.l_2.f(parent, "parent");
        View itemView = IptvUtilsKt.inflaterFor(parent).inflate(R.layout.recording_item, parent, false);
        // Tracks the id being checked so the failure message names the first missing child view.
        int missingId = R.id.imgIcon;
        IconView imgIcon = (IconView) ViewBindingUtils.findChildView(itemView, R.id.imgIcon);
        if (imgIcon != null) {
            // The inflated root is the layout itself and is passed as both root and container in
            // the binding.
            LinearLayout layout = (LinearLayout) itemView;
            missingId = R.id.txtSubtitle;
            TextView txtSubtitle = (TextView) ViewBindingUtils.findChildView(itemView, R.id.txtSubtitle);
            if (txtSubtitle != null) {
                missingId = R.id.txtTime;
                TextView txtTime = (TextView) ViewBindingUtils.findChildView(itemView, R.id.txtTime);
                if (txtTime != null) {
                    missingId = R.id.txtTitle;
                    TextView txtTitle = (TextView) ViewBindingUtils.findChildView(itemView, R.id.txtTitle);
                    if (txtTitle != null) {
                        RecordingViewHolder ret = new RecordingViewHolder(
                                new RecordingItemBinding(layout, imgIcon, layout, txtSubtitle, txtTime, txtTitle)
                        );
                        return ret;
                    }
                }
            }
        }
        // Inflating a layout without all four child views fails fast here instead of crashing
        // later on bind.
        String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void f(RecyclerView.b0_2 viewHolder, int position) {
        final RecordingViewHolder recordingViewHolder = (RecordingViewHolder) viewHolder;

        // Reads from the current snapshot first, falling back to the previous one while a diff is
        // in progress.
        h1.b_2<Recording> differ = this.d;
        u2_2<Recording> list = differ.f;
        Recording recording;
        if (list != null) {
            recording = (Recording) list.get(position);
        } else {
            list = differ.e;
            if (list == null) {
                // With no list at all there is no item for any position, so binding cannot
                // proceed.
                throw new IndexOutOfBoundsException("Item count is zero, getItem() call is invalid");
            } else {
                // Notifies the paged list of access at this position, which can trigger loading
                // nearby pages.
                list.r(position);
                recording = (Recording) list.get(position);
            }
        }

        // Placeholders arrive as null and are left unbound, keeping whatever the recycled view
        // showed.
        if (null != recording) {
            final RecordingItemBinding binding = recordingViewHolder.binding;
            final RecordingAdapter adapter = this;

            final LinearLayout root = (LinearLayout) binding.root;
            // Listeners are reattached on every bind because recycled views may hold a previous
            // recording.
            root.setOnClickListener(new ItemClickDispatcher(8, adapter, recording));
            root.setOnLongClickListener(new ContentLongClickListener(
                    adapter, recording, 1)
            );
            root.setOnFocusChangeListener(new ItemFocusListener(2, adapter, recording));

            final TextView txtTitle = (TextView) binding.txtTitle;
            txtTitle.setText(recording.getTitle());

            final IconView imgIcon = (IconView) binding.imgIcon;
            xb.l_2.e(imgIcon, "imgIcon");
            String imagePath = recording.getPath();
            Context context = imgIcon.getContext();
            xb.l_2.e(context, "context");
            m2.g_2 imageLoader = m2.a_2.a(context);

            Context context2 = imgIcon.getContext();
            xb.l_2.e(context2, "context");
            w2.g_2.a_2 builder = new w2.g_2.a_2(context2);

            // The recording's file path is used as the image source for its icon.
            builder.c = imagePath;
            builder.e(imgIcon);
            w2.g_2 build = builder.a();
            imageLoader.a(build);
        }
    }

    /**
     * Keeps the binding so bind does not look up child views again.
     */
    public final class RecordingViewHolder extends SelectableViewHolder {
        public static final int STABILITY = 0;
        @NotNull
        public final RecordingItemBinding binding;

        public RecordingViewHolder(@NotNull RecordingItemBinding binding) {
            LinearLayout root = (LinearLayout) binding.root;
            xb.l_2.e(root, "binding.root");
            super(root);
            this.binding = binding;
        }
    }
}
