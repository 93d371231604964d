/*
 * Pairs a User with a Server, read from the user and server JSON keys. No constructor or setter in
 * this class assigns them, so they can only be read back through the two getters. equals, hashCode
 * and toString cover both fields, user first and then server.
 */
package com.welbera.dataprovider.models;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class Profile {
    @SerializedName("user")
    @NotNull
    private User user;
    @SerializedName("server")
    @NotNull
    private Server server;

    @NotNull
    public final Server getServer() {
        return server;
    }

    @NotNull
    public final User getUser() {
        return user;
    }


    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Profile)) {
            return false;
        }
        Profile profile = (Profile) other;
        if (!Intrinsics.areEqual(user, profile.user)) {
            return false;
        } else if (!Intrinsics.areEqual(server, profile.server)) {
            return false;
        } else
            return true;

    }

    @Override
    public final int hashCode() {
        // Computes user hash times 31 plus server hash. Both fields must be non-null here, while
        // equals accepts nulls.
        int result = user.hashCode();
        result = server.hashCode() + (result * 31);
        return result;
    }

    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Profile(user=");
        sb.append((Object) user);
        sb.append(", server=");
        sb.append((Object) server);
        sb.append(')');
        return sb.toString();
    }
}
