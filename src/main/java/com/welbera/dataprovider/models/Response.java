package com.welbera.dataprovider.models;

import app.annotations.b_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Wrapper for a status flag, message and optional payload filled by deserialization; data may be
 * null even when status is true.
 */
public final class Response<T> {
    @b_2("status")
    private  boolean status;

    @b_2("message")
    @NotNull
    private  String message = "";

    @Nullable
    @b_2("data")
    private  T data;


    public final T getData() {
        return data;
    }



    public final boolean getStatus() {
        return status;
    }
}
