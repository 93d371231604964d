/*
 * A list adapter that shows image files as previews. Each row inflates the theme_image layout,
 * whose root is an ImageView, and binding loads the file at that position into that view through
 * Coil's shared image loader. Row identity comes from DiffCallback, which knows no File type, so
 * every old and new pair counts as different and list updates replace rows instead of updating
 * them.
 */
package app.preview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import app.binding.ConstraintLayoutHolder;
import app.data.settings.IptvUtilsKt;
import app.diff.DiffCallback;

import com.qvisiondeluxe.qd.R;

import java.io.File;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePreviewAdapter
extends ListAdapter {
    public ImagePreviewAdapter() {
        super(new DiffCallback<>());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only ImageViewHolder instances.
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        File file = (File) this.getItem(position);
        // A null item leaves the row as it is, with no load started.
        if (file == null) return;
        ImageView imgPreview = (ImageView) imageViewHolder.binding.imgPreview;
        Intrinsics.checkNotNullExpressionValue(imgPreview, "binding.imgPreview");
        Context context = imgPreview.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        ImageLoader imageLoader = Coil.imageLoader(context);
        Context requestContext = imgPreview.getContext();
        Intrinsics.checkNotNullExpressionValue(requestContext, "context");
        ImageRequest.Builder request = new ImageRequest.Builder(requestContext);
        request.data(file);
        request.target(imgPreview);
        // enqueue returns at once, and the image is set into imgPreview when the load finishes.
        imageLoader.enqueue(request.build());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = IptvUtilsKt.inflaterFor(parent).inflate(R.layout.theme_image, parent, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The layout root must be an ImageView; any other root fails this cast.
        ImageView imageView = (ImageView) view;
        // The same ImageView serves as both the holder's root and its imgPreview.
        ConstraintLayoutHolder binding = new ConstraintLayoutHolder(imageView, imageView, 3);
        return new ImageViewHolder(binding);
    }

    public final class ImageViewHolder
    extends RecyclerView.ViewHolder {
        @NotNull
        public final ConstraintLayoutHolder binding;

        public ImageViewHolder(@NotNull ConstraintLayoutHolder binding) {
            super((ImageView) binding.root);
            this.binding = binding;
        }
    }
}
