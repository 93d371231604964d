package app.channels;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.s0_2;
import androidx.fragment.app.t0_2;
import androidx.leanback.widget.VerticalRecyclerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.c1_2;
import androidx.lifecycle.n_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welbera.dataprovider.models.ChannelResult;

import app.base.BaseMediaFragment;
import app.base.BaseMediaViewModel;
import app.catchup.CatchupFragment;
import app.di.ViewModelFactory;
import app.navigation.NavigationEvent;
import app.navigation.catchupdate.CatchupDetailsFragment;
import app.reminder.ChannelLiveDataObserver;
import app.ui.channels.ChannelAdapter;

import kb.e;
import kb.f_2;
import kb.i_2;
import kb.p_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import xb.a0_2;
import xb.l_2;
import xb.m_2;

/**
 * Four-column channel grid; clicking a channel navigates to its catchup details with the stream
 * id.
 */
public final class ChannelGridFragment extends BaseMediaFragment {
    public static final int STABILITY = 0;
    @NotNull
    public final ChannelAdapter adapter;
    @NotNull
    public final c1_2 viewModel$delegate;
    @NotNull
    public wb.l_2 channelClickListener;

    public ChannelGridFragment(@NotNull ViewModelFactory factory, @NotNull ChannelAdapter adapter) {
        super(factory);
        l_2.f(factory, "factory");
        l_2.f(adapter, "adapter");
        this.adapter = adapter;

        FactorySupplier factorySupplier = new FactorySupplier(factory);
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // The store-owner supplier is wrapped lazily so the fragment is resolved only when the
        // view model is first requested.
        e storeOwner = f_2.a(3, new StoreOwnerSupplier(fragmentSupplier));

        // The view model is created lazily on first getValue and scoped to this fragment's own
        // store, not the activity's.
        this.viewModel$delegate = t0_2.b(this, a0_2.a(ChannelViewModel.class), new ViewModelStoreSupplier(storeOwner), new CreationExtrasSupplier(storeOwner), factorySupplier);

        final class ChannelClickListener extends m_2 implements wb.l_2 {
            @Override
            public final Object invoke(Object item) {
                return invoke((ChannelResult) item);
            }

            public final p_2 invoke(@NotNull ChannelResult channel) {
                l_2.f(channel, "channel");
                // Both the details and catchup destinations receive the same "channel" argument,
                // so they stay consistent for one click.
                getMainViewModel().navigationEvent.l(
                        new NavigationEvent(new i_2<>(CatchupDetailsFragment.class, h0.d_2.a(new i_2[]{
                                new i_2<>("channel", channel.getStreamId())
                        })), new i_2<>(CatchupFragment.class, h0.d_2.a(new i_2[]{
                                new i_2<>("channel", channel.getStreamId())
                        })), true)
                );
                return p_2.a;
            }

            public ChannelClickListener() {
                super(1);
            }
        }
        // Assigned in the constructor, so it is non-null by the time R wires it into the adapter.
        this.channelClickListener = new ChannelClickListener();
    }

    @Override
    public final void R(@NotNull View view, @Nullable Bundle bundle) {
        l_2.f(view, "view");
        super.R(view, bundle);
        // Set before the adapter is attached so no bound item can be clicked without a listener.
        adapter.itemClickListener = channelClickListener;
        getMainViewModel().repositoryObserved.e(s(), new n_2(2, this));
        RecyclerView localRecyclerView = getRecyclerView();
        localRecyclerView.setAdapter(adapter);
        X();
        localRecyclerView.setLayoutManager(new GridLayoutManager(4));
        // Column count and spacing exist only on the leanback view; a plain RecyclerView keeps
        // just the grid manager.
        if (localRecyclerView instanceof VerticalRecyclerView) {
            VerticalRecyclerView verticalView = (VerticalRecyclerView) localRecyclerView;
            verticalView.setNumColumns(4);
            Resources resource = verticalView.getResources();
            int spacingInPixels = resource.getDimensionPixelOffset(com.qvisiondeluxe.qd.R.dimen._5sdp);
            verticalView.setItemSpacing(spacingInPixels);
        }
        // Skipped after restore so an existing paging stream is not replaced and scroll position
        // kept; -1 requests the default channel list.
        if (!restored) getViewModel().loadChannels(-1);
        LiveData pagedChannels = getViewModel().pagedChannels;
        s0_2 viewLifecycleOwner = s();
        PagingDataObserver observer = new PagingDataObserver(this);
        // Observed with the view lifecycle owner, so updates stop when the view is destroyed
        // rather than the fragment.
        pagedChannels.e(viewLifecycleOwner, new ChannelLiveDataObserver(11, observer));
    }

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
