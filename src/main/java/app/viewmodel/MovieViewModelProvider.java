package app.viewmodel;

import app.series.episodes.ProviderFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The movie player's view model provider: the same six-source switch as ProviderFactory, whose
 * case 1 builds the MoviePlayerViewModel.
 */
public final class MovieViewModelProvider implements Factory<androidx.lifecycle.ViewModel> {
    public final ProviderFactory delegate;

    public MovieViewModelProvider(Provider p1, Provider p2, Provider p3, Provider p4, Provider p5, Provider p6, int n) {
        // The providers go to the delegate in the same order, and n picks its case. The cast in
        // get needs a case that builds a ViewModel.
        this.delegate = new ProviderFactory(p1, p2, p3, p4, p5, p6, n);
    }

    @Override
    public androidx.lifecycle.ViewModel get() {
        return (androidx.lifecycle.ViewModel) delegate.get();
    }
}
