/*
 * Shows app themes in a three-column grid and reacts to them. The constructor sets up a lazily
 * created ThemesViewModel from the injected factory, plus two listeners. onViewCreated hands those
 * listeners to the adapter, observes the view model's themes and starts a loading job. When a list
 * arrives, the adapter shows it and the first theme goes to the click listener, which updates the
 * shared backdrop and sends an info request; the apply listener opens a preview dialog. The
 * listeners must be on the adapter before themes arrive, since the observer only auto-selects when
 * a click listener is set.
 */
package app.themes;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ThemesAdapter;
import app.data.settings.Backdrop;
import app.details.DetailsViewModel;
import app.di.ViewModelFactory;
import app.auth.ObserverAdapter;
import app.ui.theme.BaseMediaFragment;
import app.ui.theme.BaseMediaViewModel;
import app.ui.theme.ShowPreviewDialogAction;

import com.welbera.dataprovider.models.AppTheme;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import theme.preview.ThemePreviewDialog;

import kotlin.jvm.internal.Reflection;

public final class ThemesFragment extends BaseMediaFragment {
    public static final int $stable = 0;
    @NotNull
    public final ThemesAdapter adapter;

    @NotNull
    public final Function1 themeApplyListener;

    @NotNull
    public final Function1 themeClickListener;

    /**
     * Lazy handle to the view model: nothing is created until getViewModel first reads it, and
     * that read needs this fragment's ViewModelStore.
     */
    @NotNull
    public final Lazy viewModel;

    public ThemesFragment(@NotNull ThemesAdapter adapter, @NotNull ViewModelFactory viewModelFactory) {
        super(viewModelFactory);
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(viewModelFactory, "factory");
        this.adapter = adapter;

        // Supplies the factory that creates the view model
        final class FactoryProducer extends Lambda implements Function0 {
            public final ViewModelFactory factory;

            public FactoryProducer(ViewModelFactory factory) {
                super(0);
                this.factory = factory;
            }

            @Override
            public final Object invoke() {
                return factory;
            }
        }

        // Supplies the fragment that owns the view model
        final class OwnerProducer extends Lambda implements Function0 {
            public final Fragment fragment;

            public OwnerProducer(Fragment fragment) {
                super(0);
                this.fragment = fragment;
            }

            @Override
            public final Object invoke() {
                return fragment;
            }
        }

        // Casts whatever the owner producer returns to ViewModelStoreOwner, which here is this
        // fragment.
        final class StoreOwnerProducer extends Lambda implements Function0 {
            public final Function0 ownerProducer;

            public StoreOwnerProducer(OwnerProducer ownerProducer) {
                super(0);
                this.ownerProducer = ownerProducer;
            }

            @Override
            public final Object invoke() {
                return (ViewModelStoreOwner) ownerProducer.invoke();
            }
        }

        // Reads the store from the lazily resolved owner, so the view model lives in this
        // fragment's own store, not the activity's, and survives configuration changes with it.
        final class StoreProducer extends Lambda implements Function0 {
            public final Lazy owner;

            public StoreProducer(Lazy owner) {
                super(0);
                this.owner = owner;
            }

            @Override
            public final Object invoke() {
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            }
        }

        // Creation extras of the owner, or the empty ones when it has none
        final class ExtrasProducer extends Lambda implements Function0 {
            public final Lazy owner;

            public ExtrasProducer(Lazy owner) {
                super(0);
                this.owner = owner;
            }

            @Override
            public final Object invoke() {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
                boolean z = storeOwner instanceof HasDefaultViewModelProviderFactory;
                CreationExtras extras = null;
                HasDefaultViewModelProviderFactory factoryOwner;
                if (z) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                }
                // Falls back to CreationExtras.Empty both when the owner has no default factory
                // and when it returns null extras.
                return extras == null ? CreationExtras.Empty.INSTANCE : extras;
            }
        }

        FactoryProducer factoryProducer = new FactoryProducer(viewModelFactory);
        OwnerProducer ownerProducer = new OwnerProducer(this);
        // NONE gives no thread safety, so the owner should be resolved from a single thread. The
        // one lazy owner feeds both the store and extras producers, so both read from the same
        // fragment.
        final Lazy viewModelOwner = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StoreOwnerProducer(ownerProducer));
        // createViewModelLazy keeps the store, extras and factory producers and invokes them only
        // on first access. The injected factory then creates the ThemesViewModel.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ThemesViewModel.class), new StoreProducer(viewModelOwner), new ExtrasProducer(viewModelOwner), factoryProducer);

        final class ThemeClickListener extends Lambda implements Function1 {
            public ThemeClickListener() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                AppTheme theme = (AppTheme) obj;
                Intrinsics.checkNotNullParameter(theme, "theme");
                // Every theme click, including the automatic one for the first item, replaces the
                // main view model's backdrop with this theme's preview image.
                ThemesFragment.this.getMainViewModel().backdrop.setValue(new Backdrop(theme.getPreviewImage(), null));
                DetailsViewModel detailsViewModel = ThemesFragment.this.getViewModel();
                // Posts an InfoData built from 5 and the theme to the view model's info requests.
                // MutableLiveData.setValue must run on the main thread, and the themes observer
                // below calls this listener there.
                DetailsViewModel.InfoData infoData = new DetailsViewModel.InfoData(5, theme);
                detailsViewModel.getInfoRequests().setValue(infoData);
                return Unit.INSTANCE;
            }
        }
        this.themeClickListener = new ThemeClickListener();

        final class ThemeApplyListener extends Lambda implements Function1 {
            public ThemeApplyListener() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                AppTheme theme = (AppTheme) obj;
                Intrinsics.checkNotNullParameter(theme, "theme");
                ThemesFragment themesFragment = ThemesFragment.this;
                themesFragment.getClass();
                // Wraps the theme in a ThemePreviewDialog and shows it through
                // ShowPreviewDialogAction on this fragment.
                new ShowPreviewDialogAction(themesFragment).invoke(new ThemePreviewDialog(theme));
                return Unit.INSTANCE;
            }
        }
        this.themeApplyListener = new ThemeApplyListener();
    }

    @Override
    public final BaseMediaViewModel getMediaViewModel() {
        return getViewModel();
    }

    @Override
    @NotNull
    public final ThemesViewModel getViewModel() {
        return (ThemesViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ThemesAdapter adapter = this.adapter;
        // The listeners go on the adapter before it is attached and before observing, so the first
        // themes update can already auto-select.
        adapter.clickListener = this.themeClickListener;
        adapter.applyListener = this.themeApplyListener;
        RecyclerView recyclerView = getRecyclerView();
        android.content.Context context = requireContext();
        // Three columns: a plain list gets a grid manager, a VerticalGridView keeps its own
        // layout manager and gets the column count.
        if (!(recyclerView instanceof VerticalGridView)) recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(this.adapter);
        if (recyclerView instanceof VerticalGridView) {
            ((VerticalGridView) recyclerView).setNumColumns(3);
        }
        LiveData liveData = getViewModel().themes;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

        // Shows the themes and selects the first one
        final class ThemesObserver extends Lambda implements Function1 {
            public ThemesObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                List list = (List) obj;
                // submitList replaces the shown themes, and the item count is read afterwards to
                // decide whether anything can be selected.
                ThemesFragment.this.adapter.submitList(list);
                ThemesAdapter themesAdapter = ThemesFragment.this.adapter;
                // An empty list selects nothing. Otherwise item 0 goes to the click listener, so
                // each new list resets the backdrop and info to its first theme.
                if (themesAdapter.getItemCount() > 0) {
                    Function1 clickListener = themesAdapter.clickListener;
                    if (clickListener != null) {
                        Object item = themesAdapter.getItem(0);
                        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
                        clickListener.invoke(item);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        ThemesObserver themesObserver = new ThemesObserver();
        ObserverAdapter channelLiveDataObserver = new ObserverAdapter(28, themesObserver);
        // Observing with the view lifecycle owner ties the subscription to the view. It ends in
        // onDestroyView, and a recreated view subscribes afresh without duplicate observers.
        liveData.observe(viewLifecycleOwner, channelLiveDataObserver);
        ThemesViewModel viewModel = getViewModel();
        viewModel.getClass();
        CoroutineScope coroutineScope = ViewModelKt.getViewModelScope(viewModel);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The loading job runs in viewModelScope on the main dispatcher, so it is cancelled when
        // the view model is cleared, not when the view is destroyed. Each recreated view starts
        // another job.
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new LoadThemesJob(viewModel, null));
    }
}
