/*
 * Keeps each entry as a UTF-8 text file in one directory, named by ShelfFiles.shelfFile from the
 * sanitized key plus ".shelf". put, get and remove all address that file, and keys rebuilds names
 * from the directory listing.
 */
package app.network.serialization;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A key-value store implementation using a given directory for storage.
 */
public class FileStorage implements KeyValueStore.Storage {
    @NotNull
    public final File delegate;

    public FileStorage(@NotNull File delegate) {
        this.delegate = delegate;
        delegate.mkdir();
    }

    @Override
    public final void put(long timestamp, @NotNull String key, @NotNull String rawValue) {
        kotlin.io.FilesKt.writeText(ShelfFiles.shelfFile(delegate, key), rawValue, kotlin.text.Charsets.UTF_8);
        // The timestamp is read as seconds and turned into milliseconds, so 5 becomes 5000.
        ShelfFiles.shelfFile(delegate, key).setLastModified(timestamp * 1000);
    }

    @Override
    @NotNull
    public final Set<String> keys() {
        String[] names = delegate.list();
        Iterable iterable = ArraysKt.asIterable(names);
        ArrayList list = new ArrayList<>();
        for (Object o : iterable) {
            if (kotlin.text.StringsKt.endsWith((String) o, ".shelf", false)) {
                list.add(o);
            }
        }
        ArrayList list1 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (String s : (ArrayList<String>) list) {
            // Keys come back as sanitized file names, so a key stored as "a/b" is listed as "a_b".
            list1.add(kotlin.text.StringsKt.replace(s, ".shelf", "", false));
        }
        return CollectionsKt.toSet(list1);
    }

    @Override
    @Nullable
    public final String get(@NotNull String key) throws IOException {
        // A missing entry surfaces as an IOException from readText rather than as a null.
        return kotlin.io.FilesKt.readText(ShelfFiles.shelfFile(delegate, key), kotlin.text.Charsets.UTF_8);
    }

    @Override
    public final void remove(@NotNull String key) {
        // The delete result is ignored, so removing an absent key does nothing.
        ShelfFiles.shelfFile(delegate, key).delete();
    }
}
