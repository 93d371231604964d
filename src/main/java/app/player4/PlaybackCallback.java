/*
 * Declares a single no-argument callback, onUpdate, that returns nothing.
 */
package app.player4;

public interface PlaybackCallback {
    void onUpdate();
}
