package app.ui.list;

import androidx.lifecycle.h1_2;

import functions.NullaryFunction;

import runtime.LambdaBase;

/**
 * Returns what the wrapped provider yields, cast to h1_2. Any other result throws
 * ClassCastException.
 */
public final class ViewModelStoreProvider extends LambdaBase implements NullaryFunction {
    public final NullaryFunction fragmentProvider;


    public ViewModelStoreProvider(FragmentProvider fragmentProvider) {
        super(0);
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public final Object invoke() {
        return (h1_2) fragmentProvider.invoke();
    }
}
