/*
 * Presents a full-screen dialog for reporting a stream. It shows title, and on submit a
 * ClickHandler of kind 0 sends the typed message to onSubmit and dismisses the dialog. Title must
 * be set before the view is created, because it is copied only once. onSubmit is read at click
 * time and may be null, in which case the message is dropped.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.DialogReportStreamBinding;
import app.data.settings.DrawableUtilsKt;
import kotlin.jvm.internal.PropertyReference1Impl;

import com.welbera.androidiptv.utils.FragmentViewBindingDelegate;
import com.qvisiondeluxe.qd.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReportStreamFragment extends FullScreenDialogFragment {
    @Nullable
    public Function1<? super String, Unit> onSubmit;
@NotNull
public final FragmentViewBindingDelegate binding;


@Override
public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
    DialogReportStreamBinding streamBinding = (DialogReportStreamBinding) binding.getValue(this, bindingProperties[0]);
    streamBinding.txtTitle.setText(title);
    // The handler gets the binding as target and this fragment as arg, which are the types that
    // kind 0 casts them to.
    streamBinding.btnSubmit.setOnClickListener(new ClickHandler(0,streamBinding,this));

}
    @NotNull
    public String title;
    public static final KProperty[] bindingProperties = {kotlin.jvm.internal.Reflection.property1(new PropertyReference1Impl(ReportStreamFragment.class, "binding",
            "getBinding()Lcom/welbera/androidiptv/databinding/DialogReportStreamBinding;", 0))};
    public ReportStreamFragment() {
          this.binding = DrawableUtilsKt.viewBinding(this,ReportStreamBinder.INSTANCE );
        this.title = "";
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_report_stream,container,false);
    }


}
