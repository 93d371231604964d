/*
 * A generic envelope for an API reply: a status flag, a message that defaults to an empty string,
 * and a payload of type T under the data key, which may be null.
 */
package com.welbera.dataprovider.models;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Response<T> {
    @SerializedName("status")
    private  boolean status;

    @SerializedName("message")
    @NotNull
    private  String message = "";

    @Nullable
    @SerializedName("data")
    private  T data;


    public final T getData() {
        return data;
    }



    public final boolean getStatus() {
        return status;
    }
}
