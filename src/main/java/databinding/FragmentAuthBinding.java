package databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * The auth screen's views that the fragment keeps: only the logo. Built by the auth BindingFactory
 * once the layout's views are checked.
 */
public final class FragmentAuthBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ImageView imgLogo;

    public FragmentAuthBinding(@NonNull ImageView imgLogo) {
        this.imgLogo = imgLogo;
    }

    @Override
    @NonNull
    public android.view.View getRoot() {
        // The root is the logo's parent, so the logo has to be attached for this to return a view.
        return (android.view.View) imgLogo.getParent();
    }
}
