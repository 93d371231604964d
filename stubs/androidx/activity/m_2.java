package androidx.activity;

/**
 * Stand-in for the build's hidden-string holder. It decodes nothing: {@link #o(long)} gives the
 * number itself as text, so every value built from it is a placeholder and the settings that need a
 * real value (the API address) come from elsewhere.
 */
public final class m_2 {
    private m_2() {
    }

    public static String o(long id) {
        return Long.toString(id);
    }
}
