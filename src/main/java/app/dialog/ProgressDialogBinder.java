/*
 * Adapts ProgressDialogBinding.bind to a Function1, so that the shared INSTANCE can be handed to
 * the viewBinding delegate, which invokes it with the fragment's root view.
 */
package app.dialog;

import android.view.View;

import app.binding.ProgressDialogBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ProgressDialogBinder extends FunctionReferenceImpl implements Function1 {
    public static final ProgressDialogBinder INSTANCE = new ProgressDialogBinder();
    public ProgressDialogBinder() { super(1, ProgressDialogBinding.class, "bind", "bind(Landroid/view/View;)Lcom/welbera/androidiptv/databinding/ProgressDialogBinding;", 0); }

    @Override
    public ProgressDialogBinding invoke(Object p0) {
        return ProgressDialogBinding.bind((View) p0);
    }
}
