/*
 * Shows channels as a four-column paged grid and turns a tap on a channel into a navigation
 * request. The constructor wires a lazily created ChannelViewModel, with the fragment itself as
 * store owner; its store, creation extras and factory come from small supplier objects. When the
 * view is created, the adapter gets the click listener and is attached to the list. The channel
 * load then starts unless the fragment was restored, and the paged LiveData is observed so each
 * PagingData emission reaches the adapter through PagingDataObserver. The main view model carries
 * both the category LiveData observed here and the navigation events this fragment emits.
 */
package app.channels;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welbera.dataprovider.models.ChannelResult;

import app.base.BaseMediaFragment;
import app.base.BaseMediaViewModel;
import app.catchup.CatchupFragment;
import app.di.ViewModelFactory;
import app.navigation.NavigationEvent;
import app.navigation.catchupdate.ChannelCatchupFragment;
import app.reminder.ChannelLiveDataObserver;
import app.ui.channels.ChannelAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChannelGridFragment extends BaseMediaFragment {
    public static final int STABILITY = 0;
    @NotNull
    public final ChannelAdapter adapter;
    @NotNull
    public final Lazy viewModel$delegate;
    @NotNull
    public kotlin.jvm.functions.Function1 channelClickListener;

    public ChannelGridFragment(@NotNull ViewModelFactory factory, @NotNull ChannelAdapter adapter) {
        super(factory);
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;

        FactorySupplier factorySupplier = new FactorySupplier(factory);
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // The fragment is resolved as store owner only on first use and without locking; the store
        // and extras suppliers below share this one Lazy.
        Lazy storeOwner = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StoreOwnerSupplier(fragmentSupplier));

        // Nothing is created here; the view model is built, or fetched from the fragment's store,
        // on the first getViewModel call.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ChannelViewModel.class), new ViewModelStoreSupplier(storeOwner), new CreationExtrasSupplier(storeOwner), factorySupplier);

        final class ChannelClickListener extends Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public final Object invoke(Object item) {
                return invoke((ChannelResult) item);
            }

            public final Unit invoke(@NotNull ChannelResult channel) {
                Intrinsics.checkNotNullParameter(channel, "channel");
                // Both destinations get a bundle keyed "channel" holding the tapped channel's
                // stream id; for a stream id of 7, each bundle maps channel to 7.
                getMainViewModel().navigationEvent.setValue(
                        new NavigationEvent(new Pair<>(ChannelCatchupFragment.class, androidx.core.os.BundleKt.bundleOf(new Pair[]{
                                new Pair<>("channel", channel.getStreamId())
                        })), new Pair<>(CatchupFragment.class, androidx.core.os.BundleKt.bundleOf(new Pair[]{
                                new Pair<>("channel", channel.getStreamId())
                        })), true)
                );
                return Unit.INSTANCE;
            }

            public ChannelClickListener() {
                super(1);
            }
        }
        this.channelClickListener = new ChannelClickListener();
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        adapter.itemClickListener = channelClickListener;
        getMainViewModel().getCategoryLiveData().observe(getViewLifecycleOwner(), new CategoryObserver(this));
        RecyclerView localRecyclerView = getRecyclerView();
        localRecyclerView.setAdapter(adapter);
        // Either branch yields four columns: a plain RecyclerView gets a four-span grid manager,
        // while the leanback grid sets its own column count and item spacing.
        if (!(localRecyclerView instanceof VerticalGridView)) {
            localRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        }
        if (localRecyclerView instanceof VerticalGridView) {
            VerticalGridView verticalView = (VerticalGridView) localRecyclerView;
            verticalView.setNumColumns(4);
            Resources resource = verticalView.getResources();
            int spacingInPixels = resource.getDimensionPixelOffset(com.qvisiondeluxe.qd.R.dimen._5sdp);
            verticalView.setItemSpacing(spacingInPixels);
        }
        // loadChannels replaces pagedChannels, so it must run before the field is read below;
        // otherwise the observer would stay on the earlier LiveData. When restored is true, the
        // LiveData already held by the view model is observed again.
        if (!restored) getViewModel().loadChannels(-1);
        LiveData pagedChannels = getViewModel().pagedChannels;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        PagingDataObserver observer = new PagingDataObserver(this);
        pagedChannels.observe(viewLifecycleOwner, new ChannelLiveDataObserver(11, observer));
    }

    /**
     * Hands the base class this fragment's channel view model, the same instance getViewModel
     * returns.
     */
    @Override
    public final BaseMediaViewModel getMediaViewModel() {
        return getViewModel();
    }

    @Override
    @NotNull
    public final ChannelViewModel getViewModel() {
        return (ChannelViewModel) this.viewModel$delegate.getValue();
    }
}
