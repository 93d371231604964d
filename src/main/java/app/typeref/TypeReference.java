/*
 * Captures a full generic type, type arguments included, at run time, in the way Gson's TypeToken
 * does, with Gson's internal type helpers normalizing it. Equality and hashing depend only on the
 * captured type.
 */
package app.typeref;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeReference<T> {
    public final Class<? super T> rawType;
    public final Type type;
    public final int hash;

    /**
     * Must run through a subclass such as new TypeReference<List<String>>() {}, whose generic
     * superclass carries the argument. A direct instance has a plain Class superclass and fails
     * with "Missing type parameter".
     */
    public TypeReference() {
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        // Canonicalizing lets equal types built different ways compare and hash alike, which
        // equals and the cached hash rely on.
        this.type = com.google.gson.internal.$Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
        this.rawType = (Class<? super T>) com.google.gson.internal.$Gson$Types.getRawType(type);
        this.hash = type.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof TypeReference<?> && com.google.gson.internal.$Gson$Types.equals(type, ((TypeReference<?>) o).type);
    }

    /**
     * Wraps a Type that is already known at run time; null is rejected with NullPointerException.
     */
    public TypeReference(Type t) {
        Objects.requireNonNull(t);
        this.type = com.google.gson.internal.$Gson$Types.canonicalize(t);
        this.rawType = (Class<? super T>) com.google.gson.internal.$Gson$Types.getRawType(type);
        this.hash = type.hashCode();
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final String toString() {
        return com.google.gson.internal.$Gson$Types.typeToString(type);
    }
}
