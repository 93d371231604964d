/*
 * Shows episodes in a RecyclerView list, with DiffCallback comparing items when a new list is
 * submitted. onCreateViewHolder inflates the episode_item layout and binds its five child views
 * into an EpisodeItemBinding held by an EpisodeViewHolder. onBindViewHolder then fills those views
 * from the episode at that position, loads the cover with Coil, and attaches focus, click and
 * long-click listeners that are given this adapter and the episode. The three callback fields
 * start null and are not called in this class.
 */
package app.episodes;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import coil.Coil;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import app.binding.EpisodeItemBinding;
import app.diff.DiffCallback;
import app.data.DataUtilsKt;
import app.data.settings.IptvUtilsKt;
import app.dialog.ItemClickDispatcher;
import app.listeners.FocusAction;
import app.main.SelectableViewHolder;
import app.ui.home2.ContentLongClickListener;

import com.welbera.androidiptv.views.IconView;
import com.welbera.dataprovider.models.Episode;
import com.qvisiondeluxe.qd.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import coil.ImageLoader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EpisodeAdapter extends ListAdapter {


    @Nullable
    public Function1<? super Episode, Unit> clickCallback;

    @Nullable
    public Function1<? super Episode, Unit> focusCallback;

    @Nullable
    public Function1<? super Episode, Unit> longClickCallback;

    public EpisodeAdapter() {
        super(new DiffCallback());
    }

    public final class EpisodeViewHolder extends SelectableViewHolder {
        public static final int defaultValue = 0;
        @NotNull
        public final EpisodeItemBinding binding;

        public EpisodeViewHolder(@NotNull EpisodeItemBinding binding) {
            super(binding.root);
            ConstraintLayout root = binding.root;
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            this.binding = binding;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull android.view.ViewGroup recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // Inflated without attaching to the parent, because RecyclerView attaches rows itself.
        View itemView = IptvUtilsKt.inflaterFor(recyclerView).inflate(R.layout.episode_item, recyclerView, false);
        // i_img always holds the id being looked up, so the exception below names the first child
        // that is missing.
        int i_img = R.id.img_poster;
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.img_poster);
        if (imageView != null) {
            i_img = R.id.img_status;
            IconView iconView = (IconView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, i_img);
            if (iconView != null) {
                i_img = R.id.txt_line1;
                TextView line1View = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, i_img);
                if (line1View != null) {
                    i_img = R.id.txt_line2;
                    TextView line2View = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, i_img);
                    if (line2View != null) {
                        i_img = R.id.txt_line3;
                        TextView line3View = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, i_img);
                        if (line3View != null) {
                            // The layout root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            ConstraintLayout cr = (ConstraintLayout) itemView;
                            EpisodeItemBinding binding = new EpisodeItemBinding(cr, imageView, iconView, line1View, line2View, line3View);
                            return new EpisodeViewHolder(binding);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; the row cannot be built without all five views.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(i_img)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        EpisodeViewHolder holder = (EpisodeViewHolder) viewHolder;
        // getItem reads from the list last submitted to the adapter.
        Episode episode = (Episode)getItem(i);
        Intrinsics.checkNotNullExpressionValue(episode, "getItem(position)");
        Episode item = episode;
        EpisodeItemBinding viewBinding = holder.binding;

        ImageView poster = viewBinding.imgPoster;
        Episode.Info info = item.getInfo();
        String cover = info != null ? info.getCover() : null;

        ImageLoader imageLoader = Coil.imageLoader(poster.getContext());
        Context context = poster.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(context);
        requestBuilder.data(cover);
        requestBuilder.target(poster);
        // Placeholder and error use the same drawable, so a missing or failed cover looks the same
        // as one still loading.
        requestBuilder.placeholder(R.drawable.horiontal_poster);
        requestBuilder.error(R.drawable.horiontal_poster);
        // Decodes at 300 by 200 pixels rather than the view's measured size.
        requestBuilder.size(300, 200);
        // enqueue returns at once, and the image reaches poster when it has loaded.
        imageLoader.enqueue(requestBuilder.build());

        IconView imgStatus = viewBinding.imgStatus;
        Intrinsics.checkNotNullExpressionValue(imgStatus, "imgStatus");
        // 0 and 8 are View.VISIBLE and View.GONE, so the icon shows only for status "watched" and
        // takes no space otherwise.
        imgStatus.setVisibility(Intrinsics.areEqual(item.getStatus(), "watched") ? 0 : 8);

        // For status "watching" the line reads position, progress tag and full duration, separated
        // by spaces; for any other status, including null, it shows only the duration.
        String pos = Intrinsics.areEqual(item.getStatus(), "watching") ?
                DataUtilsKt.formatDurationHm(item.getPosition())+" "+IptvUtilsKt.progressTag(item)+" "+DataUtilsKt.formatEpisodeDuration(item) : DataUtilsKt.formatEpisodeDuration(item) ;

        TextView titleView = viewBinding.txtLine1;
        titleView.setText(item.getTitle());
        // Built by concatenation, for example "Season 2, Episode 5".
        viewBinding.txtLine2.setText("Season "+item.getSeason()+", Episode "+item.getEpisodeNum());
        TextView thirdLine = viewBinding.txtLine3;
        Intrinsics.checkNotNullExpressionValue(thirdLine, "txtLine3");
        IptvUtilsKt.setHtmlText(thirdLine, pos);

        TextView thirdLineView = viewBinding.txtLine3;
        Intrinsics.checkNotNullExpressionValue(thirdLineView, "txtLine3");
        // Applied after the text is set, so it works on the final third line.
        IptvUtilsKt.decorateRatingText(thirdLineView);

        // Listeners are replaced on every bind, so a recycled row always acts on its current
        // episode.
        viewBinding.root.setOnFocusChangeListener(new FocusAction(6, this, item));
        viewBinding.root.setOnClickListener(new ItemClickDispatcher(9, this, item));
        viewBinding.root.setOnLongClickListener(new ContentLongClickListener(this, item, 2));
    }
}
