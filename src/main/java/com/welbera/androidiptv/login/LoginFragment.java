package com.welbera.androidiptv.login;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.t0_2;
import androidx.lifecycle.c1_2;
import androidx.lifecycle.h_2;

import base.Lazy;
import base.LazyFactory;

import bindings.FragmentLoginBinding;

import app.dialog.ItemClickDispatcher;

import collect.MapUtils;

import com.welbera.androidiptv.utils.FragmentViewBindingDelegate;

import coroutines.CoroutineDispatchers;

import di.AppComponent2;
import di.ViewModelFactory;

import functions.Function0;

import inject.InstanceProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import properties.PropertyFactory;

import reflection.Property;

import repository.Repository;

import runtime.Checks;
import runtime.ClassReferences;
import runtime.LambdaBase;

import scheduling.IoDispatcher;

import ui.BaseFragment;

import app.data.settings.AppSettings;
import app.data.settings.DrawableUtilsKt;
import app.data.settings.IptvUtilsKt;

import viewmodels.LoginRequest;
import viewmodels.LoginResultObserver;
import viewmodels.LoginViewModel;
import viewmodels.LoginViewModelProvider;

public final class LoginFragment extends BaseFragment {

    @SuppressWarnings("unchecked")
    public static final Property<Object>[] delegatedProperties
            = new Property[]{PropertyFactory.create(LoginFragment.class, "getBinding()Lcom/welbera/androidiptv/databinding/FragmentLoginBinding;")};
    @NotNull
    public final FragmentViewBindingDelegate binding = DrawableUtilsKt.viewBinding(this, BindingInflater.INSTANCE);
    @NotNull
    public final c1_2 viewModel;
    @NotNull
    public final NoOpDialogAction onDialogDismiss;
    @NotNull
    public final LoginCallback loginCallback;

    public LoginFragment() {
        FragmentProvider ownerProducer = new FragmentProvider(this);
        Lazy ownerLazy =
                LazyFactory.create(3, new ViewModelStoreOwnerProvider(ownerProducer));
        // The view model is resolved lazily through the owner producer, so it is only created on
        // first getValue, after A(Context) has set viewModelFactory.
        viewModel = t0_2.b(this, ClassReferences.classOf(LoginViewModel.class),
                new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(ownerLazy),
                new ViewModelFactoryProvider()
        );
        onDialogDismiss = NoOpDialogAction.INSTANCE;
        loginCallback = new LoginCallback(this);
    }

    @Override
    public final void A(@NotNull Context context) {
        Checks.checkParameter(context, "context");
        super.A(context);
        AppComponent2 component = IptvUtilsKt.appComponent(this).getHolder().component;
        InstanceProvider<Repository> repositoryProvider = component.repositoryProvider;
        InstanceProvider<AppSettings> settingsProvider = component.settingsProvider;
        // Must run before any viewModel.getValue call, since ViewModelFactoryProvider reads this
        // factory when the view model is first built.
        viewModelFactory = new ViewModelFactory(
                MapUtils.mapOf(
                        component.viewModelKey,
                        component.viewModelProvider, LoginViewModel.class,
                        new LoginViewModelProvider(repositoryProvider, settingsProvider, 0)));
    }

    @Override
    @NotNull
    public final View D(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Checks.checkParameter(inflater, "inflater");
        // The inflated layout is not attached to a container here; the fragment host adds the
        // returned root.
        ConstraintLayout root = FragmentLoginBinding
                .bind(inflater.inflate(com.qvisiondeluxe.qd.R.layout.fragment_login, (ViewGroup) null, false))
                .root;
        Checks.checkExpression(root, "binding.root");
        return root;
    }

    @Override
    public final void R(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Checks.checkParameter(view, "view");
        ((LoginViewModel) viewModel.getValue()).loginStatus.e(this.s(), new androidx.lifecycle.n_2(1, this));
        FragmentLoginBinding loginBinding = this.getBinding2();

        // The login button handler gets both the binding and this fragment.
        loginBinding.loginButton.setOnClickListener(new ItemClickDispatcher(1, loginBinding, this));
    }

    public final void login(String username, String password) {
        LoginViewModel loginViewModel = ((LoginViewModel) viewModel.getValue());
        loginViewModel.getClass();
        Checks.checkParameter(username, "username");
        Checks.checkParameter(password, "password");
        IoDispatcher context = CoroutineDispatchers.io;
        // The request and observer keep the username and password so a dialog retry can resend the
        // same pair.
        LoginRequest request = new LoginRequest(loginViewModel, username, password, null);
        Checks.checkParameter(context, "context");
        (new h_2<>(context, 5000L, request))
                .e(this.s(), new LoginResultObserver(this, username, password));
    }

    public final FragmentLoginBinding getBinding2() {
        // Reads the view binding through the delegate; index 0 is the only entry in
        // delegatedProperties.
        return (FragmentLoginBinding) binding.getValue(this, delegatedProperties[0]);
    }

    // Supplies the view model factory set up in A(Context).
    final class ViewModelFactoryProvider extends LambdaBase implements Function0 {
        public ViewModelFactoryProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return LoginFragment.this.getViewModelFactory();
        }
    }
}
