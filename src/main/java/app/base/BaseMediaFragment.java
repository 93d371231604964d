package app.base;

import android.os.Bundle;
import android.view.View;

import app.di.ViewModelFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The content-screen base (app.ui.theme.BaseMediaFragment) under the name the channel grid knows
 * it by.
 */
public abstract class BaseMediaFragment extends app.ui.theme.BaseMediaFragment {
    /**
     * True while the view is created again for the same fragment (e.g. on return from the back
     * stack); the fragment's view model then still holds what it loaded, so it need not load again.
     */
    public boolean restored;
    /**
     * False until the first onViewCreated. It is set once and never reset, so only the first view
     * creation counts as fresh.
     */
    private boolean viewCreated;

    public BaseMediaFragment(@NotNull ViewModelFactory factory) {
        super(factory);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        // Set before super.onViewCreated so that restored already holds its value while the base
        // class runs.
        this.restored = this.viewCreated;
        this.viewCreated = true;
        super.onViewCreated(view, savedInstanceState);
    }
}
