package app.main;

/**
 * Which way a skip through channels or entries moves.
 */
public enum SkipDirection {
    NEXT,
    PREVIOUS
}
