/*
 * Shows the text of one Message in a full-screen dialog. The caller sets message before showing.
 * onCreateView inflates the layout, and onViewCreated gets the binding from the delegate, renders
 * the message text as HTML and makes the view scrollable.
 */
package app.dialog;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welbera.androidiptv.utils.FragmentViewBindingDelegate;
import com.welbera.dataprovider.models.Message;
import com.qvisiondeluxe.qd.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.binding.MessageBinding;
import app.data.settings.DrawableUtilsKt;
import app.data.settings.IptvUtilsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class CompleteMessageDialogFragment extends FullScreenDialogFragment {

    public static final KProperty[] bindingProperties = {kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(CompleteMessageDialogFragment.class, "binding", "getBinding()Lcom/welbera/androidiptv/databinding/DialogCompleteMessageBinding;", 0))};

    /**
     * Read once in onViewCreated; when it is null, setHtmlText receives null instead of text.
     */
    @Nullable
    public Message message;
    @Override
    @NotNull
    public final View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The false argument leaves attaching the returned root to the fragment framework.
        FrameLayout root = MessageBinding.bind(layoutInflater.inflate(R.layout.dialog_complete_message, viewGroup, false)).root;
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, container, false).root");
        return root;
    }

    @NotNull
    public final FragmentViewBindingDelegate binding = DrawableUtilsKt.viewBinding(this, CompleteMessageBindingFunction.INSTANCE);

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");

        // bindingProperties[0] identifies the binding property for the delegate's getValue.
        final MessageBinding binding = (MessageBinding) this.binding.getValue(this, bindingProperties[0]);

        final TextView textView = binding.messageText;
        Intrinsics.checkNotNullExpressionValue(textView, "message");
        final Message message = this.message;
        IptvUtilsKt.setHtmlText(textView, message != null ? message.getMessage() : null);

        // ScrollingMovementMethod lets the TextView itself scroll text longer than its visible
        // height, by touch or by arrow keys.
        binding.messageText.setMovementMethod(new ScrollingMovementMethod());
    }

}
