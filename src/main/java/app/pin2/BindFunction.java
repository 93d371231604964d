/*
 * Adapts PasswordFormBinding.bind to Function1 so that view-binding helpers can call it with a
 * View. The shared INSTANCE is what UpdatePinDialog hands to its viewBinding delegate. invoke
 * casts its argument to View, so any other type throws ClassCastException.
 */
package app.pin2;

import android.view.View;

import app.binding.PasswordFormBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BindFunction extends FunctionReferenceImpl implements Function1 {
    public static final BindFunction INSTANCE = new BindFunction();

    public BindFunction() {
        super(1, PasswordFormBinding.class, "bind", "bind(Landroid/view/View;)Lcom/welbera/androidiptv/databinding/DialogUpdatePinBinding;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        Intrinsics.checkNotNullParameter(view, "p0");
        return PasswordFormBinding.bind(view);
    }
}
