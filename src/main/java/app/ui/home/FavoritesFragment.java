/*
 * Shows the user's favorites in a five-column grid where they can be browsed, opened and
 * reordered. The view model comes from a lazy built out of the small provider classes and scoped
 * to this fragment. Focus and select callbacks on the adapter post details requests or launch
 * view-model coroutines that open a movie, series or channel. Observers registered in
 * onViewCreated pass the results on to the main view model and the detail screens. reorderPosition
 * is the shared state: -1 means browsing, and any other value is the index of the item being
 * moved, until finishReorder saves the order and resets it.
 */
package app.ui.home;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.leanback.widget.BaseGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.ObserverAdapter;
import app.data.settings.IptvUtilsKt;
import app.data.settings.SingleLiveEvent;
import app.details.DetailsViewModel;
import app.di.ViewModelFactory;
import app.main.MainViewModel;
import app.main.PlayerMode;
import app.reminder.ChannelLiveDataObserver;
import app.ui.favorites.FavoritesAdapter;
import app.ui.theme.BaseMediaFragment;
import app.ui.theme.BaseMediaViewModel;

import com.welbera.dataprovider.models.Channel;
import com.welbera.dataprovider.models.Favorite;
import com.welbera.dataprovider.models.FavoriteWithData;
import com.welbera.dataprovider.models.MovieResult;
import com.welbera.dataprovider.models.SeriesResult;
import com.welbera.dataprovider.models.Server;
import com.welbera.dataprovider.models.User;


import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FavoritesFragment extends BaseMediaFragment {
    public static final int DEFAULT_POSITION = 0;
    @NotNull
    public final FavoritesAdapter adapter;
    @NotNull
    public final ViewModelLazy viewModel$delegate;
    @NotNull
    public final Lazy itemTouchHelper$delegate;
    @NotNull
    public final Function1 actionHandler;
    @NotNull
    public final Function1 openHandler;
    @NotNull
    public Function1 keyHandler;

    public FavoritesFragment(@NotNull ViewModelFactory factory, @NotNull FavoritesAdapter adapter) {
        super(factory);
        this.adapter = adapter;
        // The view model lazy is assembled from Function0 classes. FragmentProvider feeds
        // StoreOwnerProvider, whose result is held in ownerLazy. ViewModelStoreProvider and
        // CreationExtrasProvider both read that same lazy, and FactoryProvider supplies the
        // injected factory.
        FactoryProvider factoryProvider = new FactoryProvider(factory);
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // LazyThreadSafetyMode.NONE skips synchronization, so ownerLazy must only be read from one
        // thread.
        Lazy ownerLazy = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StoreOwnerProvider(fragmentProvider));
        viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class),
                new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(ownerLazy), factoryProvider);
        final class ItemTouchHelperFactory extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                ReorderCallback callback = new ReorderCallback(FavoritesFragment.this);
                return new ItemTouchHelper(callback);
            }

            public ItemTouchHelperFactory() {
                super(0);
            }
        }
        // Created on first access, which happens in onViewCreated when the helper is attached to
        // the grid.
        itemTouchHelper$delegate = LazyKt.lazy(new ItemTouchHelperFactory());
        // Runs when an item gains focus, wired as onItemFocused. Nothing happens unless
        // reorderPosition is exactly -1, so moving an item does not trigger detail loads; a null
        // position also does nothing here.
        final class ActionHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o1) {
                Favorite favorite = (FavoriteWithData) o1;
                Integer position = FavoritesFragment.this.getViewModel().reorderPosition.getValue();
                // -1 means the list is not being reordered
                if (position != null && position.intValue() == -1) {
                    String type = favorite.getType();
                    switch (type) {
                        case "movie": {
                            DetailsViewModel detailsViewModel = FavoritesFragment.this.getViewModel();
                            // Movies and series differ only in the first DetailsRequest argument,
                            // 1 or 2. The request's info is posted to the view model's info
                            // requests.
                            DetailsViewModel.DetailsRequest request = new DetailsViewModel.DetailsRequest(1, favorite.getContentId());
                            detailsViewModel.getInfoRequests().setValue(request.info);
                            break;
                        }
                        // Live channels get no details request; the info view and the main
                        // backdrop are cleared instead.
                        case "live":
                            FavoritesFragment.this.getInfoView().clear();
                            FavoritesFragment.this.getMainViewModel().backdrop.setValue(null);
                            break;
                        case "series": {
                            DetailsViewModel detailsViewModel = FavoritesFragment.this.getViewModel();
                            DetailsViewModel.DetailsRequest request = new DetailsViewModel.DetailsRequest(2, favorite.getContentId());
                            detailsViewModel.getInfoRequests().setValue(request.info);
                            break;
                        }
                        default:
                            break;
                    }
                }
                return Unit.INSTANCE;
            }

            public ActionHandler() {
                super(1);
            }
        }
        actionHandler = new ActionHandler();
        // Runs on item selection, wired as onItemSelected, and, like the focus handler, only
        // outside reorder mode. Movies and series launch an open coroutine in the view model's
        // scope with the content id.
        final class OpenHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o1) {
                Favorite favorite = (FavoriteWithData) o1;
                Integer position = FavoritesFragment.this.getViewModel().reorderPosition.getValue();
                if (position != null && position.intValue() == -1) {
                    String type = favorite.getType();
                    switch (type) {
                        case "movie": {
                            HomeViewModel viewModel = FavoritesFragment.this.getViewModel();
                            int contentId = favorite.getContentId();
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MovieOpenCoroutine(viewModel, contentId, null));
                            break;
                        }
                        case "live": {
                            Channel channel = FavoritesFragment.this.getViewModel().selectedChannel.getValue();
                            // Selecting the channel that is already selected plays it instead of
                            // reopening it. With an empty external-player setting, the main view
                            // model switches to FULLSCREEN; otherwise the stream URL is built in
                            // the "ts" format and handed to the configured player. Any other
                            // channel, or no selection, launches ChannelOpenCoroutine.
                            if (channel != null && channel.getStreamId() == favorite.getContentId()) {
                                if (Intrinsics.areEqual(FavoritesFragment.this.getMainViewModel().getSettings().getExternalPlayer(), "")) {
                                    MainViewModel mainViewModel = FavoritesFragment.this.getMainViewModel();
                                    PlayerMode mode = PlayerMode.FULLSCREEN;
                                    mainViewModel.playerMode.setValue(mode);
                                } else {
                                    Channel current = FavoritesFragment.this.getViewModel().selectedChannel.getValue();
                                    if (current != null) {
                                        User user = FavoritesFragment.this.getMainViewModel().getUser();
                                        // User and server must already be set; checkNotNull throws
                                        // if either is null.
                                        Intrinsics.checkNotNull(user);
                                        Server server = FavoritesFragment.this.getMainViewModel().getServer();
                                        Intrinsics.checkNotNull(server);
                                        String streamUrl = current.getStreamUrl(user, server, "ts");
                                        // A null stream URL is skipped without any message.
                                        if (streamUrl != null) {
                                            FavoritesFragment fragment = FavoritesFragment.this;
                                            IptvUtilsKt.openInPlayer(fragment.requireActivity(), streamUrl, fragment.getMainViewModel().getSettings().getExternalPlayer());
                                        }
                                    }
                                }
                            } else {
                                HomeViewModel viewModel = FavoritesFragment.this.getViewModel();
                                int contentId = favorite.getContentId();
                                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ChannelOpenCoroutine(viewModel, contentId, null));
                            }
                            break;
                        }
                        case "series": {
                            HomeViewModel viewModel = FavoritesFragment.this.getViewModel();
                            int contentId = favorite.getContentId();
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SeriesOpenCoroutine(viewModel, contentId, null));
                            break;
                        }
                        default:
                            break;
                    }
                }
                return Unit.INSTANCE;
            }

            public OpenHandler() {
                super(1);
            }
        }
        openHandler = new OpenHandler();
        // Key intercept listener for the VerticalGridView; it returns whether the key was
        // consumed. Outside reorder mode (position exactly -1) it returns false. In reorder mode
        // every key counts as consumed, even keys it does not act on.
        final class KeyHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o1) {
                KeyEvent event = (KeyEvent) o1;
                Integer reorderPosition = FavoritesFragment.this.getViewModel().reorderPosition.getValue();
                boolean consumed = false;
                // keys are only handled while reordering
                if (reorderPosition == null || reorderPosition.intValue() != -1) {
                    // Only events with action 1 move anything, but other actions are still
                    // reported as consumed below.
                    if (event.getAction() == 1) {
                        Integer current = (Integer) FavoritesFragment.this.getViewModel().reorderPosition.getValue();
                        // A null position counts as reorder mode above and is treated as index 0
                        // here.
                        int position = current == null ? 0 : current.intValue();
                        int keyCode = event.getKeyCode();
                        if (keyCode != 4) {
                            // Codes 19 and 20 move the item by five, one row of the five-column
                            // grid, and codes 21 and 22 move it by one. Each move is bounded so
                            // the target stays in range, and the new index is written back so the
                            // next key starts from it. With 12 items at index 6, code 20 moves it
                            // to 11, while at index 7 the check 7 < 7 fails and nothing moves.
                            // Code 21 at index 5 moves it to 4, the end of the previous row,
                            // because the list is linear.
                            switch (keyCode) {
                                case 19:
                                    if (position > 4) {
                                        FavoritesAdapter adapter = FavoritesFragment.this.adapter;
                                        int target = position - 5;
                                        adapter.moveItem(position, target);
                                        FavoritesFragment.this.adapter.notifyItemMoved(position, target);
                                        FavoritesFragment.this.getViewModel().reorderPosition.setValue(target);
                                    }
                                    break;
                                case 20:
                                    if (position < FavoritesFragment.this.adapter.getItemCount() - 5) {
                                        FavoritesAdapter adapter = FavoritesFragment.this.adapter;
                                        int target = position + 5;
                                        adapter.moveItem(position, target);
                                        FavoritesFragment.this.adapter.notifyItemMoved(position, target);
                                        FavoritesFragment.this.getViewModel().reorderPosition.setValue(target);
                                    }
                                    break;
                                case 21:
                                    if (position > 0) {
                                        FavoritesAdapter adapter = FavoritesFragment.this.adapter;
                                        int target = position - 1;
                                        adapter.moveItem(position, target);
                                        FavoritesFragment.this.adapter.notifyItemMoved(position, target);
                                        FavoritesFragment.this.getViewModel().reorderPosition.setValue(target);
                                    }
                                    break;
                                case 22:
                                    if (position < FavoritesFragment.this.adapter.getItemCount() - 1) {
                                        FavoritesAdapter adapter = FavoritesFragment.this.adapter;
                                        int target = position + 1;
                                        adapter.moveItem(position, target);
                                        FavoritesFragment.this.adapter.notifyItemMoved(position, target);
                                        FavoritesFragment.this.getViewModel().reorderPosition.setValue(target);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            // Code 4 ends reorder mode and saves the order.
                            FavoritesFragment.finishReorder(FavoritesFragment.this);
                        }
                    }
                    consumed = true;
                }
                return consumed;
            }

            public KeyHandler() {
                super(1);
            }
        }
        keyHandler = new KeyHandler();
    }

    /**
     * Saves the adapter's current order and leaves reorder mode; called from the key handler and
     * from ReorderCallback.clearView. The adapter's items list object is passed to
     * OrderSaveCoroutine as is. Setting reorderPosition to -1 right after the launch re-enables
     * the focus and select handlers and brings back the browse info line through the reorder
     * observer.
     */
    public static final void finishReorder(FavoritesFragment fragment) {
        HomeViewModel viewModel = fragment.getViewModel();
        ArrayList items = fragment.adapter.items;
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OrderSaveCoroutine(items, viewModel, null));
        fragment.getViewModel().reorderPosition.setValue(-1);
        Toast.makeText(fragment.requireContext(), "Order Updated", 1).show();
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FavoritesAdapter adapter = this.adapter;
        // Focus, selection and long press are routed to the handlers built in the constructor.
        adapter.onItemFocused = actionHandler;
        adapter.onItemSelected = openHandler;
        // A long press starts reorder mode by storing the item's index. If the item is not in the
        // list, indexOf gives -1 and the fragment stays in browse mode.
        final class ReorderStarter extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o1) {
                FavoriteWithData data = (FavoriteWithData) o1;
                FavoritesFragment.this.getViewModel().reorderPosition.setValue(FavoritesFragment.this.adapter.items.indexOf(data));
                return Unit.INSTANCE;
            }

            public ReorderStarter() {
                super(1);
            }
        }
        adapter.onItemLongPressed = new ReorderStarter();
        // Attaching the ItemTouchHelper enables touch dragging through ReorderCallback.
        ItemTouchHelper value = (ItemTouchHelper) itemTouchHelper$delegate.getValue();
        value.attachToRecyclerView(getRecyclerView());
        getRecyclerView().setAdapter(this.adapter);
        RecyclerView grid = getRecyclerView();
        grid.setAdapter(this.adapter);
        // Both layouts use five columns, which the key handler's row step of five assumes. Only a
        // VerticalGridView gets the key intercept listener, so key-driven reordering exists only
        // there.
        if (!(grid instanceof VerticalGridView)) grid.setLayoutManager(new GridLayoutManager(requireContext(), 5));
        if (grid instanceof VerticalGridView) {
            VerticalGridView verticalGrid = (VerticalGridView) grid;
            Function1 keyHandler = this.keyHandler;
            verticalGrid.setOnKeyInterceptListener(new ListenerAdapter(8, keyHandler));
            verticalGrid.setNumColumns(5);
        }
        LiveData favorites = getViewModel().favorites;
        LifecycleOwner favoritesOwner = getViewLifecycleOwner();
        // Each favorites update replaces the adapter's whole list in place and redraws every item.
        final class FavoritesObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o1) {
                List list = (List) o1;
                FavoritesAdapter adapter = FavoritesFragment.this.adapter;
                adapter.items.clear();
                adapter.items.addAll(list);
                adapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            }

            public FavoritesObserver() {
                super(1);
            }
        }
        FavoritesObserver favoritesObserver = new FavoritesObserver();
        favorites.observe(favoritesOwner, new ObserverAdapter(9, favoritesObserver));
        SingleLiveEvent selectedChannel = getViewModel().selectedChannel;
        LifecycleOwner channelOwner = getViewLifecycleOwner();
        // A non-null selected channel is forwarded to the main view model, and null emissions are
        // ignored.
        final class ChannelObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o1) {
                Channel channel = (Channel) o1;
                if (channel != null) {
                    FavoritesFragment.this.getMainViewModel().setChannel(channel);
                }
                return Unit.INSTANCE;
            }

            public ChannelObserver() {
                super(1);
            }
        }
        ChannelObserver channelObserver = new ChannelObserver();
        selectedChannel.observe(channelOwner, new ChannelLiveDataObserver(13, channelObserver));
        SingleLiveEvent selectedMovie = getViewModel().selectedMovie;
        LifecycleOwner movieOwner = getViewLifecycleOwner();
        // Non-null movie and series results open their detail screens, with false as the second
        // argument.
        final class MovieObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o1) {
                MovieResult result = (MovieResult) o1;
                if (result != null) {
                    FavoritesFragment.this.openMovie(result, false);
                }
                return Unit.INSTANCE;
            }

            public MovieObserver() {
                super(1);
            }
        }
        MovieObserver movieObserver = new MovieObserver();
        selectedMovie.observe(movieOwner, new ObserverAdapter(10, movieObserver));
        SingleLiveEvent selectedSeries = getViewModel().selectedSeries;
        LifecycleOwner seriesOwner = getViewLifecycleOwner();
        final class SeriesObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o1) {
                SeriesResult result = (SeriesResult) o1;
                if (result != null) {
                    FavoritesFragment.this.openSeries(result, false);
                }
                return Unit.INSTANCE;
            }

            public SeriesObserver() {
                super(1);
            }
        }
        SeriesObserver seriesObserver = new SeriesObserver();
        selectedSeries.observe(seriesOwner, new ChannelLiveDataObserver(14, seriesObserver));
        LiveData reorderPosition = getViewModel().reorderPosition;
        LifecycleOwner reorderOwner = getViewLifecycleOwner();
        final class ReorderModeObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o1) {
                Integer position = (Integer) o1;
                RecyclerView view = FavoritesFragment.this.getRecyclerView();
                if (view instanceof VerticalGridView) {
                    if (position == null || position.intValue() != -1) {
                        BaseGridView gridView = (VerticalGridView) view;
                        // Focus stays on the moved item while reordering; the grid's layout
                        // manager, which holds the focus-out settings, is not public.
                        gridView.setFocusSearchDisabled(true);
                    } else {
                        BaseGridView gridView = (VerticalGridView) view;
                        gridView.setFocusSearchDisabled(false);
                    }
                }
                // The info line is rebuilt from the view model's current position. It has separate
                // wording for TV and touch devices, telling the user how to enter reorder mode or
                // how to move items in it.
                FavoritesFragment fragment = FavoritesFragment.this;
                Integer current = fragment.getViewModel().reorderPosition.getValue();
                if (current == null || current.intValue() != -1) {
                    fragment.getInfoView().clear();
                    if (IptvUtilsKt.isTv(fragment)) {
                        fragment.getInfoView().setLine4("Entered Reorder Mode. Use UP/DOWN AND LEFT/RIGHT to move items. Press BACK to save order");
                    } else {
                        fragment.getInfoView().setLine4("Enabled Reorder Mode. Drag UP/DOWN AND LEFT/RIGHT to move items and save");
                    }
                } else if (IptvUtilsKt.isTv(fragment)) {
                    fragment.getInfoView().setLine4("Press and hold CENTER button to reorder any item");
                } else {
                    fragment.getInfoView().setLine4("Long click item to reorder it");
                }
                return Unit.INSTANCE;
            }

            public ReorderModeObserver() {
                super(1);
            }
        }
        ReorderModeObserver reorderModeObserver = new ReorderModeObserver();
        reorderPosition.observe(reorderOwner, new ObserverAdapter(11, reorderModeObserver));
        HomeViewModel viewModel = getViewModel();
        // The load is launched after every observer is registered on the view lifecycle, and again
        // each time the view is recreated.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FavoritesLoadCoroutine(viewModel, null));
    }

    @Override
    public final BaseMediaViewModel getBaseViewModel() {
        return getViewModel();
    }

    @Override
    @NotNull
    public final HomeViewModel getViewModel() {
        // The first call creates or fetches the HomeViewModel through the lazy chain built in the
        // constructor; getBaseViewModel returns the same instance.
        return (HomeViewModel) viewModel$delegate.getValue();
    }
}
