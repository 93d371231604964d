package app.home.menu;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.o_2;
import androidx.fragment.app.q_2;
import androidx.fragment.app.t0_2;
import androidx.lifecycle.c1_2;
import androidx.lifecycle.h1_2;
import androidx.lifecycle.t_2;

import appstore.AppStoreMenuFragment;
import catchupcategories.CatchupCategoriesFragment;
import app.channels.ChannelGridFragment;
import eventcategories.EventCategoriesFragment;
import favourites.FavouritesFragment;
import app.guide.GuideFragment;
import livecategories.LiveCategoriesFragment;
import app.menu.MenuAdapter;
import moviecategories.MovieCategoriesFragment;
import movies.MoviesFragment;
import app.navigation.BaseMenuFragment;
import app.navigation.NavigationEvent;
import app.recordings.RecordingsFragment;
import app.ui.search.SearchFragment;
import series.SeriesFragment;
import app.menu.ui.MenuFragment;
import app.menu2.SettingsFragment;
import sports.SportsFragment;
import themestore.ThemeStoreMenuFragment;
import app.data.settings.SingleLiveEvent;
import viewmodel.ViewModelFactory;

import com.welbera.androidiptv.main.home.HomeFragment;
import com.welbera.dataprovider.models.Menu;

import java.util.List;

import kb.e;
import kb.f_2;
import kb.i_2;

import lb.v_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import xb.a0_2;
import xb.l_2;

public final class HomeMenuFragment extends BaseMenuFragment {

    @NotNull
    public final c1_2 viewModel;

    /**
     * Both dependencies are checked before use; the view model is scoped to this fragment itself,
     * not to its activity.
     */
    public HomeMenuFragment(@NotNull ViewModelFactory viewModelFactory, @NotNull MenuAdapter menuAdapter) {
        super(viewModelFactory, menuAdapter);
        l_2.f(viewModelFactory, "factory");
        l_2.f(menuAdapter, "adapter");
        final wb.a_2<q_2> ownerProducer = () -> this;
        // The owner is resolved lazily so the view model store is not read before the fragment is
        // attached.
        final e lazyOwner = f_2.a(3, new wb.a_2() {
            @Override
            public final Object invoke() {
                return (h1_2) ownerProducer.invoke();
            }
        });
        final wb.a_2<ViewModelFactory> factoryProducer = () -> viewModelFactory;
        viewModel = t0_2.b(this, a0_2.a(MenuViewModel.class), new wb.a_2() {
            @Override
            public final Object invoke() {
                return o_2.c(lazyOwner, "owner.viewModelStore");
            }
        }, new wb.a_2() {
            @Override
            public final Object invoke() {
                h1_2 owner = t0_2.a(lazyOwner);
                t_2 defaultOwner = owner instanceof t_2 ? (t_2) owner : null;
                a1.a_2 extras = defaultOwner != null ? defaultOwner.d() : null;
                // Falls back to empty creation extras when the owner offers no defaults.
                return extras == null ? a1.a_2.a_3.b : extras;
            }
        }, factoryProducer);
    }

    @Override
    public final void R(@NotNull View view, @Nullable Bundle bundle) {
        l_2.f(view, "view");
        super.R(view, bundle);
        int selectedIndex = getMenuViewModel().selectedIndex;
        // Index -1 means nothing is selected yet, so the second entry ("Home") becomes the
        // default.
        if (selectedIndex == -1) {
            getMenuViewModel().selectedIndex = 1;
        }
        MenuViewModel menuViewModel = getMenuViewModel();
        // Menus are filled only once, so a value already set survives view recreation.
        if (menuViewModel.menus.d() == null) {
            menuViewModel.menus.l(menuViewModel.menuItems);
        }
    }

    @Override
    public final void openMenuFragment(int i5) {
        i_2 target;
        List<Menu> list = getMenuViewModel().menus.d();
        // An index out of range yields null and the call does nothing.
        Menu menu = list == null ? null : (Menu) v_2.E(i5, list);
        if (menu != null) {
            int menuId = menu.getMenuId();
            // Negative menu ids are fixed section ids from MenuViewModel; category -1 opens the
            // section unfiltered.
            if (menuId == -3) {
                target = new i_2<>(HomeFragment.class, null);
            } else if (menuId == -7) {
                target = new i_2<>(MoviesFragment.class, h0.d_2.a(new i_2<>("category", -1)));
            } else if (menuId == -6) {
                target = new i_2<>(ChannelGridFragment.class, h0.d_2.a(new i_2<>("category", -1)));
            } else if (menuId == -5) {
                target = new i_2<>(SportsFragment.class, null);
            } else if (menuId == -4) {
                target = new i_2<>(GuideFragment.class, h0.d_2.a(new i_2<>("category", -1)));
            } else if (menuId == -9) {
                target = new i_2<>(AppStoreMenuFragment.class, null);
            } else if (menuId != -8) {
                switch (menuId) {
                    case -14:
                        target = new i_2<>(FavouritesFragment.class, null);
                        break;
                    case -13:
                        target = new i_2<>(ThemeStoreMenuFragment.class, null);
                        break;
                    case -12:
                        target = new i_2<>(RecordingsFragment.class, null);
                        break;
                    case -11:
                        target = new i_2<>(SearchFragment.class, null);
                        break;
                    case -10:
                        target = new i_2<>(SettingsFragment.class, null);
                        break;
                    default:
                        // An unknown id gives no target, and a null event is posted.
                        target = null;
                        break;
                }
            } else {
                target = new i_2<>(SeriesFragment.class, h0.d_2.a(new i_2<>("category", -1)));
            }
            // The left pane is left empty and only the content pane is replaced.
            getMainViewModel().navigationEvents.l(
                    target != null
                            ? new NavigationEvent(new i_2(null, null), target, false)
                            : null);
        }
    }

    @Override
    public final void openMenuItem(int i5) {
        List<Menu> list = getMenuViewModel().menus.d();
        Menu menu = list == null ? null : (Menu) v_2.E(i5, list);
        if (menu != null) {
            int menuId = menu.getMenuId();
            // pair of (category pane, content pane) for each two-pane section
            i_2 panes = menuId != -8
                    ? menuId != -7
                    ? menuId != -6
                    ? menuId != -5
                    ? menuId != -4
                    ? null
                    : new i_2(LiveCategoriesFragment.class, GuideFragment.class)
                    : new i_2(EventCategoriesFragment.class, SportsFragment.class)
                    : new i_2(CatchupCategoriesFragment.class, ChannelGridFragment.class)
                    : new i_2(MovieCategoriesFragment.class, MoviesFragment.class)
                    : new i_2(MenuFragment.class, SeriesFragment.class);
            SingleLiveEvent<NavigationEvent> navigationEvents = getMainViewModel().navigationEvents;
            Class<?> rightPane = null;
            // For ids without a two-pane layout both panes are null, yet an event is still posted.
            Class<?> leftPane = panes == null ? null : (Class<?>) panes.i;
            i_2 leftPair = new i_2(leftPane, null);
            if (panes != null) {
                rightPane = (Class<?>) panes.j;
            }
            // The true flag marks this as a two-pane navigation, unlike openMenuFragment.
            navigationEvents.l(new NavigationEvent(leftPair, new i_2(rightPane, null), true));
        }
    }

    @Override
    @NotNull
    public final MenuViewModel getMenuViewModel() {
        return (MenuViewModel) this.viewModel.getValue();
    }
}
