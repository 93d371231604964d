/*
 * String helpers in Kotlin extension form, with the receiver string as the first argument;
 * isValidUrl asks OkHttp whether the string parses as an HTTP URL.
 */
package com.welbera.recording;

import org.jetbrains.annotations.NotNull;

import okhttp3.HttpUrl;

import kotlin.jvm.internal.Intrinsics;

public final class StringExtKt {
    public static final void logd(@NotNull String str, @NotNull String tag) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(tag, "tag");
    }

    public static final boolean isValidUrl(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        HttpUrl url = null;
        try {
            // HttpUrl.get throws IllegalArgumentException for text that is not a well-formed http
            // or https URL, which leaves url null and the result false.
            url = HttpUrl.get(str);
        } catch (IllegalArgumentException e) {
        }
        return url != null;
    }
}
