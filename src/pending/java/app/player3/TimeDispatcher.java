/*
 * A Runnable that passes one stored time value, with owner.a.getInstance(), to callback i of every
 * listener from owner.a.getListeners().
 */
package app.player3;

import app.player3.i_2;

import xb.l_2;

public final class TimeDispatcher implements Runnable {

    public final i_2 owner;
    public final float time;

    public TimeDispatcher(i_2 owner, float time) {
        this.owner = owner;
        this.time = time;
    }

    // Passes the time to every listener of the owner.
    @Override
    public final void run() {
        i_2 owner = this.owner;
        float time = this.time;
        l_2.f(owner, "this$0");
        for (ja.c_2 listener : owner.a.getListeners()) {
            listener.i(owner.a.getInstance(), time);
        }
    }

}
