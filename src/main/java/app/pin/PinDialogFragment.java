/*
 * A full-screen PIN dialog that inflates its layout, wires the close and save buttons, and holds
 * two view models built lazily by the injected factory. The settings view model lives in this
 * dialog's own store. The one held as pinViewModel lives in the parent fragment's store, so it is
 * shared with that fragment, and reading it needs the dialog to have a parent fragment.
 */
package app.pin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import app.binding.PasswordChangeBinding;
import app.data.settings.DrawableUtilsKt;
import app.di.ViewModelFactory;
import app.dialog.ClickHandler;
import app.dialog.FullScreenDialogFragment;
import app.click.IndexedClickListener;
import app.menu2.GuideViewModel;

import com.welbera.androidiptv.utils.FragmentViewBindingDelegate;

import kotlin.reflect.KProperty;

import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public final class PinDialogFragment extends FullScreenDialogFragment {
    @NotNull
    public final FragmentViewBindingDelegate binding = DrawableUtilsKt.viewBinding(this, DialogSetPinBinder.INSTANCE);
    @NotNull
    public final ViewModelLazy pinViewModel;
    @NotNull
    public final ViewModelLazy settingsViewModel;
    public static final KProperty[] $$delegatedProperties = {Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(PinDialogFragment.class, "binding", "getBinding()Lcom/welbera/androidiptv/databinding/DialogSetPinBinding;", 0))};

    public PinDialogFragment(@NotNull ViewModelFactory viewModelFactory0) {
        super();
        Intrinsics.checkNotNullParameter(viewModelFactory0, "factory");
        SettingsFactoryProvider settingsFactoryProvider0 = new SettingsFactoryProvider(viewModelFactory0);
        FragmentProvider fragmentProvider0 = new FragmentProvider(this);
        // The owner is looked up once, on first use and without synchronization, and the same lazy
        // feeds both the store provider and the extras provider.
        kotlin.Lazy e0 = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new FragmentStoreOwnerProvider(fragmentProvider0));
        this.settingsViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new SettingsViewModelStoreProvider(e0), new SettingsCreationExtrasProvider(e0), settingsFactoryProvider0);
        OwnerProvider ownerProvider0 = new OwnerProvider(this);
        PinFactoryProvider pinFactoryProvider0 = new PinFactoryProvider(viewModelFactory0);
        kotlin.Lazy e1 = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ActivityStoreOwnerProvider(ownerProvider0));
        // Here the owner chain ends in requireParentFragment, so the first read throws when there
        // is no parent fragment.
        this.pinViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GuideViewModel.class), new PinViewModelStoreProvider(e1), new PinCreationExtrasProvider(e1), pinFactoryProvider0);
    }

    @Override
    @Nullable
    public final View onCreateView(@NotNull LayoutInflater layoutInflater0, @Nullable ViewGroup viewGroup0, @Nullable Bundle bundle0) {
        Intrinsics.checkNotNullParameter(layoutInflater0, "inflater");
        // Not attached to the container here; the binding only serves to return the inflated root.
        View view0 = layoutInflater0.inflate(com.qvisiondeluxe.qd.R.layout.dialog_set_pin, viewGroup0, false);
        PasswordChangeBinding dialogSetPinBinding0 = PasswordChangeBinding.bind(view0);
        return dialogSetPinBinding0.root;
    }

    @Override
    public final void onViewCreated(@NotNull View view0, @Nullable Bundle bundle0) {
        Intrinsics.checkNotNullParameter(view0, "view");
        // Reading the delegate needs the property metadata declared above.
        PasswordChangeBinding dialogSetPinBinding0 = (PasswordChangeBinding)this.binding.getValue(this, PinDialogFragment.$$delegatedProperties[0]);
        // Kinds 4 and 9 choose the close and save behaviour inside those shared listener classes.
        // The save handler also gets the binding so it can reach the dialog's views.
        dialogSetPinBinding0.btnClose.setOnClickListener(new IndexedClickListener(4, this));
        dialogSetPinBinding0.btnSave.setOnClickListener(new ClickHandler(9, dialogSetPinBinding0, this));
    }
}
