/*
 * Player states from UNSTARTED through PLAYING, PAUSED, BUFFERING and ENDED, plus UNKNOWN.
 */
package app.player3;

public enum PlayerState {
    UNKNOWN,

    UNSTARTED,

    /**
     * When video ends
     */
    ENDED,

    PLAYING,

    PAUSED,

    BUFFERING,

    VIDEO_CUED;
}
