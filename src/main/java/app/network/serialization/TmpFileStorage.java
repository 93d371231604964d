package app.network.serialization;

import java.io.File;

/**
 * A key-value store implementation using the /tmp directory.
 */
public final class TmpFileStorage extends FileStorage {
    /**
     * The base constructor creates /tmp when it is missing.
     */
    public TmpFileStorage() {
        super(new File("/tmp"));
    }
}
