package app.time;

import org.jetbrains.annotations.NotNull;

/**
 * The clock formats, kept as their 1-based position: 1 is the 12-hour clock, 2 the 24-hour clock.
 * They are stored under "time_format" by name.
 */
public final class TimeFormats {
    private static final String[] NAMES = {"TWELVE", "TWENTY_FOUR"};
    private static final String[] LABELS = {"12 Hours", "24 Hours"};
    private static final String[] PATTERNS = {"hh:mm a", "HH:mm"};

    private TimeFormats() {
    }

    public static int parse(@NotNull String name) {
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equals(name)) {
                return i + 1;
            }
        }
        throw new IllegalArgumentException("No time format " + name);
    }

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
