package app.media;

import app.di.ViewModelFactory;

import org.jetbrains.annotations.NotNull;

/**
 * The content-screen base (app.ui.theme.BaseMediaFragment) under the name the catchup and episode
 * screens know it by.
 */
public abstract class BaseMediaFragment extends app.ui.theme.BaseMediaFragment {
    /**
     * factory passes unchanged to app.ui.theme.BaseMediaFragment.
     */
    public BaseMediaFragment(@NotNull ViewModelFactory factory) {
        super(factory);
    }
}
