/*
 * A Dagger factory that builds one of three objects, chosen by id, from four providers. An id of 0
 * gives AppListViewModel, 1 gives ChannelViewModel, and any other id gives EpisodeNavigator. Each
 * get() builds a new instance and pulls each provider once, in argument order.
 */
package app.ui.list;

import app.channels.ChannelViewModel;
import app.data.settings.AppSettings;
import app.player.progress.EpisodeNavigator;
import app.repository.AppRepository;
import app.repository.ChannelRepository;
import app.repository.FavoriteDaoHolder;
import app.repository.RemoteRepository;
import app.repository.StatusDaoHolder;
import app.repository.VodDaoHolder;

import kotlinx.coroutines.CoroutineExceptionHandler;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SwitchingProvider implements Factory {
    /**
     * What each provider must supply depends on id. For 0, provider1 gives the remote repository
     * and provider2 the app repository; for 1, they give the channel and remote repositories; for
     * any other id, the settings and the vod holder.
     */
    public final Provider provider1;

    public final Provider provider2;

    public final Provider provider3;

    public final Provider provider4;

    public final int id;

    @Override
    public final Object get() {
        // If the providers are in the wrong order for the id, the error shows up here as a
        // ClassCastException.
        switch (this.id) {
            case 0:
                return new AppListViewModel(
                        (RemoteRepository) provider1.get(),
                        (AppRepository) provider2.get(),
                        (FavoriteDaoHolder) provider3.get(),
                        (CoroutineExceptionHandler) provider4.get());
            case 1:
                return new ChannelViewModel(
                        (ChannelRepository) provider1.get(),
                        (RemoteRepository) provider2.get(),
                        (FavoriteDaoHolder) provider3.get(),
                        (CoroutineExceptionHandler) provider4.get());
            default:
                return new EpisodeNavigator(
                        (AppSettings) provider1.get(),
                        (VodDaoHolder) provider2.get(),
                        (StatusDaoHolder) provider3.get(),
                        (CoroutineExceptionHandler) provider4.get());
        }
    }

    /**
     * provider3 is accepted as a Factory but stored as a Provider, which works because Dagger's
     * Factory extends Provider.
     */
    public SwitchingProvider(
            Provider provider1,
            Provider provider2,
            Factory provider3,
            Provider provider4,
            int id) {
        this.id = id;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
    }
}
