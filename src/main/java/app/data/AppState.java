/*
 * Holds one process-wide ready flag in a static field that every caller shares, with no
 * synchronization.
 */
package app.data;

import org.jetbrains.annotations.NotNull;

public final class AppState {
    @NotNull
    public static final AppState INSTANCE = new AppState();
    public static boolean ready;
}
