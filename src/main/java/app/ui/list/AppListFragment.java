/*
 * Shows a list of apps in a three-column grid and connects it to AppListViewModel. The constructor
 * sets up a lazily created view model, scoped to this fragment and built by the injected
 * ViewModelFactory. onViewCreated wires the click and open callbacks into the adapter, observes
 * appsLiveData and starts the load. Each new item list goes into the adapter, and the first item
 * is then passed to the click callback. That callback posts the item's banner as the backdrop and
 * offers the item to the view model's details channel.
 */
package app.ui.list;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.AppListAdapter;
import app.data.settings.Backdrop;
import app.details.DetailsViewModel;
import app.di.ViewModelFactory;
import app.reminder.ChannelLiveDataObserver;
import app.ui.theme.BaseMediaFragment;
import app.ui.theme.BaseMediaViewModel;

import com.welbera.dataprovider.models.AppItem;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

public final class AppListFragment extends BaseMediaFragment {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Created in the constructor but resolved only on the first getValue; the view model lives in
     * this fragment's own ViewModelStore.
     */
    @NotNull
    public final ViewModelLazy viewModelLazy;

    @NotNull
    public final AppListAdapter adapter;

    @Override
    @NotNull
    public final AppListViewModel getViewModel() {
        // The first call creates or fetches the view model, so the fragment must be attached by
        // then. Later calls return the same instance.
        return (AppListViewModel) viewModelLazy.getValue();
    }

    @Override
    public final BaseMediaViewModel getFragmentViewModel() {
        // Hands the base class the same instance that getViewModel returns, so both share one view
        // model.
        return getViewModel();
    }

    public AppListFragment(@NotNull AppListAdapter adapter, @NotNull ViewModelFactory factory) {
        super(factory);
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(factory, "factory");
        this.adapter = adapter;
        RepositoryProvider repositoryProvider = new RepositoryProvider(factory);
        final FragmentProvider provider = new FragmentProvider(this);
        // Resolves the store owner, which is this fragment, at most once. NONE skips locking, so
        // this lazy must only be read from one thread.
        final Lazy owner = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewModelStoreProvider(provider));
        // One owner lazy feeds both the store and the creation extras, and RepositoryProvider
        // hands back the injected factory that builds the view model.
        this.viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(AppListViewModel.class),
                new ViewModelStoreOwnerProvider(owner),
                new CreationExtrasProvider(owner),
                repositoryProvider
        );
        // The callbacks are built here, but the adapter only receives them in onViewCreated.
        this.onAppClick = new OnAppClick();
        this.onAppOpen = new OnAppOpen();
    }


    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The listeners are set before the adapter is attached and before the observer can fire,
        // so the first-item call in ItemsObserver finds clickListener set.
        adapter.clickListener = onAppClick;
        adapter.openListener = onAppOpen;
        RecyclerView recyclerView = getRecyclerView();
        recyclerView.setAdapter(adapter);
        // Three columns: a plain list gets a grid manager, a VerticalGridView keeps its own
        // layout manager and gets the column count. Change them together.
        if (!(recyclerView instanceof VerticalGridView)) recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        if (recyclerView instanceof VerticalGridView verticalRecyclerView) {
            verticalRecyclerView.setNumColumns(3);
        }
        // Observation is tied to the view lifecycle, so it stops when the view is destroyed and
        // starts again with the next view.
        getViewModel().appsLiveData.observe(getViewLifecycleOwner(), new ChannelLiveDataObserver(10, new ItemsObserver()));
        AppListViewModel viewModel = getViewModel();
        // The load runs in the view model's scope rather than the view's, so it outlives a
        // destroyed view. Each onViewCreated starts one more load.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadAppsAction(viewModel, null));

    }

    @NotNull
    public final OnAppClick onAppClick;

    final class OnAppClick extends Lambda implements Function1 {


        @Override
        public final Object invoke(@NotNull Object p1) {
            AppItem app = (AppItem) p1;
            Intrinsics.checkNotNullParameter(app, "app");
            // postValue hands the backdrop to the main thread later, so it is not yet applied when
            // this call returns.
            getMainViewModel().backdropLiveData.postValue(new Backdrop(app.getBanner(), null));
            DetailsViewModel.InfoData indoData = new DetailsViewModel.InfoData(4, app);
            // offer does not suspend. If the channel cannot take the item right away, offer
            // returns false and the item is not sent.
            getViewModel().infoActor.offer(indoData);
            return Unit.INSTANCE;
        }

        public OnAppClick() {
            super(1);
        }
    }
    @NotNull
    public final OnAppOpen onAppOpen;

    final class OnAppOpen extends Lambda implements Function1 {

        @Override
        public final Object invoke(@NotNull Object p1) {
            AppItem app1 = (AppItem) p1;
            Intrinsics.checkNotNullParameter(app1, "app");
            // Opening the app is left to openApp from the base class.
            openApp(app1);
            return Unit.INSTANCE;
        }

        public OnAppOpen() {
            super(1);
        }
    }


    final class ItemsObserver extends Lambda implements Function1 {

        @Override
        public final Object invoke(Object items) {
            List<? extends AppItem> list = (List<? extends AppItem>) items;
            adapter.submitList(list);
            AppListAdapter adapter = AppListFragment.this.adapter;
            // Once items arrive, the first one is reported as if it had been clicked.
            if (adapter.getItemCount() > 0) {
                // With an empty list nothing is reported. Otherwise the listener set in
                // onViewCreated, normally onAppClick, runs for item 0.
                Function1 clickListener = adapter.clickListener;
                if (clickListener != null) {
                    Object item = adapter.getItem(0);
                    Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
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
