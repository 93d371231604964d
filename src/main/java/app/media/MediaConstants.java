package app.media;

/**
 * Constants of the media lists; the position playback and lists start at.
 */
public final class MediaConstants {
    /**
     * Zero: playback starts at millisecond 0, lists at their first item.
     */
    public static final int START_POSITION = 0;

    private MediaConstants() {
    }
}
