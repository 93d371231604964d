/*
 * Playback speed choices from quarter speed to double speed, plus UNKNOWN.
 */
package app.player3;

public enum PlaybackRate {
    UNKNOWN,
    RATE_0_25,
    RATE_0_5,
    RATE_1,
    RATE_1_5,
    RATE_2;
}
