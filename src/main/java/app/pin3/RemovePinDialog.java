package app.pin3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import actions.FragmentClickListener;

import androidx.fragment.app.n_2;
import androidx.fragment.app.o_2;
import androidx.fragment.app.t0_2;
import androidx.lifecycle.c1_2;
import androidx.lifecycle.h1_2;
import androidx.lifecycle.t_2;

import clicks.BoundClickListener;

import com.welbera.androidiptv.utils.FragmentViewBindingDelegate;
import com.qvisiondeluxe.qd.R;

import databinding.DialogRemovePinBinding;

import extras.ViewModelExtras;

import functions.Function0;

import lang.LazyValue;
import lang.LazyValues;

import app.menu2.GuideViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import props.PropertyReferences;

import reflect.PropertyRef;

import runtime.ClassReferences;

import settings.ViewBindingDelegates;

import viewmodels.ViewModelFactory;

public final class RemovePinDialog extends n_2 {
    @SuppressWarnings("unchecked")
    public static final PropertyRef<Object>[] delegatedProperties = new PropertyRef[]{PropertyReferences.property(
            RemovePinDialog.class,
            "getBinding()Lcom/welbera/androidiptv/databinding/DialogRemovePinBinding;")};
    @NotNull
    public final FragmentViewBindingDelegate bindingDelegate =
            ViewBindingDelegates.viewBinding(this, view -> DialogRemovePinBinding.bind((View) view));
    @NotNull
    public final c1_2 settingsViewModel;
    @NotNull
    public final c1_2 pinViewModel;

    public RemovePinDialog(@NotNull ViewModelFactory factory) {
        super();
        Function0 settingsFactoryProducer = () -> factory;
        Function0 ownerProducer = () -> this;
        LazyValue ownerStore = LazyValues.lazy(3, () -> (h1_2) ownerProducer.invoke());
        settingsViewModel = t0_2.b(this, ClassReferences.classOf(RemovePinViewModel.class),
                () -> o_2.c(ownerStore, "owner.viewModelStore"),
                () -> {
                    h1_2 owner = t0_2.a(ownerStore);
                    t_2 extrasOwner = owner instanceof t_2 ? (t_2) owner : null;
                    ViewModelExtras extras = extrasOwner != null ? extrasOwner.d() : null;
                    return extras == null ? ViewModelExtras.Empty.INSTANCE : extras;
                },
                settingsFactoryProducer);
        Function0 parentProducer = () -> Y();
        Function0 pinFactoryProducer = () -> factory;
        LazyValue parentStore = LazyValues.lazy(3, () -> (h1_2) parentProducer.invoke());
        pinViewModel = t0_2.b(this, ClassReferences.classOf(GuideViewModel.class),
                () -> o_2.c(parentStore, "owner.viewModelStore"),
                () -> {
                    h1_2 owner = t0_2.a(parentStore);
                    t_2 extrasOwner = owner instanceof t_2 ? (t_2) owner : null;
                    ViewModelExtras extras = extrasOwner != null ? extrasOwner.d() : null;
                    return extras == null ? ViewModelExtras.Empty.INSTANCE : extras;
                },
                pinFactoryProducer);
    }

    @Override
    public final void R(@NotNull View view, @Nullable Bundle savedInstanceState) {
        DialogRemovePinBinding binding =
                (DialogRemovePinBinding) bindingDelegate.getValue(this, delegatedProperties[0]);
        // The shared listeners choose their action by the number passed in
        binding.btnSubmit.setOnClickListener(new BoundClickListener(11, this, binding));
        binding.btnClose.setOnClickListener(new FragmentClickListener(5, this));
    }

    @Override
    @Nullable
    public final View D(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return DialogRemovePinBinding.bind(inflater.inflate(R.layout.dialog_remove_pin, container, false)).root;
    }
}
