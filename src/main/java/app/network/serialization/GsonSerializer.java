/*
 * Adapts a Gson instance to the store's Serializer interface. toJson hands values straight to
 * Gson, fromJson parses into the Kotlin class's Java class, and fromJsonList builds a
 * parameterized List type so Gson knows the element type.
 */
package app.network.serialization;

import com.google.gson.internal.Primitives;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Strategy for converting Kotlin classes into strings.
 */
public final class GsonSerializer implements KeyValueStore.Serializer {
    @NotNull
    public final Gson gson;

    @Override
    @NotNull
    public final <T> List<T> fromJsonList(@NotNull String string, @NotNull kotlin.reflect.KClass<T> klass) {
        // Parameterized List<T> type for Gson
        Class<List> listClass = List.class;
        Type[] types = {kotlin.jvm.JvmClassMappingKt.getJavaClass(klass)};
        // Without this List<T> type, Gson would fill the list with its default map and primitive
        // forms instead of instances of klass.
        Type type = com.google.gson.internal.$Gson$Types.canonicalize(com.google.gson.internal.$Gson$Types.newParameterizedTypeWithOwner(null, listClass, types));
        com.google.gson.internal.$Gson$Types.getRawType(type);
        type.hashCode();
        Object o = gson.fromJson(string, type);
        return (List) o;
    }

    @Override
    @NotNull
    public final <T> T fromJson(@NotNull String string, @NotNull kotlin.reflect.KClass<T> klass) {
        Class c = kotlin.jvm.JvmClassMappingKt.getJavaClass(klass);
        Object o = gson.fromJson(string, c);
        // Primitives.wrap maps a primitive class such as int to Integer, so the cast accepts the
        // boxed value Gson returns.
        Object o1 = Primitives.wrap(c).cast(o);
        return (T) o1;
    }

    public GsonSerializer(@NotNull Gson gson) {
        this.gson = gson;
    }

    @Override
    @NotNull
    public final <T> String toJson(@NotNull T value) {
        return gson.toJson(value);
    }
}
