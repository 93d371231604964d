/*
 * Wraps DialogReportStreamBinding.bind as a Function1. ReportStreamFragment passes the single
 * INSTANCE to its viewBinding delegate, which invokes it with the inflated root view to get the
 * binding.
 */
package app.dialog;

import android.view.View;

import app.binding.DialogReportStreamBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ReportStreamBinder extends FunctionReferenceImpl implements Function1 {
    public static final ReportStreamBinder INSTANCE = new ReportStreamBinder();
    public ReportStreamBinder() { super(1, DialogReportStreamBinding.class, "bind", "bind(Landroid/view/View;)Lcom/welbera/androidiptv/databinding/DialogReportStreamBinding;", 0); }

    @Override
    public  DialogReportStreamBinding invoke(Object p0) {
        return DialogReportStreamBinding.bind((View) p0);
    }
}
