/*
 * Carries a first-rendered-frame report. run calls holder.listener.onRenderedFirstFrame with the
 * captured time and surface, and as a Runnable it can be posted to holder.handler.
 */
package player.video.events;

import android.view.Surface;

public final class FirstFrameEvent implements Runnable {

    public final VideoRendererEventListener.ListenerHolder holder;

    /**
     * Stored as Object to match the parameter type of onRenderedFirstFrame.
     */
    public final Object surface;

    public final long timeUs;

    public FirstFrameEvent(VideoRendererEventListener.ListenerHolder holder, Surface surface, long timeUs) {
        this.holder = holder;
        this.surface = surface;
        this.timeUs = timeUs;
    }

    @Override
    public final void run() {

        VideoRendererEventListener.ListenerHolder holder = this.holder;

        holder.listener.onRenderedFirstFrame(timeUs, surface);

    }
}
