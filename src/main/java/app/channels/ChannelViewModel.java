package app.channels;

import app.base.BaseMediaViewModel;
import app.repository.ChannelRepository;
import app.repository.FavoriteDaoHolder;
import app.repository.RemoteRepository;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.h_2;
import androidx.lifecycle.n0_2;
import androidx.lifecycle.o_2;
import androidx.lifecycle.q_2;

import fe.b0_2;
import fe.c2_2;
import fe.e0_2;
import fe.g0_2;
import fe.r1_2;

import h1.d3_2;
import h1.e3_2;
import h1.e4_2;
import h1.f3_2;
import h1.j0_2;
import h1.p_2;
import h1.s_2;
import h1.t1_2;
import h1.t_2;

import he.i_2;
import he.j_2;

import ie.f0_2;
import ie.h0_2;
import ie.o0_2;
import ie.q0_2;

import je.g_2;

import org.jetbrains.annotations.NotNull;

import xb.l_2;
import xb.m_2;

public final class ChannelViewModel extends BaseMediaViewModel {
    @NotNull
    public final ChannelRepository repository;
    @NotNull
    public n0_2 pagedChannels;

    public ChannelViewModel(@NotNull ChannelRepository repository, @NotNull RemoteRepository remoteRepository, @NotNull FavoriteDaoHolder favoriteRepository, @NotNull e0_2 handler) {
        super(56, null, favoriteRepository, remoteRepository, handler);
        l_2.f(repository, "repository");
        l_2.f(remoteRepository, "remoteRepository");
        l_2.f(favoriteRepository, "favoriteRepository");
        l_2.f(handler, "handler");
        this.repository = repository;
        this.pagedChannels = new n0_2<>();
    }

    public final void loadChannels(int categoryId) {
        // Pages of 20 items; remaining arguments keep the paging defaults.
        f3_2 config = new f3_2(20, 0, false, 0, 0, 62);
        final class PagingSourceFactory extends m_2 implements wb.a_2 {
            @Override
            public final Object invoke() {
                // Positive id selects one category, -1 the default channels, and any other value,
                // including 0, all channels.
                return (categoryId > 0) ? repository.channelDao.getCategoryChannels(categoryId) : (categoryId == -1) ? repository.channelDao.getDefaultChannels() : repository.channelDao.getAllChannels();
            }

            public PagingSourceFactory() {
                super(0);
            }
        }
        PagingSourceFactory sourceFactory = new PagingSourceFactory();
        wb.l_2 sourceProvider = ((Object) sourceFactory instanceof e4_2) ? new d3_2(sourceFactory) : new e3_2(sourceFactory, null);

        // A fresh pager is built on every call, so each call restarts paging from the first page.
        h_2 pagerLiveData = q_2.p(new t1_2<>(sourceProvider, null, config).f);

        o_2 liveDataSource = new o_2(pagerLiveData, null);
        h0_2 liveDataFlow = new h0_2<>(liveDataSource);
        g0_2 scope = c0_2.b(this);
        // Cached in the view model scope so paging data survives configuration changes without
        // reloading.
        ie.f_2 cachedFlow = j0_2.a(liveDataFlow, new h1.q_2(scope, null));
        h1.r_2 mapper = new h1.r_2(null);

        l_2.f(cachedFlow, "<this>");

        h1.h0_2 mappedFlow = new h1.h0_2(cachedFlow, (wb.q_2) mapper, null);
        h0_2 wrappedFlow = new h0_2<>(mappedFlow);
        p_2 pagingFlow = new p_2(wrappedFlow);
        s_2 startAction = new s_2(null, null);
        ie.q_2 startedFlow = new ie.q_2(startAction, pagingFlow);
        t_2 completionAction = new t_2(null, null);
        ie.p_2 upstream = new ie.p_2(startedFlow, completionAction);

        // Share the paging flow in the view model scope, replaying the latest page data
        q0_2 started = o0_2.a_2.b;
        i_2 overflow = i_2.SUSPEND;

        j_2.c.getClass();
        int defaultBufferSize = j_2.a_2.b;
        // Buffer is the default size minus one replay slot, never below zero; with a default of 64
        // this gives 63.
        int bufferCapacity = (1 >= defaultBufferSize ? 1 : defaultBufferSize) - 1;
        boolean isChannelFlow = (Object) upstream instanceof g_2;
        int lazyStart = 0;
        ie.n0_2 sharingConfig;
        sharing: {
            if (isChannelFlow) {
                g_2 channelFlow = (g_2) (Object) upstream;
                ie.f_2 fusedUpstream = channelFlow.j();
                if (fusedUpstream != null) {
                    int capacity = channelFlow.j;
                    // A fixed capacity from a fusable channel flow replaces the computed buffer;
                    // the special marker values keep it or drop it to zero.
                    if (capacity != -3 && capacity != -2 && capacity != 0) {
                        bufferCapacity = capacity;
                    } else if (channelFlow.k != overflow || capacity == 0) {
                        bufferCapacity = 0;
                    }
                    i_2 channelOverflow = channelFlow.k;
                    ob.f_2 context = channelFlow.i;
                    sharingConfig = new ie.n0_2<>(bufferCapacity, context, channelOverflow, fusedUpstream);
                    break sharing;
                }
            }
            ob.g_2 emptyContext = ob.g_2.i;
            sharingConfig = new ie.n0_2<>(bufferCapacity, emptyContext, overflow, upstream);
        }

        // Replay of 1 means a new observer immediately receives the latest page data.
        ie.j0_2 sharedFlow = ie.h_2.a(1, sharingConfig.b, sharingConfig.c);
        ob.f_2 sharingContext = sharingConfig.d;
        ie.f_2 sharingUpstream = sharingConfig.a;
        ke.z noValue = ie.h_2.a;
        // Eager sharing starts the coroutine at once; other start policies use the default start
        // mode.
        int start = (l_2.a(started, o0_2.a_2.a)) ? 1 : 4;
        ie.z sharingBlock = new ie.z(started, sharingUpstream, sharedFlow, noValue, null);
        ob.f_2 coroutineContext = b0_2.b(scope, sharingContext);

        c2_2 coroutine;
        if ((start == 2 ? 1 : lazyStart) != 0)
            coroutine = new r1_2(coroutineContext, sharingBlock);
        else
            coroutine = new c2_2(coroutineContext, true);
        coroutine.p0(start, coroutine, sharingBlock);

        // Replaces the LiveData, so observers must subscribe after loadChannels or they keep the
        // old instance.
        pagedChannels = q_2.p(new f0_2<>(sharedFlow, coroutine));
    }

}
