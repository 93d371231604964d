package local;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the local-file player: the file path, sent under "path".
 */
public final class LocalArgs implements NavArgs {
    public final String uri;

    public LocalArgs(String uri) {
        this.uri = uri;
    }

    /**
     * Read by NavArgsLazy through reflection. The path is required and must not be null.
     */
    public static LocalArgs fromBundle(Bundle bundle) {
        // The class loader is set before any read so that the bundle can unparcel its values.
        bundle.setClassLoader(LocalArgs.class.getClassLoader());
        if (!bundle.containsKey("path")) {
            throw new IllegalArgumentException("Required argument \"path\" is missing and does not have an android:defaultValue");
        }
        String path = bundle.getString("path");
        // A key that is present but holds null is refused too, not only a missing key.
        if (path == null) {
            throw new IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.");
        }
        return new LocalArgs(path);
    }
}
