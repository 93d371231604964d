/*
 * Holds the channel repository and exposes the channels of one category as paged LiveData that
 * keeps its loaded pages across view re-creation. Until loadChannels runs, pagedChannels is an
 * empty MutableLiveData that emits nothing; each call builds a new pager and replaces the field.
 */
package app.channels;

import app.base.BaseMediaViewModel;
import app.repository.ChannelRepository;
import app.repository.FavoriteDaoHolder;
import app.repository.RemoteRepository;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.FlowLiveDataConversions;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;

import androidx.paging.PagingConfig;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingLiveData;


import kotlinx.coroutines.flow.Flow;


import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChannelViewModel extends BaseMediaViewModel {
    @NotNull
    public final ChannelRepository repository;
    @NotNull
    public LiveData pagedChannels;

    public ChannelViewModel(@NotNull ChannelRepository repository, @NotNull RemoteRepository remoteRepository, @NotNull FavoriteDaoHolder favoriteRepository, @NotNull CoroutineExceptionHandler handler) {
        super(56, null, favoriteRepository, remoteRepository, handler);
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(remoteRepository, "remoteRepository");
        Intrinsics.checkNotNullParameter(favoriteRepository, "favoriteRepository");
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.repository = repository;
        this.pagedChannels = new MutableLiveData<>();
    }

    /**
     * The pager's LiveData is turned into a Flow, cached in viewModelScope and turned back into
     * LiveData. A newly attached observer therefore receives the cached pages instead of starting
     * a fresh load, and the cache lives until the view model is cleared. Observers still on the
     * previous pagedChannels get nothing from a later call.
     */
    public final void loadChannels(int categoryId) {
        // Page size 20; with the library's default initial load of three pages, the first load
        // asks for 60 items.
        PagingConfig config = new PagingConfig(20);
        final class PagingSourceFactory extends Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public final Object invoke() {
                // Positive id selects one category, -1 every channel with catch-up, and any other
                // value, such as the Favourites entry, the favourite channels with catch-up.
                return repository.catchupChannels(categoryId);
            }

            public PagingSourceFactory() {
                super(0);
            }
        }
        // The pager calls this factory for every new paging source, such as after invalidation,
        // each time querying the repository with the categoryId captured by this call.
        PagingSourceFactory sourceFactory = new PagingSourceFactory();

        LiveData pagerLiveData = PagingLiveData.getLiveData(new Pager<>(config, null, sourceFactory));

        Flow liveDataFlow = FlowLiveDataConversions.asFlow(pagerLiveData);
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        Flow cachedFlow = CachedPagingDataKt.cachedIn(liveDataFlow, scope);
        pagedChannels = FlowLiveDataConversions.asLiveData(cachedFlow);
    }

}
