package di;

import androidx.lifecycle.ViewModel;

import app.di.CoreProvider;

import javax.inject.Provider;

/**
 * The core switching provider under the name the player screens use for it; they only ask it
 * for view models.
 */
public final class SwitchingProvider extends CoreProvider<ViewModel> {
    /**
     * Adds nothing to CoreProvider; the provider and the id are passed on unchanged.
     */
    public SwitchingProvider(Provider<?> provider, int id) {
        super(provider, id);
    }
}
