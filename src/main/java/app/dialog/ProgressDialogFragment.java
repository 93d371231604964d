/*
 * Shows a full-screen progress dialog whose text comes from the message field. onCreateView
 * inflates the layout, and onViewCreated copies message into the binding obtained from the
 * delegate. Message must therefore be set before the view is created; changes made after that are
 * not displayed.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.ProgressDialogBinding;
import app.data.settings.DrawableUtilsKt;
import kotlin.jvm.internal.PropertyReference1Impl;

import com.welbera.androidiptv.utils.FragmentViewBindingDelegate;

import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProgressDialogFragment extends FullScreenDialogFragment {
    /**
     * Property reference that the binding delegate receives as its key in getValue.
     */
    public static final KProperty[] bindingProperties = {kotlin.jvm.internal.Reflection.property1(new PropertyReference1Impl(ProgressDialogFragment.class, "binding",
            "getBinding()Lcom/welbera/androidiptv/databinding/ProgressDialogBinding;", 0))};

    @NotNull
    public final FragmentViewBindingDelegate binding = DrawableUtilsKt.viewBinding(this, ProgressDialogBinder.INSTANCE);
    @NotNull
    public String message = "";

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
       ((ProgressDialogBinding) binding.getValue(this, bindingProperties[0])).message.setText(this.message);

    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return ProgressDialogBinding.inflate(inflater,container,false).getRoot();
    }


}
