package app.menu3;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.o_2;
import androidx.fragment.app.t0_2;
import androidx.lifecycle.c1_2;
import androidx.lifecycle.h1_2;
import androidx.lifecycle.t_2;

import app.data.DataUtilsKt;
import app.di.ViewModelFactory;
import app.menu.MenuAdapter;
import app.navigation.BaseMenuFragment;
import app.navigation.MenuViewModel;
import app.navigation.categories.CategoriesNavigationViewModel;

import com.welbera.dataprovider.models.Menu;

import kb.e;
import kb.f_2;

import lb.v_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import xb.a0_2;
import xb.l_2;

import java.util.List;

/**
 * Menu screen whose items come from CategoriesNavigationViewModel. The shared view model's
 * navigation data tracks the selected menu.
 */
public final class MenuFragment extends BaseMenuFragment {
    @NotNull
    public final c1_2 viewModel$delegate;

    public MenuFragment(@NotNull ViewModelFactory viewModelFactory, @NotNull MenuAdapter menuAdapter) {
        super(viewModelFactory, menuAdapter);
        wb.a_2 factoryProducer = () -> viewModelFactory;
        wb.a_2 ownerProducer = () -> this;
        e owner = f_2.a(3, (wb.a_2) () -> (h1_2) ownerProducer.invoke());
        // View model scoped to this fragment, created by the injected factory
        viewModel$delegate = t0_2.b(this, a0_2.a(CategoriesNavigationViewModel.class),
                (wb.a_2) () -> o_2.c(owner, "owner.viewModelStore"),
                (wb.a_2) () -> {
                    h1_2 storeOwner = t0_2.a(owner);
                    t_2 factoryOwner = storeOwner instanceof t_2 ? (t_2) storeOwner : null;
                    a1.a_2 extras = null;
                    if (factoryOwner != null) {
                        extras = factoryOwner.d();
                    }
                    // Falls back to a1.a_2.a_3.b when the store owner is not a t_2 or supplies no
                    // extras.
                    return extras == null ? a1.a_2.a_3.b : extras;
                },
                factoryProducer);
    }

    @Override
    public final void R(@NotNull View view, @Nullable Bundle bundle) {
        l_2.f(view, "view");
        super.R(view, bundle);
        ((CategoriesNavigationViewModel) viewModel$delegate.getValue()).updateData(2);
    }

    @Override
    public final MenuViewModel getState() {
        return (CategoriesNavigationViewModel) viewModel$delegate.getValue();
    }

    /**
     * Focus alone changes nothing; only position changes update navigation data.
     */
    @Override
    public final void onMenuItemFocused(int position) {
    }

    @Override
    public final void onPositionChanged(int position) {
        List<Menu> menus = ((CategoriesNavigationViewModel) viewModel$delegate.getValue()).menus.d();
        // Menus may not be loaded yet. Without a list, or without a menu at this position,
        // navigation data is left unchanged.
        if (menus != null) {
            Menu menu = (Menu) v_2.E(position, menus);
            if (menu != null) {
                // The selected menu's id is pushed to the shared view model, so other screens
                // follow the selection.
                getSharedViewModel().navigationData.l(menu.getMenuId());
                DataUtilsKt.requireValid(this, "Calling Navigation Data Value");
            }
        }
    }
}
