/*
 * Shows a full-screen alert with a title, a message and up to three buttons. Captions and click
 * callbacks come from public fields that the caller sets before showing. onCreateView inflates the
 * layout. onViewCreated then reads the fields once through the view-binding delegate and hides any
 * button whose caption is empty. Clicks on the first and third buttons go through
 * DialogButtonClickListener, which calls onButton1Listener or onButton3Listener with the dialog
 * and the button's zero-based index.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.welbera.androidiptv.utils.FragmentViewBindingDelegate;
import com.qvisiondeluxe.qd.R;

import app.binding.DialogBinding;
import app.click.IndexedClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.data.settings.DrawableUtilsKt;

public final class AlertDialogFragment extends FullScreenDialogFragment {

    /**
     * Property metadata handed to the binding delegate's getValue; index 0 describes the binding
     * property.
     */
    public static final KProperty[] bindingProperties = {
            kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(AlertDialogFragment.class, "binding", "getBinding()Lcom/welbera/androidiptv/databinding/AlertDialogBinding;", 0))
    };

    public String title = "";
    public String message = "";
    @Nullable
    public FragmentManager fragmentManager;
    /**
     * An empty caption, the default, hides the matching button; a null caption would fail on
     * length() in onViewCreated.
     */
    public String button1Text = "";
    public String button2Text = "";
    public String button3Text = "";
    /**
     * Called with the dialog and index 0 on a first-button click; if it is left null, the click
     * does nothing.
     */
    @Nullable
    public Function2<? super DialogInterface, ? super Integer, Unit> onButton1Listener;
    @Nullable
    public Function2<? super DialogInterface, ? super Integer, Unit> onButton2Listener;
    /**
     * Called with the dialog and index 2, not 1, on a third-button click.
     */
    @Nullable
    public Function2<? super DialogInterface, ? super Integer, Unit> onButton3Listener;

    @Override
    @NotNull
    public final View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The false argument leaves attaching the returned root to the fragment framework.
        FrameLayout root = DialogBinding.bind(layoutInflater.inflate(R.layout.alert_dialog, viewGroup, false)).root;
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, container, false).root");
        return root;
    }

    @NotNull
    public final FragmentViewBindingDelegate<DialogBinding> binding = DrawableUtilsKt.viewBinding(this, AlertDialogBindingFunction.INSTANCE);

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The fields are read only at this point, so changing a caption or text after the view
        // exists does not update the screen.
        final DialogBinding binding = (DialogBinding) this.binding.getValue(this, bindingProperties[0]);
        binding.titleText.setText(title);
        binding.messageText.setText(message);
        if (button1Text.length() == 0) {
            View button1 = binding.firstButton;
            Intrinsics.checkNotNullExpressionValue(button1, "button1");
            button1.setVisibility(View.GONE);
        } else {
            View button1 = binding.firstButton;
            Intrinsics.checkNotNullExpressionValue(button1, "button1");
            button1.setVisibility(View.VISIBLE);
            binding.firstButton.setText(button1Text);
            binding.firstButton.setOnClickListener(new DialogButtonClickListener(this, 0));
        }
        if (button2Text.length() == 0) {
            View button2 = binding.secondButton;
            Intrinsics.checkNotNullExpressionValue(button2, "button2");
            button2.setVisibility(View.GONE);
        } else {
            View button2 = binding.secondButton;
            Intrinsics.checkNotNullExpressionValue(button2, "button2");
            button2.setVisibility(View.VISIBLE);
            binding.secondButton.setText(button2Text);
            // The second button uses IndexedClickListener with index 1 rather than
            // DialogButtonClickListener.
            binding.secondButton.setOnClickListener(new IndexedClickListener(1, this));
        }
        if (button3Text.length() == 0) {
            View button3 = binding.thirdButton;
            Intrinsics.checkNotNullExpressionValue(button3, "button3");
            button3.setVisibility(View.GONE);
            // Returning early skips the third button's setup; nothing else follows it.
            return;
        }
        View button3 = binding.thirdButton;
        Intrinsics.checkNotNullExpressionValue(button3, "button3");
        button3.setVisibility(View.VISIBLE);
        binding.thirdButton.setText(button3Text);
        // Index 1 falls into DialogButtonClickListener's default branch, which reports index 2 to
        // onButton3Listener.
        binding.thirdButton.setOnClickListener(new DialogButtonClickListener(this, 1));
    }

}
