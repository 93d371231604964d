/*
 * Holds the reply to a login request as Gson maps it from JSON: token fields, a status flag, and
 * the nested user and server. Through the implicit no-argument constructor the fields start as
 * empty strings, false or null, and keep these values when a key is absent. A key present with
 * JSON null sets its reference field to null, hence the nullable getters. The class has no
 * setters, so values only come from parsing.
 */
package com.welbera.dataprovider.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoginResponse {
    @SerializedName("access_token")
    @Nullable
    private String accessToken = "";
    @SerializedName("token_type")
    @Nullable
    private String tokenType = "";
    @SerializedName("expires_at")
    @Nullable
    private String expiresAt = "";
    /**
     * No getter reads status; it takes part only in toString, equals and hashCode.
     */
    @SerializedName("status")
    private boolean status = false;
    @SerializedName("user")
    @Nullable
    private User user = null;
    @SerializedName("server")
    @Nullable
    private Server server = null;

    @Nullable
    public final Server getServer() {
        return this.server;
    }

    @Nullable
    public final String getTokenType() {
        return this.tokenType;
    }

    @Nullable
    public final String getAccessToken() {
        return this.accessToken;
    }

    @Nullable
    public final String getExpiresAt() {
        return this.expiresAt;
    }

    @Nullable
    public final User getUser() {
        return this.user;
    }

    @Override
    @NotNull
    public final String toString() {
        return "LoginResponse(accessToken=" + this.accessToken + ", tokenType=" + this.tokenType + ", expiresAt=" + this.expiresAt + ", status=" + this.status + ", user=" + this.user + ", server=" + this.server + ')';
    }

    @Override
    public final int hashCode() {
        String accessToken = this.accessToken;
        // Each nullable field contributes 0 when null, so a response with every reference field
        // null and status false hashes to 0.
        int result = (accessToken == null ? 0 : accessToken.hashCode()) * 31;
        String tokenType = this.tokenType;
        result = (result + (tokenType == null ? 0 : tokenType.hashCode())) * 31;
        String expiresAt = this.expiresAt;
        result = (result + (expiresAt == null ? 0 : expiresAt.hashCode())) * 31;
        // The boolean counts as 1 or 0; with every reference field null and status true, the
        // result is 1*31 = 31, then 31*31 = 961.
        result = (result + (this.status ? 1 : 0)) * 31;
        User user = this.user;
        result = (result + (user == null ? 0 : user.hashCode())) * 31;
        Server server = this.server;
        return result + (server != null ? server.hashCode() : 0);
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LoginResponse)) {
            return false;
        } else {
            LoginResponse response = (LoginResponse) other;
            // Objects.equals treats two nulls as equal, so a field left null and a field set from
            // JSON null match each other.
            if (!Objects.equals(this.accessToken, response.accessToken)) {
                return false;
            } else if (!Objects.equals(this.tokenType, response.tokenType)) {
                return false;
            } else if (!Objects.equals(this.expiresAt, response.expiresAt)) {
                return false;
            } else if (this.status != response.status) {
                return false;
            } else if (!Objects.equals(this.user, response.user)) {
                return false;
            } else {
                return Objects.equals(this.server, response.server);
            }
        }
    }
}
