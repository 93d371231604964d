package app.network.serialization;

import androidx.activity.m_2;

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
    public final <T> List<T> fromJsonList(@NotNull String string, @NotNull dc.b_2<T> klass) {
        // Parameterized List<T> type for Gson
        Class<List> listClass = List.class;
        // Without the element type, Gson would fill the list with generic maps rather than
        // instances of T.
        Type[] types = {vb.a_2.b(klass)};
        Type type = com.google.gson.internal.a_2.a(new com.google.gson.internal.a_2.b_2(null, listClass, types));
        com.google.gson.internal.a_2.f(type);
        type.hashCode();
        Object o = gson.b(string, type);
        return (List) o;
    }

    @Override
    @NotNull
    public final <T> T fromJson(@NotNull String string, @NotNull dc.b_2<T> klass) {
        Class c = vb.a_2.b(klass);
        Object o = gson.b(string, c);
        Object o1 = m_2.E(c).cast(o);
        return (T) o1;
    }

    public GsonSerializer(@NotNull Gson gson) {
        this.gson = gson;
    }

    @Override
    @NotNull
    public final <T> String toJson(@NotNull T value) {
        return gson.g(value);
    }
}
