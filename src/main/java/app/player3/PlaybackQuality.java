/*
 * Named video quality levels from SMALL to HIGH_RES, plus UNKNOWN and DEFAULT.
 */
package app.player3;

public enum PlaybackQuality {
    UNKNOWN,
    SMALL,
    MEDIUM,
    LARGE,
    HD720,
    HD1080,
    HIGH_RES,
    DEFAULT;
}
