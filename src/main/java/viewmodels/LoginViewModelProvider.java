package viewmodels;

import common.DependencyFactory;

import javax.inject.Provider;

/**
 * The name the login screen uses for the sign-in view model switch; index 0 builds the
 * LoginViewModel.
 */
public final class LoginViewModelProvider extends DependencyFactory {
    public LoginViewModelProvider(Provider dependenciesProvider, Provider settingsProvider, int index) {
        // Index 0 builds the LoginViewModel from these two providers.
        super(dependenciesProvider, settingsProvider, index);
    }
}
