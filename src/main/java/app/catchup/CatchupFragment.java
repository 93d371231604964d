/*
 * Shows a channel's catch-up entries in a list and reacts to them. Selecting an entry fills the
 * details panel with its title, start time, length and description. Clicking an entry plays it,
 * either in the app or in an outside player app. The fragment owns its own CatchupViewModel
 * through a lazy chain of small function objects. The user, server, settings and entry list come
 * from the base class's shared view model, and onViewCreated wires the two item callbacks to the
 * adapter and the list.
 */
package app.catchup;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.CatchupAdapter;
import app.data.DataUtilsKt;
import app.data.PlayerPresets;
import app.data.settings.IptvUtilsKt;
import app.details.BaseDetailsFragment;
import app.details.DetailsViewModel;
import app.di.ViewModelFactory;
import app.main.ActionMainFragmentMobileToCatchupPlayerFragment;
import app.main.ActionMainFragmentToCatchupPlayerFragment;
import app.media.BaseMediaFragment;
import app.media.BaseMediaViewModel;

import com.welbera.androidiptv.views.DetailsView;
import com.welbera.dataprovider.models.Catchup;
import com.welbera.dataprovider.models.PlayerItem;
import com.welbera.dataprovider.models.Server;
import com.welbera.dataprovider.models.User;
import com.qvisiondeluxe.qd.R;

import java.util.concurrent.TimeUnit;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CatchupFragment extends BaseMediaFragment {
    public static final int DEFAULT_INDEX;
    /**
     * Gets its click and selection callbacks in onViewCreated, and its entries from the shared
     * updates stream.
     */
    @NotNull
    public final CatchupAdapter adapter;
    /**
     * Reads the "channel" int from the fragment arguments on first use; requireArguments throws if
     * the fragment has no arguments, and a missing key yields 0.
     */
    @NotNull
    public final Lazy channelId$delegate;
    @NotNull
    public CatchupPlayHandler onCatchupClick;
    @NotNull
    public CatchupDetailsBinder onCatchupDetails;
    /**
     * Scoped to this fragment, because the owner chain resolves to the fragment itself, and built
     * by the injected factory on first access.
     */
    @NotNull
    public final Lazy viewModel$delegate;

    static {
        DEFAULT_INDEX = 0;
    }

    public CatchupFragment(@NotNull ViewModelFactory viewModelFactory, @NotNull CatchupAdapter catchupAdapter) {
        super(viewModelFactory);
        Intrinsics.checkNotNullParameter(viewModelFactory, "factory");
        Intrinsics.checkNotNullParameter(catchupAdapter, "adapter");
        this.adapter = catchupAdapter;
        // NONE skips locking; the owner is resolved once and then reused for both the view-model
        // store and the creation extras.
        Lazy owner = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new OwnerStoreSupplier(new FragmentProvider(this)));
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CatchupViewModel.class), new ViewModelStoreGetter(owner), new CreationExtrasSupplier(owner), new FactorySupplier(viewModelFactory));
        this.channelId$delegate = LazyKt.lazy(new ChannelIdProvider());
        this.onCatchupClick = new CatchupPlayHandler();
        this.onCatchupDetails = new CatchupDetailsBinder();
    }

    final class ChannelIdProvider extends Lambda implements Function0 {
        public ChannelIdProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return Integer.valueOf(CatchupFragment.this.requireArguments().getInt("channel"));
        }
    }

    /**
     * Chooses how to play a clicked entry from the "catchup_player" preference, using the default
     * player when nothing is saved. An empty package name keeps playback in the app and navigates
     * to the catch-up player with the entry and channel id, by the TV route on a television and
     * the mobile route otherwise. Any other package name gets a timeshift URL for the entry,
     * handed to that app.
     */
    final class CatchupPlayHandler extends Lambda implements Function1 {
        public CatchupPlayHandler() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            Catchup catchup = (Catchup) o;
            Intrinsics.checkNotNullParameter(catchup, "catchup");
            PlayerItem playerItem = (PlayerItem) CatchupFragment.this.getSharedViewModel().settings.preferences.get("catchup_player").decode(Reflection.getOrCreateKotlinClass(PlayerItem.class));
            // An empty package name selects the built-in player
            if (Intrinsics.areEqual((playerItem == null ? PlayerPresets.DEFAULT_PLAYER : playerItem).getPackageName(), "")) {
                if (IptvUtilsKt.isTelevision(CatchupFragment.this)) {
                    androidx.navigation.fragment.NavHostFragment.findNavController(CatchupFragment.this).navigate(new ActionMainFragmentToCatchupPlayerFragment(catchup, ((Number) CatchupFragment.this.channelId$delegate.getValue()).intValue()));
                } else {
                    androidx.navigation.fragment.NavHostFragment.findNavController(CatchupFragment.this).navigate(new ActionMainFragmentMobileToCatchupPlayerFragment(catchup, ((Number) CatchupFragment.this.channelId$delegate.getValue()).intValue()));
                }
            } else {
                User user = CatchupFragment.this.getSharedViewModel().getUser();
                // User and server must already be loaded; a null here throws NullPointerException
                // before any URL is built.
                Intrinsics.checkNotNull(user);
                Server server = CatchupFragment.this.getSharedViewModel().getServer();
                Intrinsics.checkNotNull(server);
                String buildTimeshiftUrl = DataUtilsKt.buildTimeshiftUrl(catchup, user, server, ((Number) CatchupFragment.this.channelId$delegate.getValue()).intValue());
                // When no URL can be built for the entry, the click does nothing.
                if (buildTimeshiftUrl != null) {
                    CatchupFragment catchupFragment = CatchupFragment.this;
                    FragmentActivity activity = catchupFragment.requireActivity();
                    PlayerItem playerItem2 = (PlayerItem) catchupFragment.getSharedViewModel().settings.preferences.get("catchup_player").decode(Reflection.getOrCreateKotlinClass(PlayerItem.class));
                    if (playerItem2 == null) {
                        playerItem2 = PlayerPresets.DEFAULT_PLAYER;
                    }
                    IptvUtilsKt.openInPlayer(activity, buildTimeshiftUrl, playerItem2.getPackageName());
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Fills the three lines of the details panel for the entry that just gained selection.
     */
    final class CatchupDetailsBinder extends Lambda implements Function1 {
        public CatchupDetailsBinder() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            Catchup catchup = (Catchup) o;
            Intrinsics.checkNotNullParameter(catchup, "catchup");
            DetailsView detailsView = CatchupFragment.this.getDetailsView();
            BaseDetailsFragment catchupFragment = CatchupFragment.this;
            detailsView.setLine1(catchup.getTitle());
            // Timestamps are in seconds, as the hour and minute split below shows, so the start is
            // scaled to milliseconds before it is formatted with the shared date format.
            StringBuilder stringBuilder = new StringBuilder().append("Started At : ")
                    .append(DataUtilsKt.formatDate(catchup.getStartTimestamp() * 1000, catchupFragment.getSharedViewModel().getDateFormat())).append(" | ");
            // Duration in seconds split into hours and minutes
            long duration = catchup.getStopTimestamp() - catchup.getStartTimestamp();
            TimeUnit timeUnit = TimeUnit.HOURS;
            long hours = duration / timeUnit.toSeconds(1L);
            long remainder = (catchup.getStopTimestamp() - catchup.getStartTimestamp()) % timeUnit.toSeconds(1L);
            TimeUnit timeUnit2 = TimeUnit.MINUTES;
            long minutes = remainder / timeUnit2.toSeconds(1L);
            long seconds = remainder % timeUnit2.toSeconds(1L);
            String str = "";
            // Example: 5400 seconds gives 1 hour with 1800 left, so 30 minutes and "1h 30m ".
            // Exactly 7200 gives "2h ", because zero minutes drops the minute part. Under 60
            // seconds adds nothing after the separator.
            if (hours > 0L) {
                str = hours + "h ";
            }
            detailsView.setLine2(stringBuilder.append(minutes > 0L ? str + minutes + "m " : str).toString());
            detailsView.setLine3(catchup.getDescription());
            return Unit.INSTANCE;
        }
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        this.adapter.onItemClick = this.onCatchupClick;
        this.adapter.onItemSelected = this.onCatchupDetails;
        // Observing with the view lifecycle owner drops this observer when the view is destroyed,
        // so a recreated view starts with a single fresh observer.
        getSharedViewModel().updates.observe(getViewLifecycleOwner(), this.adapter::submitList);
        RecyclerView recyclerView = getRecyclerView();
        recyclerView.setAdapter(this.adapter);
        // A single-column grid lays the entries out as a vertical list; a leanback list keeps its
        // own layout manager and gets one column and item spacing.
        if (recyclerView instanceof VerticalGridView) {
            VerticalGridView verticalRecyclerView = (VerticalGridView) recyclerView;
            verticalRecyclerView.setNumColumns(1);
            verticalRecyclerView.setItemSpacing(verticalRecyclerView.getResources().getDimensionPixelOffset(R.dimen._5sdp));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 1));
        }
    }

    /**
     * The list role and the paging role of the base classes both get the same lazily created
     * CatchupViewModel.
     */
    @Override
    public final DetailsViewModel getListViewModel() {
        return (CatchupViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final BaseMediaViewModel getPagingViewModel() {
        return (CatchupViewModel) this.viewModel$delegate.getValue();
    }
}
