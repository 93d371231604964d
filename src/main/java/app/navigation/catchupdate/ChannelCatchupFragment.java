/*
 * Shows the catch-up dates of one channel as a menu. The constructor sets up two lazy values: a
 * CatchupDateNavigationViewModel kept in this fragment's ViewModelStore and built by the injected
 * factory, and a channel id read from the "channel" argument. Neither is created until first read.
 * onViewCreated hands that id to the view model's programActor. onPositionChanged then swaps the
 * shown catch-up list for the one stored under the date menu at the new position. getState lets
 * the base menu fragment drive its menu from the same view model.
 */
package app.navigation.catchupdate;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import app.di.ViewModelFactory;
import app.menu.MenuAdapter;
import app.navigation.BaseMenuFragment;
import app.navigation.MenuViewModel;

import com.welbera.dataprovider.models.Catchup;
import com.welbera.dataprovider.models.Menu;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ChannelCatchupFragment extends BaseMenuFragment {
    /**
     * Channel id from the arguments bundle, read once on first access; -1 stands for "no channel
     * passed" and suppresses loading.
     */
    public final Lazy channelId;
    /**
     * View model created on first getValue; getState, onViewCreated and onPositionChanged all
     * share this one instance.
     */
    public final ViewModelLazy viewModel;

    public ChannelCatchupFragment(ViewModelFactory factory, MenuAdapter adapter) {
        super(factory, adapter);
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(adapter, "adapter");

        Function0<ViewModelFactory> factoryProducer = new Function0<ViewModelFactory>() {
            @Override
            public final ViewModelFactory invoke() {
                return factory;
            }
        };

        Function0<Fragment> ownerProducer = new Function0<Fragment>() {
            @Override
            public final Fragment invoke() {
                return ChannelCatchupFragment.this;
            }
        };

        // Resolves the store owner (this fragment) once and reuses it for both the store and the
        // creation extras; LazyThreadSafetyMode.NONE adds no locking.
        final Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<ViewModelStoreOwner>() {
            @Override
            public final ViewModelStoreOwner invoke() {

                return (ViewModelStoreOwner) ownerProducer.invoke();
            }
        });

        // The three producers give the store, the creation extras and the injected factory, so the
        // view model lives in this fragment's ViewModelStore and is rebuilt only when that store
        // is cleared.
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CatchupDateNavigationViewModel.class), new Function0() {
            @Override
            public final Object invoke() {
                return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
            }
        }, new Function0<CreationExtras>() {
            @Override
            public final CreationExtras invoke() {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
                CreationExtras extras = null;
                HasDefaultViewModelProviderFactory factoryOwner = null;
                // Uses the owner's default creation extras when it offers them, otherwise
                // CreationExtras.Empty, so the factory never receives null extras.
                boolean isFactoryOwner = owner instanceof HasDefaultViewModelProviderFactory;
                if (isFactoryOwner) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                }
                return extras == null ? CreationExtras.Empty.INSTANCE : extras;
            }
        }, factoryProducer);
        this.channelId = LazyKt.lazy(new Function0<Integer>() {
            @Override
            public final Integer invoke() {
                // requireArguments throws if the fragment has no arguments bundle at all; a bundle
                // without "channel" yields -1 instead.
                return Integer.valueOf(ChannelCatchupFragment.this.requireArguments().getInt("channel", -1));
            }
        });
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        // Only a real channel id is offered to the actor; with -1 nothing is requested and the
        // menu stays as the view model already has it.
        if (((Number) this.channelId.getValue()).intValue() != -1) {
            ((CatchupDateNavigationViewModel) this.viewModel.getValue()).programActor.offer(((Number) this.channelId.getValue()).intValue());
        }
    }

    @Override
    public final MenuViewModel getState() {
        return (CatchupDateNavigationViewModel) this.viewModel.getValue();
    }

    /**
     * Focus alone changes nothing; the shown list follows onPositionChanged only.
     */
    @Override
    public final void onMenuItemFocused(int position) {
    }

    @Override
    public final void onPositionChanged(int position) {
        List<Menu> menus = ((CatchupDateNavigationViewModel) this.viewModel.getValue()).menus.getValue();
        // Before the view model has published its menus there is nothing to look up, so the call
        // is ignored.
        if (menus == null) {
            return;
        }
        // getOrNull guards against a position outside the list, e.g. position 5 with three menus
        // returns null and the call ends.
        Menu menu = (Menu) CollectionsKt.getOrNull(menus, position);
        if (menu == null) {
            return;
        }
        // Catch-ups are keyed by the menu id as text, e.g. menu id 3 looks up "3"; a missing key
        // gives null, and that null is what gets set.
        List<Catchup> list = ((CatchupDateNavigationViewModel) this.viewModel.getValue()).catchupsByDate.get(String.valueOf(menu.getMenuId()));
        getViewModel().catchups.setValue(list);
    }
}
