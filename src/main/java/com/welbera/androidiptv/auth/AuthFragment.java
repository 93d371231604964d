/*
 * Screen that shows a configured logo while authorizing the user. In onAttach it builds a
 * ViewModelFactory from the app component, so the lazily created AuthViewModel can be made. Once
 * the view exists, it observes the view model's settings. Each non-null UserConfig loads that
 * config's logo and starts an authorization run, whose states go to AuthStateHandler. Two listener
 * fields hold dialog actions: one navigates to the login screen and the other restarts
 * authorization.
 */
package com.welbera.androidiptv.auth;

import android.content.Context;
import android.content.DialogInterface;
import app.dialog.AlertDialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.CoroutineLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.auth.AuthStateHandler;
import app.auth.AuthViewModel;
import app.auth.AuthorizeCoroutine;
import app.auth.ObserverAdapter;

import ui.base.BaseFragment;

import com.welbera.androidiptv.utils.FragmentViewBindingDelegate;
import com.welbera.dataprovider.models.UserConfig;

import common.DependencyFactory;

import app.repository.AppDependencies;

import databinding.FragmentAuthBinding;

import kotlin.reflect.KProperty;

import app.di.AppComponentImpl;
import app.di.ViewModelFactory;

import kotlinx.coroutines.Dispatchers;

import javax.inject.Provider;

import kotlin.LazyKt;
import kotlin.Unit;

import coil.ImageLoader;

import kotlinx.coroutines.CoroutineDispatcher;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.data.settings.AppSettings;
import app.data.settings.FragmentViewBindingKt;
import app.data.settings.IptvUtilsKt;

import coil.request.ImageRequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AuthFragment extends BaseFragment {

    /**
     * Property metadata passed to the binding delegate's getValue; index 0 is the binding
     * property.
     */
    public static final KProperty<Object>[] bindingProperties = new KProperty[]{Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(AuthFragment.class, "binding",
            "getBinding()Lcom/welbera/androidiptv/databinding/FragmentAuthBinding;", 0))};

    /**
     * The binding is made from the fragment's view by BindingFactory.BINDER, which checks that the
     * layout contains the required children.
     */
    @NotNull
    public final FragmentViewBindingDelegate binding = FragmentViewBindingKt.viewBinding(this, BindingFactory.BINDER);
    /**
     * Created on the first getValue, using whatever getViewModelFactory returns at that moment, so
     * it must not be read before onAttach has set viewModelFactory.
     */
    @NotNull
    public final ViewModelLazy viewModel;

    @NotNull
    public final LoginNavigationListener loginClickListener;
    @NotNull
    public final RetryLoadListener retryClickListener;

    public AuthFragment() {
        final class FactoryProducer extends Lambda implements Function0 {
            FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return AuthFragment.this.getViewModelFactory();
            }
        }
        FactoryProducer viewModelFactoryProvider = new FactoryProducer();
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // One owner lazy is shared by the store and extras providers, so both resolve the same
        // fragment; NONE skips locking, which assumes access from a single thread.
        kotlin.Lazy ownerLazy = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(AuthViewModel.class),
                new ViewModelStoreProvider(ownerLazy),
                new ViewModelFactoryProvider(ownerLazy),
                viewModelFactoryProvider
        );
        this.loginClickListener = new LoginNavigationListener();
        this.retryClickListener = new RetryLoadListener();
    }

    @Override
    public final void onAttach(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The epgRepository and preferences providers from the component feed the
        // DependencyFactory that builds AuthViewModel.
        AppComponentImpl component = IptvUtilsKt.getAppComponent(this).profileFactory().component;
        Provider<AppDependencies> provider = component.epgRepository;
        Provider<AppSettings> provider2 = component.preferences;
        DependencyFactory dependencyFactory = new DependencyFactory(provider, provider2, 1);
        // The factory map has two entries: the component's shared view model class with its
        // provider, and AuthViewModel with the DependencyFactory. ImmutableMap.of rejects
        // duplicate keys, so the shared class must differ from AuthViewModel.
        this.viewModelFactory = new ViewModelFactory(com.google.common.collect.ImmutableMap.<Class<? extends androidx.lifecycle.ViewModel>, Provider<androidx.lifecycle.ViewModel>>of(component.sharedViewModelClass, component.sharedViewModelProvider, AuthViewModel.class, dependencyFactory));
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");

        AuthViewModel authViewModel = (AuthViewModel) this.viewModel.getValue();
        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed even if the fragment lives on.
        LiveData liveData = authViewModel.settingsLive;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Once the user config arrives, show its logo and start authorization
        final class LogoLoadObserver extends Lambda<Unit> implements Function1<UserConfig, Unit> {
            LogoLoadObserver() {
                super(1);
            }

            /**
             * Null configs are ignored. A non-null one loads the logo and starts authorization,
             * and each later non-null emission starts another run with its own observer.
             */
            @Override
            public final Unit invoke(UserConfig userConfig) {
                UserConfig userConfig2 = userConfig;
                if (userConfig2 != null) {
                    AuthFragment authFragment = AuthFragment.this;
                    KProperty kProperty = AuthFragment.bindingProperties[0];
                    FragmentAuthBinding fragmentAuthBinding = (FragmentAuthBinding) authFragment.binding.getValue(authFragment, kProperty);
                    ImageView imageView = fragmentAuthBinding.imgLogo;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.imgLogo");
                    String logo = userConfig2.getLogo();
                    ImageLoader imageLoader = coil.Coil.imageLoader(imageView.getContext());
                    Context context = imageView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    ImageRequest.Builder builder = new ImageRequest.Builder(context);
                    builder.data(logo);
                    builder.target(imageView);
                    // The decoded size is fixed at 300 by 200 pixels rather than taken from the
                    // view's measurements.
                    builder.size(300, 200);
                    ImageRequest request = builder.build();
                    imageLoader.enqueue(request);
                    AuthViewModel authViewModel2 = (AuthViewModel) authFragment.viewModel.getValue();
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    AuthorizeCoroutine coroutine = new AuthorizeCoroutine(authViewModel2, null);
                    // The authorize block runs on the IO dispatcher only once the live data is
                    // observed. It is cancelled if the live data stays without active observers
                    // for 5000 ms.
                    LiveData authorize = new CoroutineLiveData<>(dispatcher, 5000L, coroutine);
                    LifecycleOwner viewLifecycleOwner2 = authFragment.getViewLifecycleOwner();
                    AuthStateHandler authStateHandler = new AuthStateHandler(authFragment);
                    // AuthStateHandler receives each authorization state for this fragment while
                    // the view's lifecycle is active.
                    authorize.observe(viewLifecycleOwner2, new ObserverAdapter(1, authStateHandler));
                }
                return Unit.INSTANCE;
            }
        }
        LogoLoadObserver logoLoadObserver = new LogoLoadObserver();
        liveData.observe(viewLifecycleOwner, new ObserverAdapter(0, logoLoadObserver));
    }

    @Override
    @NotNull
    public final View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = layoutInflater.inflate(com.qvisiondeluxe.qd.R.layout.fragment_auth, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026t_auth, container, false)");
        return view;
    }

    /**
     * Dialog action that moves to the login screen with an empty argument bundle. It looks up the
     * fragment's own nav controller, so the fragment must still sit in a navigation host when it
     * runs.
     */
    public final class LoginNavigationListener extends Lambda<Unit> implements Function1<AlertDialogFragment, Unit> {

        public LoginNavigationListener() {
            super(1);
        }

        @Override
        public final Unit invoke(AlertDialogFragment dialogInterface) {
            Intrinsics.checkNotNullParameter(dialogInterface, "$this$null");
            androidx.navigation.fragment.NavHostFragment.findNavController(AuthFragment.this)
                    .navigate(com.qvisiondeluxe.qd.R.id.action_authFragment_to_loginFragment, new Bundle());
            return Unit.INSTANCE;
        }
    }

    /**
     * Dialog action that retries authorization with a fresh coroutine live data and a new
     * AuthStateHandler, while reusing the same AuthViewModel.
     */
    public final class RetryLoadListener extends Lambda<Unit> implements Function1<AlertDialogFragment, Unit> {

        public RetryLoadListener() {
            super(1);
        }

        @Override
        public final Unit invoke(AlertDialogFragment dialogInterface) {
            Intrinsics.checkNotNullParameter(dialogInterface, "$this$null");
            AuthViewModel authViewModel = (AuthViewModel) AuthFragment.this.viewModel.getValue();
            CoroutineDispatcher dispatcher = Dispatchers.getIO();
            AuthorizeCoroutine coroutine = new AuthorizeCoroutine(authViewModel, null);
            // Observed like the first run, since a coroutine live data starts its block only
            // when observed.
            new CoroutineLiveData<>(dispatcher, 5000L, coroutine).observe(AuthFragment.this.getViewLifecycleOwner(), new ObserverAdapter(1, new AuthStateHandler(AuthFragment.this)));
            return Unit.INSTANCE;
        }
    }
}
