package com.welbera.dataprovider.utils;

import com.google.gson.g_2;
import com.google.gson.h_2;
import com.google.gson.m_2;

import java.io.Serializable;
import java.lang.reflect.Type;

public final class BooleanTypeAdapter implements g_2<Boolean> {
    // Numeric values count as true only when they equal 1; anything else uses the primitive's boolean form.
    @Override
    public final Object a(h_2 json, Type typeOfT) {
        m_2 primitive = json.e();
        Serializable value = primitive.i;
        // The default of true matters only for the numeric path; for example, 1 maps to true,
        // while 0, 2 and -1 map to false.
        boolean result = true;
        if (value instanceof Number) {
            // The string-parse branch is never taken here, because this line only runs after the
            // outer instanceof check has already passed.
            if ((value instanceof Number ? primitive.m().intValue() : Integer.parseInt(primitive.g())) != 1) {
                result = false;
            }
        } else {
            result = primitive.a();
        }
        return result;
    }
}
