/*
 * Base for the app's dialogs. It builds a title-less dialog that is stretched over the whole
 * window, carries immersive system UI flags and uses the AppTheme_Dialog style. Subclasses supply
 * only their content views, and show is overridden to add the fragment through a plain
 * transaction.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.qvisiondeluxe.qd.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public abstract class FullScreenDialogFragment extends DialogFragment {

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    @NotNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window features must be requested before any content is set, so this comes right after
        // the dialog is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                decorView.setSystemUiVisibility(4102);
                // The listener re-applies the same 4102 value whenever system UI visibility
                // changes.
                decorView.setOnSystemUiVisibilityChangeListener(new ImmersiveModeListener(decorView));
            }
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            WindowManager.LayoutParams attributes = window2.getAttributes();
            // -1 is WindowManager.LayoutParams.MATCH_PARENT, so the window fills the screen in
            // both directions.
            attributes.width = -1;
            attributes.height = -1;
            window2.setAttributes(attributes);
        }
        return dialog;
    }

    @Override
    public final int getTheme() {
        return R.style.AppTheme_Dialog;
    }

    @Override
    public final void show(@NotNull final FragmentManager manager, @Nullable final String tag) {
        Intrinsics.checkNotNullParameter(manager, "manager");

        final androidx.fragment.app.FragmentTransaction beginTransaction = manager.beginTransaction();

        // The dialog is added without a tag.
        beginTransaction.add(this, null);

        // commit() runs later on the main thread and throws if the manager has already saved its
        // state.
        beginTransaction.commit();
    }

}
