/*
 * Maps a TrackFormat to a String, with implementations choosing the text.
 */
package app.subtitles;

import app.player.TrackFormat;

public interface TextFormatter {
    String format(TrackFormat trackFormat);
}
