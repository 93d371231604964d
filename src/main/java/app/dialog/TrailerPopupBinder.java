/*
 * Exposes TrailerPopupBinding.bind as a Function1 whose single INSTANCE the trailer popup's
 * viewBinding delegate calls to bind its inflated view.
 */
package app.dialog;

import android.view.View;

import app.binding.TrailerPopupBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TrailerPopupBinder extends FunctionReferenceImpl implements Function1 {
    public static final TrailerPopupBinder INSTANCE = new TrailerPopupBinder();
    public TrailerPopupBinder() { super(1, TrailerPopupBinding.class, "bind", "bind(Landroid/view/View;)Lcom/welbera/androidiptv/databinding/TrailerPopupBinding;", 0); }

    @Override
    public TrailerPopupBinding invoke(Object p0) {
        return TrailerPopupBinding.bind((View) p0);
    }
}
