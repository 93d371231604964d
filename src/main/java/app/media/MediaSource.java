package app.media;

import org.jetbrains.annotations.Nullable;

/**
 * What the player plays: the stream url (a "file://" url is read directly, anything else over
 * HTTP), the title shown with it and the user agent sent with HTTP requests.
 */
public final class MediaSource {
    /**
     * Fields are public and mutable and start as null.
     */
    @Nullable
    public String url;

    @Nullable
    public String title;

    @Nullable
    public String userAgent;
}
