/*
 * Wraps DialogBinding.bind as a one-argument Kotlin function with one shared INSTANCE, so
 * AlertDialogFragment's view-binding delegate can turn a root view into a binding; a null view is
 * rejected before the cast.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.binding.DialogBinding;

public final class AlertDialogBindingFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {

    public static final AlertDialogBindingFunction INSTANCE = new AlertDialogBindingFunction();

    public AlertDialogBindingFunction() {
        super(1, DialogBinding.class, "bind", "bind(Landroid/view/View;)Lcom/welbera/androidiptv/databinding/AlertDialogBinding;", 0);
    }

    @Override
    public DialogBinding invoke(Object view) {
        Intrinsics.checkNotNullParameter(view, "p0");
        return DialogBinding.bind((View) view);
    }

}
