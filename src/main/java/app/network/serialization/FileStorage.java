package app.network.serialization;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;

import lb.k_2;
import lb.n_2;
import lb.v_2;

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
        // The result of mkdir is ignored; construction goes on even when the directory could not
        // be made.
        delegate.mkdir();
    }

    @Override
    public final void put(long timestamp, @NotNull String key, @NotNull String rawValue) {
        com.google.gson.internal.c_2.d(ShelfFiles.shelfFile(delegate, key), rawValue);
        // The timestamp is taken as seconds: 90 becomes 90,000 ms. The key is resolved again,
        // giving the same file that was just written.
        ShelfFiles.shelfFile(delegate, key).setLastModified(timestamp * 1000);
    }

    @Override
    @NotNull
    public final Set<String> keys() {
        String[] names = delegate.list();
        Iterable iterable = k_2.P(names);
        ArrayList list = new ArrayList<>();
        // Keys come back in their sanitized form, so a key stored as "a/b" is listed as "a_b".
        for (Object o : iterable) {
            if (ee.l_2.i((String) o, ".shelf")) {
                list.add(o);
            }
        }
        ArrayList list1 = new ArrayList<>(n_2.n(list, 10));
        for (String s : (ArrayList<String>) list) {
            list1.add(ee.l_2.m(s, ".shelf", ""));
        }
        return v_2.i0(list1);
    }

    @Override
    @Nullable
    public final String get(@NotNull String key) throws IOException {
        return com.google.gson.internal.c_2.c(ShelfFiles.shelfFile(delegate, key));
    }

    @Override
    public final void remove(@NotNull String key) {
        ShelfFiles.shelfFile(delegate, key).delete();
    }
}
