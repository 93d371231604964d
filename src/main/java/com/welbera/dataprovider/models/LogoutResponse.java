/*
 * Holds the status flag and message Gson reads from a logout reply; the class exposes no
 * accessors.
 */
package com.welbera.dataprovider.models;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public final class LogoutResponse {
    @SerializedName("status")
    private boolean status;
    @NotNull
    @SerializedName("message")
    private String message = "";
}
