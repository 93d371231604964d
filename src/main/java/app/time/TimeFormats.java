package app.time;

import org.jetbrains.annotations.NotNull;

/**
 * The clock formats, kept as their 1-based position: 1 is the 24-hour clock, 2 the 12-hour clock (the
 * settings menu's "12 Hours" stores 2).
 * They are stored under "time_format" by name.
 */
public final class TimeFormats {
    /**
     * The three arrays share one order: index i is format i + 1. An entry added to one must be
     * added to all three at the same index.
     */
    private static final String[] NAMES = {"TWENTY_FOUR", "TWELVE"};
    private static final String[] LABELS = {"24 Hours", "12 Hours"};
    private static final String[] PATTERNS = {"HH:mm", "hh:mm a"};

    private TimeFormats() {
    }

    /**
     * The inverse of toValue: parse("TWELVE") is 2. Matching is exact and case-sensitive, and an
     * unknown name throws.
     */
    public static int parse(@NotNull String name) {
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equals(name)) {
                return i + 1;
            }
        }
        throw new IllegalArgumentException("No time format " + name);
    }

    /**
     * format must be 1 or 2 here and below. 0 or 3 throws ArrayIndexOutOfBoundsException.
     */
    @NotNull
    public static String toValue(int format) {
        return NAMES[format - 1];
    }

    @NotNull
    public static String label(int format) {
        return LABELS[format - 1];
    }

    @NotNull
    public static String timePattern(int format) {
        return PATTERNS[format - 1];
    }
}
