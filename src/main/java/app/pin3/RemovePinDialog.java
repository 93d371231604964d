/*
 * Shows the remove-pin layout as a dialog and wires its submit and close buttons. Both view models
 * are created lazily through the same injected ViewModelFactory. settingsViewModel is a
 * RemovePinViewModel kept in this dialog's own store, while pinViewModel is a GuideViewModel kept
 * in the parent fragment's store, so it is the instance the parent and its other children get from
 * that store. The view is inflated in onCreateView and bound again through bindingDelegate in
 * onViewCreated.
 */
package app.pin3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import actions.FragmentClickListener;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import clicks.BoundClickListener;

import com.welbera.androidiptv.utils.FragmentViewBindingDelegate;
import com.qvisiondeluxe.qd.R;

import databinding.DialogRemovePinBinding;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.menu2.GuideViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Reflection;

import settings.ViewBindingDelegates;

import app.di.ViewModelFactory;

public final class RemovePinDialog extends DialogFragment {
    /**
     * The single property reference, index 0, identifies binding when the delegate's getValue is
     * called.
     */
    @SuppressWarnings("unchecked")
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(
            RemovePinDialog.class, "binding",
            "getBinding()Lcom/welbera/androidiptv/databinding/DialogRemovePinBinding;", 0))};
    @NotNull
    public final FragmentViewBindingDelegate bindingDelegate =
            ViewBindingDelegates.viewBinding(this, view -> DialogRemovePinBinding.bind((View) view));
    @NotNull
    public final ViewModelLazy settingsViewModel;
    @NotNull
    public final ViewModelLazy pinViewModel;

    public RemovePinDialog(@NotNull ViewModelFactory factory) {
        super();
        Function0 settingsFactoryProducer = () -> factory;
        Function0 ownerProducer = () -> this;
        // An unsynchronized lazy that resolves the owner once on first access; like other fragment
        // state it should only be touched from one thread.
        Lazy ownerStore = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> (ViewModelStoreOwner) ownerProducer.invoke());
        settingsViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RemovePinViewModel.class),
                () -> ((ViewModelStoreOwner) ownerStore.getValue()).getViewModelStore(),
                () -> {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerStore.getValue();
                    HasDefaultViewModelProviderFactory extrasOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                    CreationExtras extras = extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : null;
                    // Default creation extras are passed when the owner supplies them; otherwise
                    // an empty set is used.
                    return extras == null ? CreationExtras.Empty.INSTANCE : extras;
                },
                settingsFactoryProducer);
        // requireParentFragment throws IllegalStateException when the dialog has no parent
        // fragment; since the lookup is lazy, that happens only when pinViewModel is first read.
        Function0 parentProducer = () -> requireParentFragment();
        Function0 pinFactoryProducer = () -> factory;
        Lazy parentStore = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> (ViewModelStoreOwner) parentProducer.invoke());
        pinViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GuideViewModel.class),
                () -> ((ViewModelStoreOwner) parentStore.getValue()).getViewModelStore(),
                () -> {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) parentStore.getValue();
                    HasDefaultViewModelProviderFactory extrasOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                    CreationExtras extras = extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : null;
                    return extras == null ? CreationExtras.Empty.INSTANCE : extras;
                },
                pinFactoryProducer);
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        // The delegate binds the fragment's view, so it can only be read once the view exists, as
        // it does here.
        DialogRemovePinBinding binding =
                (DialogRemovePinBinding) bindingDelegate.getValue(this, delegatedProperties[0]);
        // The shared listeners choose their action by the number passed in
        binding.btnSubmit.setOnClickListener(new BoundClickListener(11, this, binding));
        // Submit's listener receives the binding as well as the dialog, while close gets only the
        // dialog.
        binding.btnClose.setOnClickListener(new FragmentClickListener(5, this));
    }

    @Override
    @Nullable
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view; the
        // binding made here is dropped and only its root is kept.
        return DialogRemovePinBinding.bind(inflater.inflate(R.layout.dialog_remove_pin, container, false)).root;
    }
}
