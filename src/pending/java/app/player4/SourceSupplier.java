/*
 * Supplies a value on each get() call: type 0 builds a new o4.e from the held Context every time,
 * and any other type returns the H field of the held m3.d0_2, read at call time.
 */
package app.player4;

import android.content.Context;

public final class SourceSupplier implements k6.l_2 {
    public final int type;
    public final Object source;

    public SourceSupplier(int type, Object source) {
        int type1=type;
        Object source1=source;
        this.type = type1;
        this.source = source1;

    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return new o4.e(
                        (Context)  this.source);
            default:
                return ((m3.d0_2)  this.source).H;
        }
    }
}
