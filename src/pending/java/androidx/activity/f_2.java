/*
 * Delivers an immediate result to a request registry when run: the request code maps to a key, the
 * key to an entry, and a callback on that entry gets the result. When no entry or callback exists,
 * the result is parked in g after clearing h's entry for that key.
 */
package androidx.activity;

import contracts.ResultContract;

public final class f_2 implements Runnable {
    public final ResultContract.ImmediateResult j;
    public final ComponentActivity.b k;
    public final int i;

    public f_2(ComponentActivity.b owner, int requestCode, ResultContract.ImmediateResult result) {
        this.k = owner;
        this.i = requestCode;
        this.j = result;
    }

    @Override
    public final void run() {
        androidx.activity.result.f_2 registry = this.k;
        int requestCode = this.i;
        Object result = this.j.value;
        String key = (String) registry.b.get(requestCode);
        // An unknown request code is ignored.
        if (key != null) {
            androidx.activity.result.f_2.a_2 entry = (androidx.activity.result.f_2.a_2) registry.f.get(key);
            if (entry != null) {
                androidx.activity.result.b_2 callback = entry.a;
                if (callback != null) {
                    // Deliver only if the result is still awaited for this key.
                    if (registry.e_3.remove(key)) {
                        callback.a(result);
                    }
                    return;
                }
            }
            // No callback yet: keep the result until one is registered.
            registry.h.remove(key);
            registry.g.put(key, result);
        }
    }
}
