package app.guide;

import org.jetbrains.annotations.NotNull;

/**
 * The guide's font sizes, kept as their 1-based position, the settings menu's ids (1 Normal, 2 Large,
 * 3 Extra Large). They are
 * stored under "guide_text_size" by name.
 */
public final class GuideTextSizes {
    /**
     * Index i holds size i + 1; parse and toValue must stay inverse, e.g. parse("Large") is 2 and
     * toValue(2) is "Large".
     */
    private static final String[] NAMES = {"Normal", "Large", "Extra Large"};

    private GuideTextSizes() {
    }

    public static int parse(@NotNull String name) {
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equals(name)) {
                return i + 1;
            }
        }
        throw new IllegalArgumentException("No text size " + name);
    }

    @NotNull
    public static String toValue(int size) {
        // Sizes outside 1 to 3 throw ArrayIndexOutOfBoundsException.
        return NAMES[size - 1];
    }

    @NotNull
    public static String label(int size) {
        return NAMES[size - 1];
    }
}
