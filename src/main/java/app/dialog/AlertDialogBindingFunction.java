package app.dialog;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.binding.DialogBinding;

/**
 * Binds a view to DialogBinding; passed to the view binding delegate as a shared singleton.
 */
public final class AlertDialogBindingFunction extends xb.k_2 implements Function1<View, DialogBinding> {

    public static final AlertDialogBindingFunction INSTANCE = new AlertDialogBindingFunction();

    public AlertDialogBindingFunction() {
        super(1, DialogBinding.class, "bind", "bind(Landroid/view/View;)Lcom/welbera/androidiptv/databinding/AlertDialogBinding;");
    }

    @Override
    public DialogBinding invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "p0");
        return DialogBinding.bind(view);
    }

}
