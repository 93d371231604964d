/*
 * Drives the home screen's side menu. The constructor sets up a lazily created MenuViewModel
 * scoped to this fragment and built by the injected factory. onViewCreated defaults the selection
 * and fills the menus LiveData from the fixed entry list; both open methods look entries up by
 * position in that LiveData, so nothing is posted until it has been filled. onPositionChanged
 * routes to openMenuFragment, which posts a content-only NavigationEvent, and onMenuItemFocused
 * routes to openMenuItem, which posts a two-pane one; both go through the main view model's
 * resultEvents.
 */
package app.home.menu;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.ui.list.AppListFragment;
import catchupcategories.CatchupCategoriesFragment;
import app.channels.ChannelGridFragment;
import eventcategories.EventCategoriesFragment;
import app.ui.home.FavoritesFragment;
import app.guide.GuideFragment;
import livecategories.LiveCategoriesFragment;
import app.menu.MenuAdapter;
import moviecategories.MovieCategoriesFragment;
import app.media.MoviesFragment;
import app.navigation.BaseMenuFragment;
import app.navigation.NavigationEvent;
import app.recordings.RecordingsFragment;
import app.ui.search.SearchFragment;
import series.SeriesFragment;
import app.menu3.MenuFragment;
import app.menu2.SettingsFragment;
import sports.SportsFragment;
import app.themes.ThemesFragment;
import app.data.settings.SingleLiveEvent;
import app.di.ViewModelFactory;

import com.welbera.androidiptv.main.home.HomeFragment;
import com.welbera.dataprovider.models.Menu;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class HomeMenuFragment extends BaseMenuFragment {

    /**
     * Resolved on first getValue, so the model is fetched or created the first time
     * getMenuViewModel is called, not during construction.
     */
    @NotNull
    public final ViewModelLazy viewModel;

    public HomeMenuFragment(@NotNull ViewModelFactory viewModelFactory, @NotNull MenuAdapter menuAdapter) {
        super(viewModelFactory, menuAdapter);
        Intrinsics.checkNotNullParameter(viewModelFactory, "factory");
        Intrinsics.checkNotNullParameter(menuAdapter, "adapter");
        // The owner is this fragment, so the model lives in the fragment's ViewModelStore and
        // outlasts view re-creation but not the fragment itself.
        final Function0<Fragment> ownerProducer = () -> this;
        // NONE skips locking; the owner is resolved once, by whichever of the store or extras
        // producers runs first.
        final Lazy lazyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
            @Override
            public final Object invoke() {
                return (ViewModelStoreOwner) ownerProducer.invoke();
            }
        });
        final Function0<ViewModelFactory> factoryProducer = () -> viewModelFactory;
        viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MenuViewModel.class), new Function0() {
            @Override
            public final Object invoke() {
                return ((ViewModelStoreOwner) lazyOwner.getValue()).getViewModelStore();
            }
        }, new Function0() {
            @Override
            public final Object invoke() {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazyOwner.getValue();
                // An owner without a default factory, or one returning null extras, yields
                // CreationExtras.Empty, so the factory always receives a non-null extras object.
                HasDefaultViewModelProviderFactory defaultOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                CreationExtras extras = defaultOwner != null ? defaultOwner.getDefaultViewModelCreationExtras() : null;
                return extras == null ? CreationExtras.Empty.INSTANCE : extras;
            }
        }, factoryProducer);
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        int selectedIndex = getMenuViewModel().selectedIndex;
        // -1 means no selection yet, and it is replaced by 1, the Home entry in MenuViewModel's
        // list; any existing selection is kept.
        if (selectedIndex == -1) {
            getMenuViewModel().selectedIndex = 1;
        }
        MenuViewModel menuViewModel = getMenuViewModel();
        // Filled only while empty, so a list the view model already holds is not replaced when the
        // view is rebuilt.
        if (menuViewModel.menus.getValue() == null) {
            menuViewModel.menus.setValue(menuViewModel.menuItems);
        }
    }

    @Override
    public final void openMenuFragment(int i5) {
        Pair target;
        List<Menu> list = getMenuViewModel().menus.getValue();
        // getOrNull yields null for a position outside the list, for example 12 with the twelve
        // default entries, and then nothing is posted.
        Menu menu = list == null ? null : (Menu) CollectionsKt.getOrNull(list, i5);
        if (menu != null) {
            // Each id maps to a single content screen. Movies, Live TV, Catchup TV and TV Shows
            // get a category argument of -1, and -8, TV Shows, is reached through the final else
            // branch.
            int menuId = menu.getMenuId();
            if (menuId == -3) {
                target = new Pair<>(HomeFragment.class, null);
            } else if (menuId == -7) {
                target = new Pair<>(MoviesFragment.class, BundleKt.bundleOf(new Pair<>("category", -1)));
            } else if (menuId == -6) {
                target = new Pair<>(ChannelGridFragment.class, BundleKt.bundleOf(new Pair<>("category", -1)));
            } else if (menuId == -5) {
                target = new Pair<>(SportsFragment.class, null);
            } else if (menuId == -4) {
                target = new Pair<>(GuideFragment.class, BundleKt.bundleOf(new Pair<>("category", -1)));
            } else if (menuId == -9) {
                target = new Pair<>(AppListFragment.class, null);
            } else if (menuId != -8) {
                switch (menuId) {
                    case -14:
                        target = new Pair<>(FavoritesFragment.class, null);
                        break;
                    case -13:
                        target = new Pair<>(ThemesFragment.class, null);
                        break;
                    case -12:
                        target = new Pair<>(RecordingsFragment.class, null);
                        break;
                    case -11:
                        target = new Pair<>(SearchFragment.class, null);
                        break;
                    case -10:
                        target = new Pair<>(SettingsFragment.class, null);
                        break;
                    default:
                        // None of the twelve default ids reach this case; only an id outside that
                        // list leaves the target null.
                        target = null;
                        break;
                }
            } else {
                target = new Pair<>(SeriesFragment.class, BundleKt.bundleOf(new Pair<>("category", -1)));
            }
            // The left pane is left empty and only the content pane is replaced; it shows the
            // category its arguments ask for, not the one last picked in another section's menu.
            getMainViewModel().getCategoryLiveData().setValue(null);
            // The event's left pair is (null, null) and its flag is false, unlike in openMenuItem;
            // with a null target, null itself is posted to resultEvents.
            getMainViewModel().resultEvents.setValue(
                    target != null
                            ? new NavigationEvent(new Pair(null, null), target, false)
                            : null);
        }
    }

    @Override
    public final void openMenuItem(int i5) {
        List<Menu> list = getMenuViewModel().menus.getValue();
        Menu menu = list == null ? null : (Menu) CollectionsKt.getOrNull(list, i5);
        if (menu != null) {
            int menuId = menu.getMenuId();
            // pair of (category pane, content pane) for each two-pane section
            Pair panes = menuId != -8
                    ? menuId != -7
                    ? menuId != -6
                    ? menuId != -5
                    ? menuId != -4
                    ? null
                    : new Pair(LiveCategoriesFragment.class, GuideFragment.class)
                    : new Pair(EventCategoriesFragment.class, SportsFragment.class)
                    : new Pair(CatchupCategoriesFragment.class, ChannelGridFragment.class)
                    : new Pair(MovieCategoriesFragment.class, MoviesFragment.class)
                    : new Pair(MenuFragment.class, SeriesFragment.class);
            SingleLiveEvent<NavigationEvent> navigationEvents = getMainViewModel().resultEvents;
            Class<?> rightPane = null;
            // Ids without panes still post an event, with both classes null, so Home (-3) yields
            // ((null, null), (null, null), true).
            Class<?> leftPane = panes == null ? null : (Class<?>) panes.getFirst();
            Pair leftPair = new Pair(leftPane, null);
            if (panes != null) {
                rightPane = (Class<?>) panes.getSecond();
            }
            // Both pairs carry null as their second element, unlike the category Bundle that
            // openMenuFragment passes, and the flag is true on this two-pane path.
            navigationEvents.setValue(new NavigationEvent(leftPair, new Pair(rightPane, null), true));
        }
    }

    @Override
    @NotNull
    public final MenuViewModel getMenuViewModel() {
        // The first call builds the model through the factory and the fragment's store, and every
        // later call returns that same instance.
        return (MenuViewModel) this.viewModel.getValue();
    }

    @Override
    @NotNull
    public final app.navigation.MenuViewModel getState() {
        // Hands back the same instance as getMenuViewModel, typed as the base MenuViewModel that
        // the override requires.
        return getMenuViewModel();
    }

    /**
     * Focusing a menu entry shows its content only.
     */
    @Override
    public final void onPositionChanged(int position) {
        // The position is an index into menus, not a menu id.
        openMenuFragment(position);
    }

    /**
     * Clicking a menu entry opens its two-pane screen.
     */
    @Override
    public final void onMenuItemFocused(int position) {
        // Same index lookup as above, but taken through the two-pane path.
        openMenuItem(position);
    }
}
