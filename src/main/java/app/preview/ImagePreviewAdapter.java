package app.preview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.u_2;

import app.binding.ConstraintLayoutHolder;
import app.data.settings.IptvUtilsKt;
import app.diff.DiffCallback;

import com.qvisiondeluxe.qd.R;

import java.io.File;

import m2.g_2;

import org.jetbrains.annotations.NotNull;

import xb.l_2;

/**
 * Shows image files as previews. File has no branch in DiffCallback, so two files never count as
 * the same item.
 */
public final class ImagePreviewAdapter
extends u_2 {
    public ImagePreviewAdapter() {
        super(new DiffCallback<>());
    }

    @Override
    public final void f(RecyclerView.b0_2 holder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        File file = (File) this.i(position);
        // A null item returns early, leaving whatever image the recycled view last showed.
        if (file == null) return;
        ImageView imgPreview = (ImageView) imageViewHolder.binding.imgPreview;
        l_2.e(imgPreview, "binding.imgPreview");
        Context context = imgPreview.getContext();
        l_2.e(context, "context");
        g_2 imageLoader = m2.a_2.a(context);
        Context requestContext = imgPreview.getContext();
        l_2.e(requestContext, "context");
        // The request targets imgPreview and uses the file as its data. It is built from the
        // view's own context.
        w2.g_2.a_2 request = new w2.g_2.a_2(requestContext);
        request.c = file;
        request.e(imgPreview);
        imageLoader.a(request.a());
    }

    @Override
    public final RecyclerView.b0_2 g(RecyclerView parent, int viewType) {
        l_2.f(parent, "parent");
        // The layout's root must be the ImageView itself. A null root throws
        // NullPointerException("rootView").
        View view = IptvUtilsKt.inflaterFor(parent).inflate(R.layout.theme_image, parent, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        ImageView imageView = (ImageView) view;
        // The same ImageView is passed as both the root and the preview image.
        ConstraintLayoutHolder binding = new ConstraintLayoutHolder(imageView, imageView, 3);
        return new ImageViewHolder(binding);
    }

    public final class ImageViewHolder
    extends RecyclerView.b0_2 {
        @NotNull
        public final ConstraintLayoutHolder binding;

        public ImageViewHolder(@NotNull ConstraintLayoutHolder binding) {
            super((ImageView) binding.root);
            this.binding = binding;
        }
    }
}
