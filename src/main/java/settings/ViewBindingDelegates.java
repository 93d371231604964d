package settings;

import androidx.fragment.app.Fragment;

import app.data.settings.DrawableUtilsKt;

import com.welbera.androidiptv.utils.FragmentViewBindingDelegate;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * The view-binding delegate factory under the name the remove-PIN dialog uses; see
 * DrawableUtilsKt.viewBinding.
 */
public final class ViewBindingDelegates {
    /**
     * Holds only static forwarders and is never instantiated.
     */
    private ViewBindingDelegates() {
    }

    @NotNull
    public static FragmentViewBindingDelegate viewBinding(@NotNull Fragment fragment, @NotNull Function1 bind) {
        // This forwards unchanged, so the binding's lifetime is whatever
        // DrawableUtilsKt.viewBinding gives it.
        return DrawableUtilsKt.viewBinding(fragment, bind);
    }
}
