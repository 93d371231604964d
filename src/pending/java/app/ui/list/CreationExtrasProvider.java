package app.ui.list;

import androidx.fragment.app.t0_2;
import androidx.lifecycle.h1_2;
import androidx.lifecycle.t_2;

import extras.ViewModelExtras;

import functions.NullaryFunction;

import lang.LazyValue;

import runtime.LambdaBase;

public final class CreationExtrasProvider extends LambdaBase implements NullaryFunction {

    public final LazyValue owner;

    public CreationExtrasProvider(LazyValue owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ViewModelExtras extras = null;
        h1_2 owner = t0_2.a(this.owner);
        // Only an owner that is a t_2 can supply extras. Any other owner, or a null result from
        // d(), falls back to the empty extras.
        t_2 hasDefaultViewModelProviderFactory = (owner instanceof t_2 ? (t_2) owner : null);
        if (hasDefaultViewModelProviderFactory != null) {
            extras = hasDefaultViewModelProviderFactory.d();
        }

        // Falls back to the empty extras when the owner supplies none.
        return extras == null ? ViewModelExtras.Empty.INSTANCE : (Object) extras;
    }
}
