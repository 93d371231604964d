/*
 * Base callback with an enabled flag a and a copy-on-write list b of Cancellable entries;
 * subclasses define a().
 */
package androidx.activity;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class j_2 {
    public CopyOnWriteArrayList<Cancellable> b = new CopyOnWriteArrayList<>();
    public boolean a;

    public j_2(boolean enabled) {
        this.a = enabled;
    }

    public abstract void a();
}
