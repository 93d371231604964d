/*
 * A Runnable that delivers one float value to the listeners of an i_2 owner. Each listener from
 * owner.a.getListeners() is called with owner.a.getInstance() and the value. The type given at
 * construction chooses the callback: j for 0 and g for any other number.
 */
package app.player3;

import app.player3.i_2;

import xb.l_2;

public final class FloatDispatcher implements Runnable {

    public final int type;
    public final i_2 owner;
    public final float value;

    public FloatDispatcher(i_2 owner, float value, int type) {
        this.type = type;
        this.owner = owner;
        this.value = value;
    }

    // Passes the value to every listener of the owner; type selects the callback.
    @Override
    public final void run() {
        switch (type) {
            case 0: {
                i_2 owner = this.owner;
                float value = this.value;
                l_2.f(owner, "this$0");
                for (ja.c_2 listener : owner.a.getListeners()) {
                    listener.j(owner.a.getInstance(), value);
                }
                return;
            }

            // Every type other than 0, not only 1, lands here and calls g.
            default : {
                i_2 owner = this.owner;
                float value = this.value;
                l_2.f(owner, "this$0");
                for (ja.c_2 listener : owner.a.getListeners()) {
                    listener.g(owner.a.getInstance(), value);
                }
                return;
            }
        }
    }

}
