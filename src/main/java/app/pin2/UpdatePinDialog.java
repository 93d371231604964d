/*
 * Full-screen dialog that inflates the dialog_update_pin layout, binds it through
 * PasswordFormBinding and hands save-button clicks to an ItemClickDispatcher. The constructor
 * wires two lazily created ViewModels from one injected factory: PinSettingsViewModel scoped to
 * the dialog, and GuideViewModel scoped to its parent fragment. Each is assembled from small
 * providers that yield the owner, its store, its creation extras and the factory. Neither
 * ViewModel exists until it is first accessed, so the parent-scoped one requires the dialog to be
 * attached to a parent fragment by then.
 */
package app.pin2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import com.welbera.androidiptv.utils.FragmentViewBindingDelegate;

import app.binding.PasswordFormBinding;

import app.dialog.FullScreenDialogFragment;
import app.dialog.ItemClickDispatcher;

import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.menu2.GuideViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.data.settings.DrawableUtilsKt;

import app.di.ViewModelFactory;

public final class UpdatePinDialog extends FullScreenDialogFragment {
    @NotNull
    public final ViewModelLazy pinViewModel;
    @NotNull
    public final ViewModelLazy resolverViewModel;

    @NotNull
    public final FragmentViewBindingDelegate binding = DrawableUtilsKt.viewBinding(this, BindFunction.INSTANCE);
    public static final KProperty<Object>[] bindingProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(UpdatePinDialog.class, "binding", "getBinding()Lcom/welbera/androidiptv/databinding/DialogUpdatePinBinding;", 0))};

    public UpdatePinDialog(@NotNull ViewModelFactory factory) {
        Intrinsics.checkNotNullParameter(factory, "factory");
        PinViewModelFactoryProvider pinFactoryProducer = new PinViewModelFactoryProvider(factory);
        FragmentProvider fragmentProducer = new FragmentProvider(this);
        // LazyThreadSafetyMode.NONE adds no locking, so the owner must only be resolved from one
        // thread.
        Lazy pinOwner = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new FragmentStoreOwnerProvider(fragmentProducer));
        this.pinViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PinSettingsViewModel.class), new FragmentViewModelStoreProvider(pinOwner), new FragmentCreationExtrasProvider(pinOwner), pinFactoryProducer);
        ParentFragmentProvider parentProducer = new ParentFragmentProvider(this);
        PinFactoryProvider guideFactoryProducer = new PinFactoryProvider(factory);
        Lazy parentOwner = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParentStoreOwnerProvider(parentProducer));
        // Uses the parent fragment's store, so this GuideViewModel lives as long as the parent,
        // not the dialog.
        this.resolverViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GuideViewModel.class), new ResolverViewModelStoreProvider(parentOwner), new ResolverCreationExtrasProvider(parentOwner), guideFactoryProducer);
    }

    @Nullable
    @Override
    public final View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates with attachToRoot set to false and returns the root. The binding made here is
        // not kept; onViewCreated gets its own binding from the delegate.
        return PasswordFormBinding.bind(layoutInflater.inflate(com.qvisiondeluxe.qd.R.layout.dialog_update_pin, viewGroup, false)).root;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        PasswordFormBinding pinBinding = (PasswordFormBinding) this.binding.getValue(this, bindingProperties[0]);
        // Save clicks go to an ItemClickDispatcher that receives both the binding and this dialog,
        // so the handler has access to the form views and to the dialog.
        pinBinding.btnSave.setOnClickListener(new ItemClickDispatcher(12, pinBinding, this));
    }
}
