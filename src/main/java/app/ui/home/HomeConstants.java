package app.ui.home;

/**
 * Constants of the home screen; the row position a home list starts at.
 */
public final class HomeConstants {
    /**
     * Zero is the first row, so a new list starts focused on it.
     */
    public static final int DEFAULT_POSITION = 0;

    private HomeConstants() {
    }
}
