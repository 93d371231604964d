/*
 * Wraps MessageBinding.bind as a one-argument Kotlin function with one shared INSTANCE, so
 * CompleteMessageDialogFragment's view-binding delegate can turn its root view into a binding; a
 * null argument is rejected before the cast to View.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.binding.MessageBinding;

public final class CompleteMessageBindingFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {

    public static final CompleteMessageBindingFunction INSTANCE = new CompleteMessageBindingFunction();

    public CompleteMessageBindingFunction() {
        super(1, MessageBinding.class, "bind", "bind(Landroid/view/View;)Lcom/welbera/androidiptv/databinding/DialogCompleteMessageBinding;", 0);
    }

    @Override
    public MessageBinding invoke(Object view) {
        Intrinsics.checkNotNullParameter(view, "p0");
        return MessageBinding.bind((View) view);
    }

}
