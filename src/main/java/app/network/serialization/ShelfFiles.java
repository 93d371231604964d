package app.network.serialization;

import java.io.File;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Utility to manage shelf files of a KeyValueStore
 */
public final class ShelfFiles {

    /**
     * Returns the file holding one shelf entry in the given directory. Every character of the key
     * other than letters, digits, dots and dashes is replaced by an underscore.
     * @param key the shelf entry's key
     * @return the shelf file object
     */
    @NotNull
    public static final File shelfFile(@NotNull File file, @NotNull String key) {
        // Different keys can share one file: "a/b" and "a b" both become "a_b", so one overwrites
        // the other.
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9.-]");
        String s = pattern.matcher(key).replaceAll("_");
        String name = Intrinsics.stringPlus(s, ".shelf");
        return new File(file, name);
    }
}
