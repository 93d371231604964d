package app.ui.list;

import androidx.fragment.app.q_2;

import functions.NullaryFunction;

import runtime.LambdaBase;

/**
 * Always returns the fragment passed in; it is the source of the lazy owner.
 */
public final class FragmentProvider extends LambdaBase implements NullaryFunction {
    public final q_2 fragment;

    public FragmentProvider(q_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
