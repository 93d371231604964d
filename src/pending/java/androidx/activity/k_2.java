package androidx.activity;

import functions.UnaryFunction;
import lang.Unit;

public final class k_2 extends j_2 {
    public final UnaryFunction<j_2, Unit> c;

    public k_2(UnaryFunction<j_2, Unit> callback) {
        super(true);
        this.c = callback;
    }

    @Override
    public final void a() {
        // Passes this instance, so the callback can read and change the flag it was registered
        // with.
        this.c.invoke(this);
    }
}
