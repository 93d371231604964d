/*
 * A fragment that shows a menu list whose state comes from a CategoriesNavigationViewModel. The
 * view model is held lazily in this fragment's own ViewModelStore and is built by the injected
 * factory. After the base class sets up the view, onViewCreated asks the view model to update its
 * data, and getState hands the base class that same instance. When the selected position changes,
 * the menu at that position is looked up in the view model's current list, and its menu id is
 * published to the shared view model's navigationData.
 */
package app.menu3;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import app.data.DataUtilsKt;
import app.di.ViewModelFactory;
import app.menu.MenuAdapter;
import app.navigation.BaseMenuFragment;
import app.navigation.MenuViewModel;
import app.navigation.categories.CategoriesNavigationViewModel;

import com.welbera.dataprovider.models.Menu;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.List;

public final class MenuFragment extends BaseMenuFragment {
    @NotNull
    public final ViewModelLazy viewModel$delegate;

    public MenuFragment(@NotNull ViewModelFactory viewModelFactory, @NotNull MenuAdapter menuAdapter) {
        super(viewModelFactory, menuAdapter);
        // Returning the injected factory makes it, not the default factory, build the view model.
        Function0 factoryProducer = () -> viewModelFactory;
        Function0 ownerProducer = () -> this;
        // The store owner is this fragment, resolved on first use. LazyThreadSafetyMode.NONE does
        // no locking, so the first read must not happen on two threads at once.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, (Function0) () -> (ViewModelStoreOwner) ownerProducer.invoke());
        // View model scoped to this fragment, created by the injected factory
        viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CategoriesNavigationViewModel.class),
                (Function0) () -> ((ViewModelStoreOwner) owner.getValue()).getViewModelStore(),
                (Function0) () -> {
                    // The fragment's default creation extras are used when the owner provides
                    // them, and CreationExtras.Empty is used otherwise, so the factory never
                    // receives null.
                    ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
                    HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                    CreationExtras extras = null;
                    if (factoryOwner != null) {
                        extras = factoryOwner.getDefaultViewModelCreationExtras();
                    }
                    return extras == null ? CreationExtras.Empty.INSTANCE : extras;
                },
                factoryProducer);
    }

    /**
     * The base view setup runs first, then updateData(3) is called. Reading viewModel$delegate
     * here creates the view model if nothing has created it yet.
     */
    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ((CategoriesNavigationViewModel) viewModel$delegate.getValue()).updateData(3);
    }

    /**
     * The same lazy instance is returned, so the base class and this fragment share one view
     * model.
     */
    @Override
    public final MenuViewModel getState() {
        return (CategoriesNavigationViewModel) viewModel$delegate.getValue();
    }

    @Override
    public final void onMenuItemFocused(int position) {
    }

    @Override
    public final void onPositionChanged(int position) {
        // The list is null until the view model has published one, and in that case the position
        // change is ignored.
        List<Menu> menus = ((CategoriesNavigationViewModel) viewModel$delegate.getValue()).menus.getValue();
        if (menus != null) {
            // getOrNull yields null for a position outside the list, for example position 5 in a
            // 3-item list, and then nothing is published.
            Menu menu = (Menu) CollectionsKt.getOrNull(menus, position);
            if (menu != null) {
                getSharedViewModel().navigationData.setValue(menu.getMenuId());
                DataUtilsKt.requireValid(this, "Calling Navigation Data Value");
            }
        }
    }
}
