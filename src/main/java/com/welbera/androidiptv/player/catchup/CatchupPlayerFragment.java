/*
 * Plays a catchup recording in the shared player screen. The constructor sets up two lazies: one
 * builds CatchupViewModel in the fragment's own store using the factory that onAttach injects, and
 * the other reads CatchupArgs from the fragment's arguments. The view model must not be read
 * before onAttach, because the factory lambda returns the field that onAttach sets. onViewCreated
 * copies the catchup from the args into the view model and schedules startPlayback. onResume calls
 * startPlayback again when playback was running. startPlayback builds the stream url and seeks to
 * the stored timestamp.
 */
package com.welbera.androidiptv.player.catchup;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import catchup.CatchupArgs;
import catchup.CatchupViewModel;

import com.google.common.collect.ImmutableMap;

import com.welbera.dataprovider.models.Catchup;
import com.welbera.dataprovider.models.Server;
import com.welbera.dataprovider.models.User;

import app.data.DataUtilsKt;

import di.AppComponent2;
import di.SwitchingProvider;
import app.di.ViewModelFactory;

import kotlin.jvm.functions.Function0;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.media.MediaSource;
import app.media.Player;

import androidx.navigation.NavArgsLazy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.player.PlayerFragment;

import app.data.settings.AppSettings;
import app.data.settings.IptvUtilsKt;

public final class CatchupPlayerFragment extends PlayerFragment {
    public static final int FLAGS;
    @NotNull
    public final NavArgsLazy navArgs$delegate;
    @NotNull
    public final ViewModelLazy viewModel$delegate;

    static {
        FLAGS = 0;
    }

    public CatchupPlayerFragment() {
        // Supplies the injected view model factory
        final class CatchupPlayerFragment$viewModel$2 extends Lambda implements Function0 {
            public CatchupPlayerFragment$viewModel$2() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return CatchupPlayerFragment.this.getViewModelFactory();
            }
        }
        Function0 factoryProducer = new CatchupPlayerFragment$viewModel$2();
        // The owner lazy uses LazyThreadSafetyMode.NONE, so it does no locking and must be read
        // from one thread; the store and extras suppliers share it, so the owner is resolved only
        // once.
        Lazy owner = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new CatchupPlayerFragment$special$$inlined$navGraphViewModels$default$2(new CatchupPlayerFragment$special$$inlined$navGraphViewModels$default$1(this)));
        // Nothing is created here: the view model is built on the first getValue, from the
        // fragment's store, its default extras and the injected factory.
        this.viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CatchupViewModel.class), new CatchupPlayerFragment$special$$inlined$navGraphViewModels$default$3(owner), new CatchupPlayerFragment$special$$inlined$navGraphViewModels$default$4(owner), factoryProducer);
        // The args are parsed on the first getValue; reading them while the fragment has no
        // arguments throws an IllegalStateException.
        this.navArgs$delegate = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(CatchupArgs.class), new CatchupPlayerFragment$special$$inlined$navArgs$1(this));
    }

    @Override
    public final void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // The component comes from the fragment's catchup-player component; its app component
        // supplies the settings, the shared view model provider and the media player.
        AppComponent2 appComponent = IptvUtilsKt.getComponent(this).catchupPlayerComponent().appComponent;
        Provider<AppSettings> settingsProvider = appComponent.appSettingsProvider;
        SwitchingProvider viewModelProvider = new SwitchingProvider(settingsProvider, 10);
        // The factory maps two view model classes to providers; ImmutableMap.of throws an
        // IllegalArgumentException if both keys are the same class.
        viewModelFactory = new ViewModelFactory(ImmutableMap.of(appComponent.sharedViewModelClass, appComponent.sharedViewModelProvider, CatchupViewModel.class, viewModelProvider));
        mediaPlayer = appComponent.mediaPlayerProvider.get();
    }

    // Restarts playback when the session was playing
    @Override
    public final void onResume() {
        super.onResume();
        // Playback restarts only when isPlaying equals TRUE; false, or a value that was never set,
        // leaves playback stopped.
        if (!Intrinsics.areEqual(getPlaybackState().isPlaying.getValue(), Boolean.TRUE)) {
            return;
        }
        startPlayback();
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The catchup must be stored before the title is set and before startPlayback runs,
        // because both read it from the view model.
        getPlaybackState().catchup = ((CatchupArgs) this.navArgs$delegate.getValue()).catchup;
        getControls().setTitle(getPlaybackState().catchup.getTitle());
        // Playback starts after a 3-second delay; the check skips it if the fragment's view was
        // destroyed or replaced in the meantime.
        view.postDelayed(() -> {
            if (getView() == view) {
                startPlayback();
            }
        }, 3000L);
    }

    public final void startPlayback() {
        // Nothing plays unless both a user and a server are present; the checkNotNull calls below
        // repeat reads that these guards have already passed.
        if (getPlaybackState().getUser() != null) {
            if (getPlaybackState().getServer() != null) {
                Player mediaPlayer = getMediaPlayer();
                MediaSource mediaRequest = new MediaSource();
                Catchup catchup = getPlaybackState().catchup;
                User user = getPlaybackState().getUser();
                Intrinsics.checkNotNull(user);
                Server server = getPlaybackState().getServer();
                Intrinsics.checkNotNull(server);
                // The url is built from the catchup, the user, the server and the duration taken
                // from the navigation arguments.
                mediaRequest.url = DataUtilsKt.getCatchupUrl(catchup, user, server, ((CatchupArgs) this.navArgs$delegate.getValue()).duration);
                String appName = getString(com.qvisiondeluxe.qd.R.string.app_name);
                mediaRequest.title = appName;
                mediaPlayer.play(mediaRequest);
                // After play is called, the player seeks to the timestamp held in the view model,
                // so a restart from onResume continues from the position kept there.
                getMediaPlayer().seekTo(getPlaybackState().timestamp);
            }
        }
    }

    @Override
    @NotNull
    public final CatchupViewModel getPlaybackState() {
        // The cast holds because the lazy was created for CatchupViewModel; the first call builds
        // the view model.
        return (CatchupViewModel) this.viewModel$delegate.getValue();
    }
}
