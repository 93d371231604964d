package com.welbera.recording;

import org.jetbrains.annotations.NotNull;

import we.w_2;

import xb.l_2;

public final class StringExtKt {
    /**
     * Both arguments are checked for null, but nothing is logged.
     */
    public static final void logd(@NotNull String str, @NotNull String tag) {
        l_2.f(str, "<this>");
        l_2.f(tag, "tag");
    }

    public static final boolean isValidUrl(@NotNull String str) {
        // A URL is valid only if the parse returns a value; an IllegalArgumentException from a
        // malformed string is swallowed and yields false.
        l_2.f(str, "<this>");
        w_2 url = null;
        try {
            url = w_2.b_2.c(str);
        } catch (IllegalArgumentException e) {
        }
        return url != null;
    }
}
