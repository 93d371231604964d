/*
 * Mutable holder for a token string, its scheme and an expiry value, which getAuthorizationHeader
 * joins into the text of an authorization header.
 */
package com.welbera.dataprovider.models;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AccessToken {
    @Nullable
    private String value;
    /**
     * Stays Bearer unless setTokenType replaces it.
     */
    @NotNull
    private String tokenType = "Bearer";

    /**
     * Starts at 0 and changes only through setExpiresAt, and nothing in this class compares it
     * with the clock.
     */
    private long expiresAt;

    public AccessToken() {
    }

    @Nullable
    public final String getValue() {
        return this.value;
    }

    @NotNull
    public final String getTokenType() {
        return this.tokenType;
    }

    public final long getExpiresAt() {
        return this.expiresAt;
    }

    public final void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    @NotNull
    public final String getAuthorizationHeader() {
        // Joins type and value with one space, e.g. type Bearer and value abc give Bearer abc.
        return this.tokenType + " " + this.value;
    }

    public final void setTokenType(@NotNull String tokenType) {
        this.tokenType = tokenType;
    }

    public final void setValue(@Nullable String value) {
        this.value = value;
    }
}
