/*
 * Holds fixed PlayerItem choices. The default entry has empty package, store link and activity
 * fields. Two external players are each given by package name, store page and activity class. Each
 * entry carries its own number: 1, 2 and 3.
 */
package app.data;

import com.welbera.dataprovider.models.PlayerItem;

import org.jetbrains.annotations.NotNull;

public final class PlayerPresets {
    @NotNull
    public static final PlayerItem defaultPlayer = new PlayerItem("Default", "", "", "", 1);

    /** The name some screens use for the default player. */
    public static final PlayerItem DEFAULT_PLAYER = defaultPlayer;

    @NotNull
    public static final PlayerItem mxPlayer = new PlayerItem("MX Player", "com.mxtech.videoplayer.ad", "https://play.google.com/store/apps/details?id=com.mxtech.videoplayer.ad", "com.mxtech.videoplayer.ad.ActivityScreen", 2);

    @NotNull
    public static final PlayerItem vlcPlayer = new PlayerItem("VLC Player", "org.videolan.vlc", "https://play.google.com/store/apps/details?id=org.videolan.vlc", "org.videolan.vlc.gui.video.VideoPlayerActivity", 3);
}
