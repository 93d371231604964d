/*
 * Wraps MessageTitleBinding.bind as a one-argument Kotlin function with one shared INSTANCE, which
 * NotificationDialogFragment hands to its view-binding delegate to turn the inflated root into a
 * binding; null input is rejected before the View cast.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.binding.MessageTitleBinding;

public final class NotificationDialogBindingFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {

    public static final NotificationDialogBindingFunction INSTANCE = new NotificationDialogBindingFunction();

    public NotificationDialogBindingFunction() {
        super(1, MessageTitleBinding.class, "bind", "bind(Landroid/view/View;)Lcom/welbera/androidiptv/databinding/NotificationDialogBinding;", 0);
    }

    @Override
    public MessageTitleBinding invoke(Object view) {
        Intrinsics.checkNotNullParameter(view, "p0");
        return MessageTitleBinding.bind((View) view);
    }

}
