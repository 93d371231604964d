/*
 * LiveData that hands each set value to an observer at most once: setValue raises a pending flag,
 * and the forwarder wrapped around the observer clears it atomically before delivering. A value
 * redelivered on resubscription, or offered to a second observer after the first consumed it, is
 * dropped because the flag is already clear.
 */
package app.data.settings;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.data.DataUtilsKt;
import kotlin.Unit;
import splash.ObserverWrapper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    public static final int INITIAL_VERSION = 0;

    @NotNull
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override // androidx.lifecycle.MutableLiveData
    public void observe(@NotNull LifecycleOwner lifecycleOwner, @NotNull Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");

        boolean z;
        // A second active observer only triggers the warning call; it is still registered, but the
        // shared flag lets just one observer receive each value.
        if (hasActiveObservers()) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            DataUtilsKt.requireValid(this, "Multiple observers registered but only one will be notified of changes.");
        }

        // Delivers a value only when one was set since the last delivery.
        final class PendingValueForwarder extends Lambda implements Function1 {
            @Override // wb.Function1
            public final Object invoke(Object o) {
                // compareAndSet makes the check and the reset one atomic step, so two observers
                // cannot both take the same value.
                if (SingleLiveEvent.this.pending.compareAndSet(true, false)) {
                    observer.onChanged((T) o);
                }
                return Unit.INSTANCE;
            }

            public PendingValueForwarder() {
                super(1);
            }
        }
        PendingValueForwarder forwarder = new PendingValueForwarder();
        super.observe(lifecycleOwner, new splash.ObserverWrapper(1, forwarder));
    }

    @Override // androidx.lifecycle.MutableLiveData
    public void setValue(@Nullable T t) {
        // The flag is raised before dispatch because setValue notifies observers synchronously;
        // postValue also ends in setValue, so posted values are marked too.
        this.pending.set(true);
        super.setValue(t);
    }
}
