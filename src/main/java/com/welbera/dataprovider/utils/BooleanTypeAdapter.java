/*
 * Reads a JSON primitive as a Boolean for Gson, taking one path for numbers and another for
 * strings and JSON booleans.
 */
package com.welbera.dataprovider.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.io.Serializable;
import java.lang.reflect.Type;

public final class BooleanTypeAdapter implements JsonDeserializer<Boolean> {
    // Numeric values count as true only when they equal 1; anything else uses the primitive's boolean form.
    @Override
    public final Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // getAsJsonPrimitive throws if the element is an object, array or JSON null, so only
        // primitives get past this line.
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        Serializable value = primitive.isNumber() ? (Serializable) primitive.getAsNumber() : primitive.getAsString();
        boolean result = true;
        if (value instanceof Number) {
            // intValue truncates, so 1.9 becomes 1 and yields true, while 0, 2 or -1 yield false.
            if ((value instanceof Number ? primitive.getAsNumber().intValue() : Integer.parseInt(primitive.getAsString())) != 1) {
                result = false;
            }
        } else {
            // A string primitive is true only for "true" in any letter case, so "1" or "yes" give
            // false.
            result = primitive.getAsBoolean();
        }
        return result;
    }
}
