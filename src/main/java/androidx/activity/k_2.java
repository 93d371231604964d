/*
 * Wraps a Kotlin function as an enabled j_2; a() invokes it with this object.
 */
package androidx.activity;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class k_2 extends j_2 {
    public final Function1<j_2, Unit> c;

    public k_2(Function1<j_2, Unit> callback) {
        super(true);
        this.c = callback;
    }

    @Override
    public final void a() {
        this.c.invoke(this);
    }
}
