/*
 * Base fragment that keeps the ViewModelFactory in two fields. setViewModelFactory keeps both in
 * step, getViewModelFactory prefers viewModelFactory, and getFactory fails if factory was never
 * set.
 */
package ui.base;

import androidx.fragment.app.Fragment;

import app.di.ViewModelFactory;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFragment extends Fragment {
    public ViewModelFactory factory;

    @NotNull
    public final ViewModelFactory getFactory() {
        ViewModelFactory viewModelFactory = this.factory;
        if (viewModelFactory != null) {
            return viewModelFactory;
        }
        // Throws UninitializedPropertyAccessException naming "factory"; the throw null after it
        // only gives Java a path that ends the method.
        Intrinsics.throwUninitializedPropertyAccessException("factory");
        throw null;
    }

    /** The factory as the screens set it in onAttach; getViewModelFactory falls back to factory. */
    public ViewModelFactory viewModelFactory;

    @NotNull
    public final ViewModelFactory getViewModelFactory() {
        return this.viewModelFactory != null ? this.viewModelFactory : getFactory();
    }

    /**
     * Both fields are written so that both getters return the same factory afterwards.
     */
    public final void setViewModelFactory(@NotNull ViewModelFactory viewModelFactory) {
        this.viewModelFactory = viewModelFactory;
        this.factory = viewModelFactory;
    }
}
