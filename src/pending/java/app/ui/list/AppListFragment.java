package app.ui.list;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.t0_2;
import androidx.leanback.widget.VerticalRecyclerView;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.c1_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.AppListAdapter;
import app.data.settings.Backdrop;
import app.details.DetailsViewModel;
import app.di.ViewModelFactory;
import app.reminder.ChannelLiveDataObserver;
import theme.BaseMediaFragment;
import app.ui.theme.BaseMediaViewModel;

import com.welbera.dataprovider.models.AppItem;

import lang.LazyFactory;
import lang.LazyValue;
import lang.Unit;

import functions.UnaryFunction;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import runtime.ClassReferences;
import runtime.LambdaBase;
import runtime.NullChecks;

import tasks.Launcher;

/**
 * Shows apps in a three-column grid. A click updates the backdrop and the info panel, and open
 * launches the app.
 */
public final class AppListFragment extends BaseMediaFragment {

    public static final int DEFAULT_FLAGS = 0;

    @NotNull
    public final c1_2 viewModelLazy;

    @NotNull
    public final AppListAdapter adapter;

    @Override
    @NotNull
    public final AppListViewModel getViewModel() {
        return (AppListViewModel) viewModelLazy.getValue();
    }

    @Override
    public final BaseMediaViewModel getFragmentViewModel() {
        return getViewModel();
    }

    public AppListFragment(@NotNull AppListAdapter adapter, @NotNull ViewModelFactory factory) {
        super(factory);
        NullChecks.checkParameter(adapter, "adapter");
        NullChecks.checkParameter(factory, "factory");
        this.adapter = adapter;
        RepositoryProvider repositoryProvider = new RepositoryProvider(factory);
        final FragmentProvider provider = new FragmentProvider(this);
        // The view model store and the creation extras both resolve through this one lazy owner,
        // the fragment itself.
        final LazyValue owner = LazyFactory.create(3, new ViewModelStoreProvider(provider));
        this.viewModelLazy = t0_2.b(
                this,
                ClassReferences.get(AppListViewModel.class),
                new ViewModelStoreOwnerProvider(owner),
                new CreationExtrasProvider(owner),
                repositoryProvider
        );
        // Created once and attached to the adapter in R.
        this.onAppClick = new OnAppClick();
        this.onAppOpen = new OnAppOpen();
    }


    @Override
    public final void R(@NotNull View view, @Nullable Bundle savedInstanceState) {
        NullChecks.checkParameter(view, "view");
        super.R(view, savedInstanceState);
        // Listeners must be set before items are observed, because ItemsObserver calls
        // clickListener for the first item.
        adapter.clickListener = onAppClick;
        adapter.openListener = onAppOpen;
        RecyclerView recyclerView = getRecyclerView();
        recyclerView.setAdapter(adapter);
        X();
        // The layout manager and VerticalRecyclerView both use three columns. Change them
        // together.
        recyclerView.setLayoutManager(new GridLayoutManager(3));
        if (recyclerView instanceof VerticalRecyclerView verticalRecyclerView) {
            verticalRecyclerView.setNumColumns(3);
        }
        getViewModel().appsLiveData.e(s(), new ChannelLiveDataObserver(10, new ItemsObserver()));
        AppListViewModel viewModel = getViewModel();
        // Loading starts after the observer is registered, so the first result reaches the
        // adapter.
        Launcher.launch(c0_2.b(viewModel), null, 0, new LoadAppsAction(viewModel, null), 3);

    }

    @NotNull
    public final OnAppClick onAppClick;

    final class OnAppClick extends LambdaBase implements UnaryFunction {


        @Override
        public final Object invoke(@NotNull Object p1) {
            AppItem app = (AppItem) p1;
            NullChecks.checkParameter(app, "app");
            // The backdrop shows the app's banner.
            getMainViewModel().backdropLiveData.i(new Backdrop(app.getBanner(), null));
            DetailsViewModel.InfoData indoData = new DetailsViewModel.InfoData(4, app);
            getViewModel().infoActor.offer(indoData);
            return Unit.INSTANCE;
        }

        public OnAppClick() {
            super(1);
        }
    }
    @NotNull
    public final OnAppOpen onAppOpen;

    final class OnAppOpen extends LambdaBase implements UnaryFunction {

        @Override
        public final Object invoke(@NotNull Object p1) {
            AppItem app1 = (AppItem) p1;
            NullChecks.checkParameter(app1, "app");
            openApp(app1);
            return Unit.INSTANCE;
        }

        public OnAppOpen() {
            super(1);
        }
    }


    final class ItemsObserver extends LambdaBase implements UnaryFunction {

        @Override
        public final Object invoke(Object items) {
            List<? extends AppItem> list = (List<? extends AppItem>) items;
            // submitList comes before the count check, so the first item reported is from the new
            // list.
            adapter.submitList(list);
            AppListAdapter adapter = AppListFragment.this.adapter;
            // Once items arrive, the first one is reported as if it had been clicked.
            if (adapter.getItemCount() > 0) {
                UnaryFunction clickListener = adapter.clickListener;
                if (clickListener != null) {
                    Object item = adapter.getItem(0);
                    NullChecks.checkExpression(item, "getItem(position)");
                    clickListener.invoke(item);
                }
            }
            return Unit.INSTANCE;
        }

        ItemsObserver() {
            super(1);
        }
    }
}
