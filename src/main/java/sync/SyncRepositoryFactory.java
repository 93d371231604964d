package sync;

import javax.inject.Provider;

/**
 * The sync-repository factory under the name the DI root uses; it is app.menu2.ViewModelFactory
 * (any id but 0 builds the SyncRepository).
 */
public final class SyncRepositoryFactory extends app.menu2.ViewModelFactory {
    /**
     * The providers are passed on in order; only a non-zero id builds the SyncRepository.
     */
    public SyncRepositoryFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, int id) {
        super(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, id);
    }
}
