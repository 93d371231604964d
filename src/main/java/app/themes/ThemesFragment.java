package app.themes;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.o_2;
import androidx.fragment.app.q_2;
import androidx.fragment.app.s0_2;
import androidx.fragment.app.t0_2;
import androidx.leanback.widget.VerticalRecyclerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.c1_2;
import androidx.lifecycle.h1_2;
import androidx.lifecycle.t_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ThemesAdapter;
import app.data.settings.Backdrop;
import app.details.DetailsViewModel;
import app.di.ViewModelFactory;
import app.reminder.ChannelLiveDataObserver;
import app.ui.theme.BaseMediaFragment;
import app.ui.theme.BaseMediaViewModel;
import app.ui.theme.ShowPreviewDialogAction;

import com.welbera.dataprovider.models.AppTheme;

import fe.g0_2;
import fe.r0_2;

import java.util.List;

import kb.e;
import kb.f_2;

import ke.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import theme.preview.ThemePreviewDialog;

import xb.a0_2;

public final class ThemesFragment extends BaseMediaFragment {
    public static final int $stable = 0;
    @NotNull
    public final ThemesAdapter adapter;

    @NotNull
    public final Function1 themeApplyListener;

    @NotNull
    public final Function1 themeClickListener;

    @NotNull
    public final c1_2 viewModel;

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
            public final q_2 fragment;

            public OwnerProducer(q_2 fragment) {
                super(0);
                this.fragment = fragment;
            }

            @Override
            public final Object invoke() {
                return fragment;
            }
        }

        // Passes on the owner producer's result as a store owner. Here that owner is always this
        // fragment.
        final class StoreOwnerProducer extends Lambda implements Function0 {
            public final Function0 ownerProducer;

            public StoreOwnerProducer(OwnerProducer ownerProducer) {
                super(0);
                this.ownerProducer = ownerProducer;
            }

            @Override
            public final Object invoke() {
                return (h1_2) ownerProducer.invoke();
            }
        }

        // Holds the same shared owner that ExtrasProducer uses, so the store and the extras come
        // from one owner.
        final class StoreProducer extends Lambda implements Function0 {
            public final e owner;

            public StoreProducer(e owner) {
                super(0);
                this.owner = owner;
            }

            @Override
            public final Object invoke() {
                return o_2.c(owner, "owner.viewModelStore");
            }
        }

        // Creation extras of the owner, or the empty ones when it has none
        final class ExtrasProducer extends Lambda implements Function0 {
            public final e owner;

            public ExtrasProducer(e owner) {
                super(0);
                this.owner = owner;
            }

            @Override
            public final Object invoke() {
                h1_2 storeOwner = t0_2.a(owner);
                boolean z = storeOwner instanceof t_2;
                // extras start null, so an owner that is not a t_2, or one that yields nothing,
                // falls back to the empty extras.
                a1.a_2 extras = null;
                t_2 factoryOwner;
                if (z) {
                    factoryOwner = (t_2) storeOwner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    extras = factoryOwner.d();
                }
                return extras == null ? a1.a_2.a_3.b : extras;
            }
        }

        // The store and the extras both read viewModelOwner, so the view model is scoped to that
        // single owner.
        FactoryProducer factoryProducer = new FactoryProducer(viewModelFactory);
        OwnerProducer ownerProducer = new OwnerProducer(this);
        final e viewModelOwner = f_2.a(3, new StoreOwnerProducer(ownerProducer));
        // viewModel is only a holder. getViewModel() casts its value to ThemesViewModel on each
        // call.
        this.viewModel = t0_2.b(this, a0_2.a(ThemesViewModel.class), new StoreProducer(viewModelOwner), new ExtrasProducer(viewModelOwner), factoryProducer);

        // Clicking a theme sends its preview image as the backdrop, with no second value. It also
        // posts the theme to the details view model, wrapped in InfoData with type 5.
        final class ThemeClickListener extends Lambda implements Function1 {
            public ThemeClickListener() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                AppTheme theme = (AppTheme) obj;
                Intrinsics.checkNotNullParameter(theme, "theme");
                ThemesFragment.this.getMainViewModel().backdrop.i(new Backdrop(theme.getPreviewImage(), null));
                DetailsViewModel detailsViewModel = ThemesFragment.this.getViewModel();
                DetailsViewModel.InfoData infoData = new DetailsViewModel.InfoData(5, theme);
                detailsViewModel.infoData.l(infoData);
                return Unit.INSTANCE;
            }
        }
        this.themeClickListener = new ThemeClickListener();

        // Applying a theme opens a ThemePreviewDialog for it through ShowPreviewDialogAction.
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

    /**
     * Both listeners must be on the adapter before the observer runs, because the observer calls
     * clickListener for the first item.
     */
    @Override
    public final void R(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.R(view, bundle);
        ThemesAdapter adapter = this.adapter;
        adapter.clickListener = this.themeClickListener;
        adapter.applyListener = this.themeApplyListener;
        RecyclerView recyclerView = getRecyclerView();
        X();
        // The layout manager and a VerticalRecyclerView both get 3 columns, so the two counts
        // agree.
        recyclerView.setLayoutManager(new GridLayoutManager(3));
        recyclerView.setAdapter(this.adapter);
        if (recyclerView instanceof VerticalRecyclerView) {
            ((VerticalRecyclerView) recyclerView).setNumColumns(3);
        }
        LiveData liveData = getViewModel().themes;
        s0_2 viewLifecycleOwner = s();

        // Shows the themes and selects the first one
        final class ThemesObserver extends Lambda implements Function1 {
            public ThemesObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                List list = (List) obj;
                ThemesFragment.this.adapter.j(list);
                ThemesAdapter themesAdapter = ThemesFragment.this.adapter;
                // Only a non-empty list triggers a selection. An empty list leaves the backdrop
                // and the info as they were.
                if (themesAdapter.a() > 0) {
                    Function1 clickListener = themesAdapter.clickListener;
                    // With no click listener set, nothing is selected, even when the list has
                    // items.
                    if (clickListener != null) {
                        Object item = themesAdapter.i(0);
                        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
                        clickListener.invoke(item);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        ThemesObserver themesObserver = new ThemesObserver();
        ChannelLiveDataObserver channelLiveDataObserver = new ChannelLiveDataObserver(28, themesObserver);
        liveData.e(viewLifecycleOwner, channelLiveDataObserver);
        ThemesViewModel viewModel = getViewModel();
        viewModel.getClass();
        g0_2 coroutineScope = c0_2.b(viewModel);
        me.c_2 dispatcher = r0_2.a;
        // The load is launched on every view creation, after the observer is attached.
        fe.f_2.d(coroutineScope, r_2.a, 0, new LoadThemesJob(viewModel, null), 2);
    }
}
