/*
 * Represents an account record parsed from JSON by Gson, with each field bound to the snake_case
 * key in its annotation and the expiry and creation times held as longs. Only username, password,
 * status and the expiry value have getters, while equals, hashCode and toString cover all nine
 * fields. Every field starts as an empty string or zero, and Gson sets only the keys it finds, so
 * a key absent from the JSON leaves that starting value.
 */
package com.welbera.dataprovider.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class User {
    @SerializedName("username")
    @NotNull
    private String username = "";
    @SerializedName("password")
    @NotNull
    private String password = "";
    @SerializedName("auth")
    private int auth = 0;
    /**
     * Marked nullable despite its empty-string start, so a JSON null can end up here; hashCode and
     * equals both allow for that.
     */
    @SerializedName("status")
    @Nullable
    private String status = "";
    @SerializedName("exp_date")
    private long expDate = 0L;
    @SerializedName("is_trial")
    private int isTrial = 0;
    @SerializedName("active_cons")
    private int activeCons = 0;
    @SerializedName("created_at")
    private long createdAt = 0L;
    @SerializedName("max_connections")
    private int maxConnections = 0;

    /**
     * Builds the hash with the multiplier 31 in field order. Each long is folded to an int by
     * XORing its high 32 bits onto the low 32, and a null status adds 0.
     */
    @Override
    public final int hashCode() {
        int result = username.hashCode() * 31;
        result = ((password.hashCode() + result) * 31 + auth) * 31;
        String status = this.status;
        result = (result + (status == null ? 0 : status.hashCode())) * 31;
        long expDate = this.expDate;
        // For expDate 0 the fold adds nothing, whereas 2^32 has only bit 32 set and folds to 1.
        result = (((result + (int) (expDate ^ expDate >>> 32)) * 31 + isTrial) * 31 + activeCons) * 31;
        long createdAt = this.createdAt;
        return (result + (int) (createdAt ^ createdAt >>> 32)) * 31 + maxConnections;
    }

    @Override
    @NotNull
    public final String toString() {
        return new StringBuilder("User(username=").append(username).append(", password=").append(password).append(", auth=")
                .append(auth).append(", status=").append(status).append(", expDate=").append(expDate)
                .append(", isTrial=").append(isTrial).append(", activeCons=").append(activeCons).append(", createdAt=")
                .append(createdAt).append(", maxConnections=").append(maxConnections).append(')').toString();
    }

    public final long getExpDate()
    {
        return this.expDate;
    }

    @NotNull
    public final String getPassword()
    {
        return this.password;
    }

    @Nullable
    public final String getStatus()
    {
        return this.status;
    }

    @NotNull
    public final String getUsername()
    {
        return this.username;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof User)) {
            return false;
        }
        User user = (User) o;
        if (!Intrinsics.areEqual(username, user.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(password, user.password)) {
            return false;
        }
        if (auth != user.auth) {
            return false;
        }
        if (!Intrinsics.areEqual(status, user.status)) {
            return false;
        }
        if (expDate != user.expDate) {
            return false;
        }
        if (isTrial != user.isTrial) {
            return false;
        }
        if (activeCons != user.activeCons) {
            return false;
        }
        if (createdAt != user.createdAt) {
            return false;
        }
        // The last field is compared directly, so equality needs every one of the nine fields to
        // match.
        return maxConnections == user.maxConnections;
    }
}
