/*
 * A Runnable that notifies the listeners of an i_2 owner with owner.a.getInstance(), using no
 * other argument. The type given at construction chooses the callback: d for 0 and e for any other
 * number.
 */
package app.player3;

import app.player3.i_2;

import xb.l_2;

public final class StateDispatcher implements Runnable {

    public final int type;
    public final i_2 owner;

    public StateDispatcher(i_2 owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    // Notifies every listener of the owner; type selects the callback.
    @Override
    public final void run() {
        switch (type) {
            case 0 : {
                i_2 owner = this.owner;
                l_2.f(owner, "this$0");
                for (ja.c_2 listener : owner.a.getListeners()) {
                    listener.d(owner.a.getInstance());
                }
                return;
            }

            // Every type other than 0 calls e.
            default : {
                i_2 owner = this.owner;
                l_2.f(owner, "this$0");
                for (ja.c_2 listener : owner.a.getListeners()) {
                    listener.e(owner.a.getInstance());
                }
                return;
            }
        }
    }
}
