/*
 * Plays a local file in the shared player screen. The constructor sets up a LocalViewModel kept in
 * the fragment's own store and built by the factory that onAttach injects, plus LocalArgs read
 * from the fragment's arguments. onViewCreated stores the uri in the view model and starts
 * playback one second later. startPlayback turns the uri into a file url and hands it to the
 * injected player.
 */
package com.welbera.androidiptv.player.local;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.media.MediaSource;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import com.google.common.collect.ImmutableMap;

import di.AppComponent2;
import di.SwitchingProvider;
import app.di.ViewModelFactory;

import kotlin.jvm.functions.Function0;

import javax.inject.Provider;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyKt;

import local.LocalArgs;
import local.LocalViewModel;

import androidx.navigation.NavArgsLazy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.player.PlayerFragment;
import app.player.SessionViewModel;

import app.data.settings.AppSettings;
import app.data.settings.IptvUtilsKt;

public final class LocalPlayerFragment extends PlayerFragment {
    public static final int FLAGS;
    @NotNull
    public final NavArgsLazy navArgs$delegate;
    @NotNull
    public final ViewModelLazy viewModel$delegate;

    static {
        FLAGS = 0;
    }

    public LocalPlayerFragment() {
        // Supplies the injected view model factory
        final class LocalPlayerFragment$viewModel$2 extends Lambda implements Function0 {
            public LocalPlayerFragment$viewModel$2() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return LocalPlayerFragment.this.getViewModelFactory();
            }
        }
        Function0 factoryProducer = new LocalPlayerFragment$viewModel$2();
        // The owner lazy does no locking and is shared by the store and extras suppliers, so the
        // owner is resolved once and must be read from one thread.
        Lazy owner = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new LocalPlayerFragment$special$$inlined$navGraphViewModels$default$2(new LocalPlayerFragment$special$$inlined$navGraphViewModels$default$1(this)));
        // The view model is built on the first getValue, which must come after onAttach has set
        // the factory that the factory lambda returns.
        this.viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LocalViewModel.class), new LocalPlayerFragment$special$$inlined$navGraphViewModels$default$3(owner), new LocalPlayerFragment$special$$inlined$navGraphViewModels$default$4(owner), factoryProducer);
        this.navArgs$delegate = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(LocalArgs.class), new LocalPlayerFragment$special$$inlined$navArgs$1(this));
    }

    @Override
    public final void onAttach(@NotNull Context context) {
        super.onAttach(context);
        AppComponent2 appComponent = IptvUtilsKt.getComponent(this).localPlayerComponent().appComponent;
        Provider<AppSettings> settingsProvider = appComponent.appSettingsProvider;
        SwitchingProvider viewModelProvider = new SwitchingProvider(settingsProvider, 11);
        // The factory maps two view model classes to providers; ImmutableMap.of throws an
        // IllegalArgumentException if both keys are the same class.
        viewModelFactory = new ViewModelFactory(ImmutableMap.of(appComponent.sharedViewModelClass, appComponent.sharedViewModelProvider, LocalViewModel.class, viewModelProvider));
        mediaPlayer = appComponent.mediaPlayerProvider.get();
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((LocalViewModel) this.viewModel$delegate.getValue()).url = ((LocalArgs) this.navArgs$delegate.getValue()).uri;
        // After a 1-second delay, playback starts only if this view is still the fragment's
        // current view, so a destroyed or recreated view never starts it.
        view.postDelayed(() -> {
            if (getView() == view) {
                startPlayback();
            }
        }, 1000L);
    }

    /**
     * Plays the file named by the navigation arguments as a "file://" url, titled with the app
     * name.
     */
    public final void startPlayback() {
        MediaSource mediaSource = new MediaSource();
        mediaSource.url = "file://" + ((LocalArgs) this.navArgs$delegate.getValue()).uri;
        mediaSource.title = getString(com.qvisiondeluxe.qd.R.string.app_name);
        getMediaPlayer().play(mediaSource);
    }

    @Override
    public final SessionViewModel getPlaybackState() {
        // The cast holds because the lazy was created for LocalViewModel; the view model is
        // returned as the base SessionViewModel type.
        return (LocalViewModel) this.viewModel$delegate.getValue();
    }
}
