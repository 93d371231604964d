/*
 * A singleton function reference to PasswordChangeBinding.bind. It is given to the dialog's
 * view-binding delegate so the delegate can turn the dialog's root view into its binding.
 */
package app.pin;

import android.view.View;

import app.binding.PasswordChangeBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DialogSetPinBinder extends FunctionReferenceImpl implements Function1 {
    public static final DialogSetPinBinder INSTANCE;

    static {
        INSTANCE = new DialogSetPinBinder();
    }

    public DialogSetPinBinder() {
        super(1, PasswordChangeBinding.class, "bind", "bind(Landroid/view/View;)Lcom/welbera/androidiptv/databinding/DialogSetPinBinding;", 0);
    }

    @Override  // wb.l_2
    public final Object invoke(Object object0) {
        View view0 = (View)object0;
        // A null view stops at this check before bind is reached.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view0, "p0");
        return PasswordChangeBinding.bind(view0);
    }
}
