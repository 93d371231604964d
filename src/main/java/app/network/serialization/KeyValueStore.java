package app.network.serialization;

import com.google.gson.Gson;

import java.util.Date;
import java.util.HashMap;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Keeps values as JSON strings under text keys: storage holds the raw strings, serializer converts
 * them to and from objects.
 */
public class KeyValueStore {
    @NotNull
    public Storage storage;
    @NotNull
    public Serializer serializer;
    @NotNull
    public HashMap<String, Object> memoryCache;
    /** Time source of the store. */
    @NotNull
    public final kotlin.jvm.functions.Function0<Date> clock = Date::new;

    static {
        // Loading this class builds a TmpStore, so /tmp is created as a side effect; the instance
        // is not kept.
        new TmpStore();
    }

    public KeyValueStore(FileStorage storage, Serializer serializer) {
        HashMap<String, Object> cache = new HashMap<>();
        this.storage = storage;
        this.serializer = serializer;
        memoryCache = cache;
    }

    /**
     * Returns a specific entry in the shelf.
     *
     * @param key identifier for the value to be stored.
     * @return StoredValue to read from
     */
    @NotNull
    public final StoredValue forKey(@NotNull String key) {
        // Nothing is read here; the entry need not exist until read is called.
        return new StoredValue(key, this);
    }

    /**
     * A store kept in the /tmp directory.
     */
    /**
     * The value stored under [key], as the view models name it.
     */
    public final StoredValue key(@NotNull String key) {
        return forKey(key);
    }

    /**
     * The value stored under [key], as the settings screen names it.
     */
    public final StoredValue get(@NotNull String key) {
        return forKey(key);
    }

    /**
     * The value stored under [key], as the theme screen names it.
     */
    public final StoredValue entry(@NotNull String key) {
        return forKey(key);
    }

    public static final class TmpStore extends KeyValueStore {
        public TmpStore() {
            super(new TmpFileStorage(), new GsonSerializer(new Gson()));
        }
    }

    /**
     * An Entity which is able to read from/remove from a shelf
     */
    public static final class StoredValue {
        /** key of the stored value */
        @NotNull
        public final String key;
        /** KeyValueStore the value is stored in */
        @NotNull
        public final KeyValueStore shelf;

        /**
         * Reads the value from storage
         * @return T entity of next type, or null when nothing could be read
         */
        @Nullable
        public final <T> T read(@NotNull kotlin.reflect.KClass<T> type) {
            String s = null;
            try {
                // Any Throwable from storage is swallowed, not only IOException, so a failed read
                // looks the same as an absent entry.
                s = shelf.storage.get(key);
            } catch (Throwable ignored) {}
            // Parse errors are outside the try and reach the caller.
            return s != null ? shelf.serializer.fromJson(s, type) : null;
        }

        /**
         * {@link #read}, under the name the catchup list uses.
         */
        @Nullable
        public final <T> T decode(@NotNull kotlin.reflect.KClass<T> type) {
            return read(type);
        }

        /**
         * Removes the value from storage
         */
        public final void remove() {
            // Removing a key that has no file reports nothing.
            shelf.storage.remove(key);
        }

        public StoredValue(@NotNull String key, @NotNull KeyValueStore shelf) {
            this.key = key;
            this.shelf = shelf;
        }
    }

    public interface Storage {
        /**
         * FileStorage takes the timestamp as seconds and stores it times 1,000 as the file's
         * modification time.
         */
        void put(long timestamp, @NotNull String key, @NotNull String rawValue);

        @Nullable
        String get(@NotNull String key) throws IOException;

        @NotNull
        Set<String> keys();

        void remove(@NotNull String key);
    }

    /**
     * Strategy for converting Kotlin classes into strings.
     */
    public interface Serializer {
        @NotNull
        <T> List<T> fromJsonList(@NotNull String string, @NotNull kotlin.reflect.KClass<T> klass);

        @NotNull
        <T> T fromJson(@NotNull String string, @NotNull kotlin.reflect.KClass<T> klass);

        @NotNull
        <T> String toJson(@NotNull T value);
    }
}
