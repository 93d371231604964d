package app.main;

/**
 * Which way a skip through channels or entries moves.
 */
public enum SkipDirection {
    NEXT,
    PREVIOUS
    ;

    /** The names the guide uses: up is the previous channel, down the next one. */
    public static final SkipDirection SKIP_DIRECTION_UP = PREVIOUS;
    public static final SkipDirection SKIP_DIRECTION_DOWN = NEXT;
}
