package com.welbera.dataprovider.models;

import annotations.FieldName;

import org.jetbrains.annotations.NotNull;

/**
 * Holds only the status flag and message read from a logout reply; no accessors expose them.
 */
public final class LogoutResponse {
    @FieldName("status")
    private boolean status;
    @NotNull
    @FieldName("message")
    private String message = "";
}
