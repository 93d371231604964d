/*
 * Callbacks a video renderer raises for decoder setup and release, enable and disable, format and
 * size changes, dropped frames, frame processing offsets, the first rendered frame and codec
 * errors. ListenerHolder pairs a listener with the Handler its events can be posted to, as the
 * event Runnables do.
 */
package player.video.events;

import android.os.Handler;

import app.player4.Format;
import app.player4.z;

import p3.DecoderCounters;
import p3.DecoderReuseEvaluation;

public interface VideoRendererEventListener {

    final class ListenerHolder {
        public final Handler handler;
        public final VideoRendererEventListener listener;

        /**
         * The z.b_2 argument is stored directly as a VideoRendererEventListener, so that type must
         * implement this interface.
         */
        public ListenerHolder(Handler handler, z.b_2 listener) {
            this.handler = handler;
            this.listener = listener;
        }
    }

    void onDroppedFrames(int count, long elapsedMs);

    void onRenderedFirstFrame(long timeUs, Object surface);

    void onVideoCodecError(Exception videoCodecError);

    void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onVideoDecoderReleased(String decoderName);

    void onVideoDisabled(DecoderCounters decoderCounters);

    void onVideoEnabled(DecoderCounters decoderCounters);

    /**
     * Reports a total processing offset in microseconds summed over frameCount frames.
     */
    void onVideoFrameProcessingOffset(int frameCount, long totalProcessingOffsetUs);

    void onVideoInputFormatChanged(Format inputFormat, DecoderReuseEvaluation decoderReuseEvaluation);

    @Deprecated
    void onVideoStarted();

    void onVideoSizeChanged(VideoSize videoSize);
}
