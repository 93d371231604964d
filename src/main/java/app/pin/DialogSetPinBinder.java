package app.pin;

import android.view.View;

import app.binding.DialogSetPinBinding;

import wb.l_2;

import xb.k_2;

/**
 * Single shared function that binds a view to DialogSetPinBinding; stateless, so one instance is
 * reused.
 */
public final class DialogSetPinBinder extends k_2 implements l_2 {
    public static final DialogSetPinBinder INSTANCE;

    static {
        INSTANCE = new DialogSetPinBinder();
    }

    public DialogSetPinBinder() {
        super(1, DialogSetPinBinding.class, "bind", "bind(Landroid/view/View;)Lcom/welbera/androidiptv/databinding/DialogSetPinBinding;");
    }

    @Override  // wb.l_2
    public final Object invoke(Object object0) {
        View view0 = (View)object0;
        // Rejects a null view before binding.
        xb.l_2.f(view0, "p0");
        return DialogSetPinBinding.bind(view0);
    }
}
