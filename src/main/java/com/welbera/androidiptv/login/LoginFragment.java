/*
 * Shows the login screen and runs sign-in through LoginViewModel. onAttach builds a
 * ViewModelFactory from the app component, and the lazily created view model later reads that
 * factory through ViewModelFactoryProvider. onViewCreated observes loginStatus and wires the login
 * button. login runs a LoginRequest on the IO dispatcher inside a liveData block and hands each
 * result, with the credentials, to LoginResultObserver, while the dialog actions call
 * loginCallback to repeat the same attempt.
 */
package com.welbera.androidiptv.login;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.CoroutineLiveDataKt;

import kotlin.Lazy;
import kotlin.LazyKt;

import bindings.FragmentLoginBinding;

import app.dialog.ItemClickDispatcher;

import com.google.common.collect.ImmutableMap;

import com.welbera.androidiptv.utils.FragmentViewBindingDelegate;

import kotlinx.coroutines.Dispatchers;

import app.di.AppComponentImpl;
import app.di.ViewModelFactory;

import kotlin.jvm.functions.Function0;

import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.reflect.KProperty;

import app.repository.AppDependencies;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineDispatcher;

import ui.base.BaseFragment;

import app.data.settings.AppSettings;
import app.data.settings.DrawableUtilsKt;
import app.data.settings.IptvUtilsKt;

import viewmodels.LoginRequest;
import viewmodels.LoginResultObserver;
import viewmodels.LoginViewModel;
import viewmodels.LoginViewModelProvider;

public final class LoginFragment extends BaseFragment {

    /**
     * Reflected binding property, passed to the delegate as its property argument on every
     * getBinding2 call.
     */
    @SuppressWarnings("unchecked")
    public static final KProperty<Object>[] delegatedProperties
            = new KProperty[]{Reflection.property1(new PropertyReference1Impl(LoginFragment.class, "binding", "getBinding()Lcom/welbera/androidiptv/databinding/FragmentLoginBinding;", 0))};
    @NotNull
    public final FragmentViewBindingDelegate binding = DrawableUtilsKt.viewBinding(this, BindingInflater.INSTANCE);
    /**
     * Resolved on first getValue; onAttach has to run first, since that is where the factory it
     * uses is assigned.
     */
    @NotNull
    public final ViewModelLazy viewModel;
    @NotNull
    public final NoOpDialogAction onDialogDismiss;
    @NotNull
    public final LoginCallback loginCallback;

    public LoginFragment() {
        FragmentProvider ownerProducer = new FragmentProvider(this);
        // NONE mode skips locking, so this lazy must only be touched from one thread, as fragment
        // lifecycle calls are.
        Lazy ownerLazy =
                LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(ownerProducer));
        // Store and extras providers share ownerLazy, so both read from the same owner, this
        // fragment; nothing is created until viewModel.getValue.
        viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class),
                new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(ownerLazy),
                new ViewModelFactoryProvider()
        );
        onDialogDismiss = NoOpDialogAction.INSTANCE;
        loginCallback = new LoginCallback(this);
    }

    @Override
    public final void onAttach(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        AppComponentImpl component = IptvUtilsKt.getAppComponent(this).profileFactory().component;
        Provider<AppDependencies> repositoryProvider = component.epgRepository;
        Provider<AppSettings> settingsProvider = component.preferences;
        // Two entries: the shared view model class maps to its provider, and LoginViewModel maps
        // to a new LoginViewModelProvider; each attach replaces the factory with a fresh one.
        viewModelFactory = new ViewModelFactory(
                ImmutableMap.<Class<? extends androidx.lifecycle.ViewModel>, Provider<androidx.lifecycle.ViewModel>>of(
                        component.sharedViewModelClass,
                        component.sharedViewModelProvider, LoginViewModel.class,
                        new LoginViewModelProvider(repositoryProvider, settingsProvider, 0)));
    }

    @Override
    @NotNull
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with no parent and attachToRoot false, because the framework attaches a
        // fragment's returned view; only this binding's root is kept.
        ConstraintLayout root = FragmentLoginBinding
                .bind(inflater.inflate(com.qvisiondeluxe.qd.R.layout.fragment_login, (ViewGroup) null, false))
                .root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        // loginStatus is observed with the view lifecycle owner, so LoginConfigObserver stops
        // getting updates once the view is destroyed, and a recreated view registers a fresh one.
        Intrinsics.checkNotNullParameter(view, "view");
        ((LoginViewModel) viewModel.getValue()).loginStatus.observe(this.getViewLifecycleOwner(), new LoginConfigObserver(this));
        FragmentLoginBinding loginBinding = this.getBinding2();

        loginBinding.loginButton.setOnClickListener(new ItemClickDispatcher(1, loginBinding, this));
    }

    /**
     * Each call builds a new liveData and a new observer, so retries from the dialogs run as
     * separate requests.
     */
    public final void login(String username, String password) {
        LoginViewModel loginViewModel = ((LoginViewModel) viewModel.getValue());
        loginViewModel.getClass();
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        CoroutineDispatcher context = Dispatchers.getIO();
        LoginRequest request = new LoginRequest(loginViewModel, username, password, null);
        Intrinsics.checkNotNullParameter(context, "context");
        // 5000L is the liveData timeout in milliseconds: after the view lifecycle stops observing,
        // the block runs five more seconds before cancellation, so a brief stop does not abort the
        // login.
        CoroutineLiveDataKt.liveData(context, 5000L, request)
                .observe(this.getViewLifecycleOwner(), new LoginResultObserver(this, username, password));
    }

    public final FragmentLoginBinding getBinding2() {
        return (FragmentLoginBinding) binding.getValue(this, delegatedProperties[0]);
    }

    // Supplies the view model factory set up in A(Context).
    final class ViewModelFactoryProvider extends Lambda implements Function0 {
        public ViewModelFactoryProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return LoginFragment.this.getViewModelFactory();
        }
    }
}
