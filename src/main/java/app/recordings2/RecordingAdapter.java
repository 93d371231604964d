/*
 * Binds recordings from a paged list into rows that show the title and a Coil-loaded image, and
 * forwards clicks, long clicks and focus changes. Rows are inflated and their child views looked
 * up once per view holder. Each bind then attaches fresh listener objects carrying this adapter
 * and the row's recording, or clears everything for a placeholder. Item comparison comes from
 * DiffCallback. Nothing in this class assigns or calls the three public listener fields.
 */
package app.recordings2;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welbera.androidiptv.views.IconView;
import com.welbera.recording.db.Recording;
import com.qvisiondeluxe.qd.R;

import app.diff.DiffCallback;
import androidx.viewbinding.ViewBindings;
import app.ui.home2.ContentLongClickListener;
import app.databinding.RecordingItemBinding;
import app.dialog.ItemClickDispatcher;
import app.main.SelectableViewHolder;
import app.ui.favorites.ItemFocusListener;
import app.data.settings.IptvUtilsKt;

import androidx.paging.PagedListAdapter;
import coil.Coil;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

public final class RecordingAdapter extends PagedListAdapter {

    @Nullable
    public Function1<? super Recording, Unit> onItemClickListener;
    @Nullable
    public Function1<? super Recording, Unit> onItemLongClickListener;
    @Nullable
    public Function1<? super Recording, Unit> onItemFocusListener;

    public RecordingAdapter() {
        super(new DiffCallback<>());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull android.view.ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false, since the RecyclerView attaches the row itself.
        View itemView = IptvUtilsKt.inflaterFor(parent).inflate(R.layout.recording_item, parent, false);
        // missingId follows the lookup in progress, so the exception names the first absent child;
        // if imgIcon and txtSubtitle are found but txtTime is not, the message names txtTime.
        int missingId = R.id.imgIcon;
        IconView imgIcon = (IconView) ViewBindings.findChildViewById(itemView, R.id.imgIcon);
        if (imgIcon != null) {
            // The root is a LinearLayout and fills two places in the binding.
            LinearLayout layout = (LinearLayout) itemView;
            missingId = R.id.txtSubtitle;
            TextView txtSubtitle = (TextView) ViewBindings.findChildViewById(itemView, R.id.txtSubtitle);
            if (txtSubtitle != null) {
                missingId = R.id.txtTime;
                TextView txtTime = (TextView) ViewBindings.findChildViewById(itemView, R.id.txtTime);
                if (txtTime != null) {
                    missingId = R.id.txtTitle;
                    TextView txtTitle = (TextView) ViewBindings.findChildViewById(itemView, R.id.txtTitle);
                    if (txtTitle != null) {
                        RecordingViewHolder ret = new RecordingViewHolder(
                                new RecordingItemBinding(layout, imgIcon, layout, txtSubtitle, txtTime, txtTitle)
                        );
                        return ret;
                    }
                }
            }
        }
        // Reached only when a lookup returns null, so a layout lacking any of the four views fails
        // when the holder is created, never at bind.
        String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final RecordingViewHolder recordingViewHolder = (RecordingViewHolder) viewHolder;

        // getItem also asks the paged list to load around this position, so binding drives further
        // page loads.
        Recording recording = (Recording) getItem(position);

        // Placeholders arrive as null and are cleared, so the recycled view keeps nothing it
        // showed.
        if (null != recording) {
            final RecordingItemBinding binding = recordingViewHolder.binding;
            final RecordingAdapter adapter = this;

            final LinearLayout root = (LinearLayout) binding.root;
            // Listeners are re-created on every bind, so a recycled row always reports the
            // recording it now shows, not the one it held earlier.
            root.setOnClickListener(new ItemClickDispatcher(8, adapter, recording));
            root.setOnLongClickListener(new ContentLongClickListener(
                    adapter, recording, 1)
            );
            root.setOnFocusChangeListener(new ItemFocusListener(2, adapter, recording));

            final TextView txtTitle = (TextView) binding.txtTitle;
            txtTitle.setText(recording.getTitle());

            final IconView imgIcon = (IconView) binding.imgIcon;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imgIcon, "imgIcon");
            // The recording's path is the image source; enqueue returns at once and Coil writes
            // the loaded image into imgIcon when the request completes, so binding never waits for
            // it.
            String imagePath = recording.getPath();
            Context context = imgIcon.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
            coil.ImageLoader imageLoader = Coil.imageLoader(context);

            Context context2 = imgIcon.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context2, "context");
            coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(context2);

            builder.data(imagePath);
            builder.target(imgIcon);
            coil.request.ImageRequest build = builder.build();
            imageLoader.enqueue(build);
        } else {
            final LinearLayout root = (LinearLayout) recordingViewHolder.binding.root;
            root.setOnClickListener(null);
            root.setOnLongClickListener(null);
            root.setOnFocusChangeListener(null);
            ((TextView) recordingViewHolder.binding.txtTitle).setText(null);
            ((IconView) recordingViewHolder.binding.imgIcon).setImageDrawable(null);
        }
    }

    /**
     * Inner class, so each holder also references its enclosing adapter; it keeps the binding so
     * binds reach the row's views without further lookups.
     */
    public final class RecordingViewHolder extends SelectableViewHolder {
        public static final int STABILITY = 0;
        public static final int DEFAULT_VIEW_TYPE = 0;
        @NotNull
        public final RecordingItemBinding binding;

        public RecordingViewHolder(@NotNull RecordingItemBinding binding) {
            super((LinearLayout) binding.root);
            LinearLayout root = (LinearLayout) binding.root;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            this.binding = binding;
        }
    }
}
