package app.ui.list;

import androidx.fragment.app.o_2;

import functions.NullaryFunction;

import lang.LazyValue;

import runtime.LambdaBase;

/**
 * Returns o_2.c's result for the lazy owner, passing the label "owner.viewModelStore".
 */
public final class ViewModelStoreOwnerProvider extends LambdaBase implements NullaryFunction {
    public final LazyValue owner;

    public ViewModelStoreOwnerProvider(LazyValue owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return o_2.c((LazyValue) owner, "owner.viewModelStore");
    }
}
