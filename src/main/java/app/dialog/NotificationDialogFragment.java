/*
 * Shows a PushNotification's title and HTML message in a full-screen dialog. The caller assigns
 * notification before showing. onCreateView inflates the layout, and onViewCreated gets the
 * binding from the delegate and fills both text views from one local reference to the
 * notification.
 */
package app.dialog;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.welbera.androidiptv.utils.FragmentViewBindingDelegate;
import com.qvisiondeluxe.qd.R;

import app.binding.MessageTitleBinding;
import app.menu.model.PushNotification;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.data.settings.IptvUtilsKt;
import app.data.settings.DrawableUtilsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class NotificationDialogFragment extends FullScreenDialogFragment {

    public static final KProperty[] bindingProperties = {kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(NotificationDialogFragment.class, "binding", "getBinding()Lcom/welbera/androidiptv/databinding/NotificationDialogBinding;", 0))};

    /**
     * Read once in onViewCreated; if it is null, the message view gets null HTML text and the
     * title is set to null.
     */
    @Nullable
    public PushNotification notification;

    @Nullable
    public FragmentManager fragmentManager;
    @Override
    @NotNull
    public final View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The false argument leaves attaching the returned root to the fragment framework.
        FrameLayout root = MessageTitleBinding.bind(layoutInflater.inflate(R.layout.notification_dialog, viewGroup, false)).root;
        Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, container, false).root");
        return root;
    }

    @NotNull
    public final FragmentViewBindingDelegate binding = DrawableUtilsKt.viewBinding(this, NotificationDialogBindingFunction.INSTANCE);

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");

        // bindingProperties[0] names the binding property for the delegate's getValue.
        final MessageTitleBinding binding = (MessageTitleBinding) this.binding.getValue(this, bindingProperties[0]);

        final TextView textView = binding.message;
        Intrinsics.checkNotNullExpressionValue(textView, "message");
        // This local copy supplies both the message and, after scrolling is set up, the title.
        final PushNotification notification = this.notification;
        IptvUtilsKt.setHtmlText(textView, notification != null ? notification.message : null);

        // Lets the message TextView scroll long text by touch or arrow keys.
        binding.message.setMovementMethod(new ScrollingMovementMethod());

        // setText with null shows an empty title.
        binding.title.setText(notification != null ? notification.title : null);
    }

}
