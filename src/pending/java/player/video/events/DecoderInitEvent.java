/*
 * Carries one decoder-initialized report to a VideoRendererEventListener. The constructor captures
 * the holder, decoder name, timestamp and duration. run passes them to
 * holder.listener.onVideoDecoderInitialized, and because the class is a Runnable it can be posted
 * to holder.handler.
 */
package player.video.events;

public final class DecoderInitEvent implements Runnable {

    public final VideoRendererEventListener.ListenerHolder holder;

    public final String decoderName;

    public final long initializedTimestampMs;

    public final long initializationDurationMs;

    @Override
    public final void run() {

        VideoRendererEventListener.ListenerHolder holder = this.holder;

        holder.listener.onVideoDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);

    }

    public DecoderInitEvent(VideoRendererEventListener.ListenerHolder holder, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        this.holder = holder;
        this.decoderName = decoderName;
        this.initializedTimestampMs = initializedTimestampMs;
        this.initializationDurationMs = initializationDurationMs;
    }
}
