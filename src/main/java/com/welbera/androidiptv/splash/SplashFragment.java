/*
 * Shows the splash screen. The fragment gets a SettingsViewModel through a factory built in
 * onAttach and watches that view model's settings LiveData. Each non-null user config either plays
 * the configured intro video or navigates straight to the auth screen. The view model is created
 * lazily from this fragment's own store. The view binding comes from a delegate keyed on the
 * binding property. onAttach must run before the view model is first read, because the factory
 * producer returns the field that onAttach sets.
 */
package com.welbera.androidiptv.splash;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.FlowLiveDataConversions;

import app.data.settings.AppSettings;
import app.data.settings.FragmentViewBindingKt;
import app.data.settings.IptvUtilsKt;
import app.databinding.FragmentSplashBinding;
import app.di.AppComponentImpl;
import app.di.FeatureProvider;
import app.di.ViewModelFactory;
import splash.CompletionListener;
import splash.ErrorListener;
import splash.ObserverWrapper;
import app.pin.SettingsViewModel;

import com.welbera.androidiptv.utils.FragmentViewBindingDelegate;
import com.welbera.dataprovider.models.UserConfig;

import kotlin.reflect.KProperty;

import javax.inject.Provider;

import kotlin.Lazy;
import kotlin.Unit;

import com.google.common.collect.ImmutableMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ui.base.BaseFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class SplashFragment extends BaseFragment {
    /**
     * Property metadata for binding; element 0 is passed to the binding delegate as the property
     * being read.
     */
    public static final KProperty[] $$delegatedProperties = {Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(SplashFragment.class, "binding",
            "getBinding()Lcom/welbera/androidiptv/databinding/FragmentSplashBinding;", 0))};
    /** The same property array under the name the video listeners read. */
    public static final KProperty[] bindingProperties = $$delegatedProperties;
    @NotNull
    public final ViewModelLazy viewModel$delegate;
    @NotNull
    public final FragmentViewBindingDelegate binding;

    public SplashFragment() {
        Function0 factoryProducer = () -> SplashFragment.this.getFactory();
        OwnerFragmentProvider ownerProvider = new OwnerFragmentProvider(this);
        // Lazily resolves the view model store owner
        Lazy lazyOwner = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(ownerProvider));
        // Both producers share lazyOwner, so the store and the default creation extras come from
        // this fragment; the factory is fetched only when the view model is first created.
        this.viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new ViewModelStoreProvider(lazyOwner), new DefaultExtrasProvider(lazyOwner), factoryProducer);
        // The delegate uses BindingFactory.INSTANCE to bind the fragment's view to
        // FragmentSplashBinding when the binding is read.
        this.binding = FragmentViewBindingKt.viewBinding(this, BindingFactory.INSTANCE);
    }

    @Override
    public final void onAttach(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        AppComponentImpl component = IptvUtilsKt.getAppComponent(this).settingsFactory().component;
        Provider<AppSettings> settingsProvider = component.preferences;
        FeatureProvider featureProvider = new FeatureProvider(settingsProvider, 11);
        // Maps the shared view model class and SettingsViewModel to their providers; the
        // constructor's factory lambda returns this field.
        this.factory = new ViewModelFactory(ImmutableMap.<Class<? extends androidx.lifecycle.ViewModel>, Provider<androidx.lifecycle.ViewModel>>of(component.sharedViewModelClass, component.sharedViewModelProvider, SettingsViewModel.class, featureProvider));
    }

    @Override
    @NotNull
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates without attaching to the container and binds only to reach the root; later
        // reads of the binding go through the delegate.
        FrameLayout root = FragmentSplashBinding.bind(inflater.inflate(com.qvisiondeluxe.qd.R.layout.fragment_splash, container, false)).root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        MutableLiveData settingsLiveData = ((SettingsViewModel) this.viewModel$delegate.getValue()).settings.liveData;
        Intrinsics.checkNotNullParameter(settingsLiveData, "<this>");
        // The constructed object is not used
        FlowLiveDataConversions.asFlow(settingsLiveData);
        // The observer is tied to the view lifecycle, so it stops with the view, and a recreated
        // view registers a new one.
        LiveData configLiveData = ((SettingsViewModel) this.viewModel$delegate.getValue()).settings.liveData;
        LifecycleOwner owner = getViewLifecycleOwner();
        Function1<UserConfig, Unit> observer = userConfig -> {
            // Null configs are ignored; each non-null config runs handleUserConfig again.
            if (userConfig != null) {
                SplashFragment fragment = SplashFragment.this;
                KProperty[] properties = SplashFragment.$$delegatedProperties;
                fragment.handleUserConfig(userConfig);
            }
            return Unit.INSTANCE;
        };
        // A config the LiveData already holds reaches the observer once the view is started.
        configLiveData.observe(owner, new ObserverWrapper(0, observer));
    }

    /**
     * Chooses between the intro video and immediate navigation; the video path reads the view
     * binding, so this must run while the view exists.
     */
    public final void handleUserConfig(UserConfig config) {
        if (config.getIntroVideo() == null) {
            // With no intro video URL, the fragment navigates to the auth screen at once, without
            // arguments.
            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(com.qvisiondeluxe.qd.R.id.action_splashFragment_to_authFragment, null);
            return;
        }
        VideoView videoView = ((FragmentSplashBinding) this.binding.getValue(this, $$delegatedProperties[0])).videoView;
        // The URL string is parsed as given; the listeners set below receive this fragment and
        // handle the end or failure of the video.
        videoView.setVideoURI(Uri.parse(config.getIntroVideo()));
        videoView.start();
        videoView.setOnCompletionListener(new CompletionListener(this));
        videoView.setOnErrorListener(new ErrorListener(0, videoView, this));
    }
}
