/*
 * Adapts a Kotlin function to a lifecycle Observer and forwards each value it receives to callback
 * unchanged.
 */
package splash;

import androidx.lifecycle.Observer;

import app.data.settings.SingleLiveEvent;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverWrapper implements Observer {
    /**
     * Kind 0 and every other value forward the value in the same way, so kind changes no outcome
     * here.
     */
    public final int kind;
    public final Function1 callback;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                Function1 tmp0 = this.callback;
                // A null callback fails here, when the first value arrives, and not at
                // construction.
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            default: {
                Function1 tmp0 = this.callback;
                int version = SingleLiveEvent.INITIAL_VERSION;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
        }
    }

    public ObserverWrapper(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }
}
