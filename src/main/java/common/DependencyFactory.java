package common;

import app.auth.AuthViewModel;
import app.data.settings.AppSettings;
import app.repository.AppDependencies;

import dagger.internal.Factory;

import javax.inject.Provider;

import viewmodels.LoginViewModel;

/**
 * One class serves the two sign-in view models, chosen by index: 0 builds the login view model,
 * any other value the auth view model. Both read the shared dependencies first and the settings
 * second.
 */
public class DependencyFactory implements Factory {
    public final Provider dependenciesProvider;
    public final Provider settingsProvider;
    public final int index;

    public DependencyFactory(Provider dependenciesProvider, Provider settingsProvider, int index) {
        this.dependenciesProvider = dependenciesProvider;
        this.settingsProvider = settingsProvider;
        this.index = index;
    }

    @Override
    public final Object get() {
        // Both providers are read before the switch, so every get() pulls the dependencies and the
        // settings whatever the index.
        AppDependencies dependencies = (AppDependencies) this.dependenciesProvider.get();
        AppSettings settings = (AppSettings) this.settingsProvider.get();
        // Only index 0 is matched, so any other index, even an unexpected one, builds the auth
        // view model rather than failing.
        switch (this.index) {
            case 0:
                return new LoginViewModel(dependencies, settings);
            default:
                return new AuthViewModel(dependencies, settings);
        }
    }
}
