/*
 * Dagger factory that builds one of two view models, chosen by an integer id fixed at
 * construction. Each call to get reads seven providers in a fixed order and passes their values
 * straight to a constructor. What each provider slot holds depends on the id: the second slot
 * supplies a SyncRepository for id 0 but AppSettings for any other id. Whoever creates this
 * factory must wire the providers in the order the chosen branch reads them, or the casts in get
 * throw ClassCastException.
 */
package app.main;

import android.app.Application;

import app.data.settings.AppSettings;
import app.data.settings.PushNotificationService;
import app.di.ApplicationProvider;
import app.guide.GuideViewModel;
import app.repository.ChannelRepository;
import app.repository.FavoriteDaoHolder;
import app.repository.LiveDaoHolder;
import app.repository.ProgramRepository;
import app.repository.RemoteRepository;
import app.repository.SyncRepository;

import com.welbera.recording.RecordingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DependencyProvider implements Factory {
    /**
     * Selects the branch in get: 0 builds a MainViewModel, and every other value, negatives
     * included, builds a GuideViewModel.
     */
    public final int id;
    public final Provider application;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Provider sixthProvider;
    public final Provider seventhProvider;

    @Override
    public final Object get() {
        switch (this.id) {
            // Slot order for this branch is application, sync, program and channel repositories,
            // settings, push notification service, then a coroutine exception handler in the
            // seventh slot.
            case 0: {
                Application application = (Application) this.application.get();
                SyncRepository syncRepository = (SyncRepository) this.secondProvider.get();
                ProgramRepository programRepository = (ProgramRepository) this.thirdProvider.get();
                ChannelRepository channelRepository = (ChannelRepository) this.fourthProvider.get();
                AppSettings appSettings = (AppSettings) this.fifthProvider.get();
                PushNotificationService notificationService = (PushNotificationService) this.sixthProvider.get();
                kotlinx.coroutines.CoroutineExceptionHandler dispatcher = (kotlinx.coroutines.CoroutineExceptionHandler) this.seventhProvider.get();
                return new MainViewModel(application, syncRepository, programRepository, channelRepository, appSettings, notificationService, dispatcher);
            }
            // Any id other than 0 lands here, so an unexpected id builds a GuideViewModel rather
            // than failing. The same slots carry other types: settings comes second and the
            // seventh slot yields a RemoteRepository.
            default: {
                Application application = (Application) this.application.get();
                AppSettings appSettings = (AppSettings) this.secondProvider.get();
                ChannelRepository channelRepository = (ChannelRepository) this.thirdProvider.get();
                FavoriteDaoHolder favoriteDaoHolder = (FavoriteDaoHolder) this.fourthProvider.get();
                RecordingRepository repository = (RecordingRepository) this.fifthProvider.get();
                LiveDaoHolder liveDaoHolder = (LiveDaoHolder) this.sixthProvider.get();
                RemoteRepository remoteRepository = (RemoteRepository) this.seventhProvider.get();
                return new GuideViewModel(application, appSettings, channelRepository, favoriteDaoHolder, repository, liveDaoHolder, remoteRepository);
            }
        }
    }

    /**
     * The first slot is typed as ApplicationProvider while the rest are raw providers; id comes
     * last in the parameters but is the first field get reads.
     */
    public DependencyProvider(ApplicationProvider application, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, Provider sixthProvider, Provider seventhProvider, int id) {
        this.id = id;
        this.application = application;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
    }
}
