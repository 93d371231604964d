/*
 * Holds one chat message as Gson maps it from JSON: its id, conversation id, sender, text,
 * creation time and read flag. SENDER_USER and SENDER_RESELLER are the two sender strings the
 * class defines for comparison with getSender. Equality and hashing cover all six fields, compared
 * in declaration order.
 */
package com.welbera.dataprovider.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Message {
    private int id;
    @SerializedName("conversation_id")
    private int convId;
    /**
     * No initializer and no explicit constructor: Gson fills sender and message through the
     * implicit constructor. If the key is absent, the field stays null and hashCode, which calls
     * its hashCode directly, throws.
     */
    @NotNull
    private String sender;
    @NotNull
    private String message;
    /**
     * The created_at value is stored as a long as-is; no unit conversion is applied here.
     */
    @SerializedName("created_at")
    private long messageDate;
    @SerializedName("is_read")
    private boolean readStatus;
    @NotNull
    public static final String SENDER_USER = "User";
    @NotNull
    public static final String SENDER_RESELLER = "Reseller";
    @NotNull
    public static final Companion Companion = new Companion();

    @NotNull
    public final String getSender() {
        return this.sender;
    }

    public final int getId() {
        return this.id;
    }

    public final boolean getReadStatus() {
        return this.readStatus;
    }

    public final long getMessageDate() {
        return this.messageDate;
    }

    @NotNull
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final int hashCode() {
        int id = this.id;
        // Same 31-multiplier chain in field order; for example, id 1 and convId 2 give 1*31+2 = 33
        // before the strings are mixed in.
        int result = id * 31 + this.convId;
        result = (result * 31 + this.sender.hashCode()) * 31 + this.message.hashCode();
        result = result * 31 + Long.hashCode(this.messageDate);
        return result * 31 + (this.readStatus ? 1 : 0);
    }

    @Override
    @NotNull
    public final String toString() {
        return "Message(id=" + this.id + ", convId=" + this.convId + ", sender=" + this.sender + ", message=" + this.message + ", messageDate=" + this.messageDate + ", readStatus=" + this.readStatus + ')';
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Message)) {
            return false;
        } else {
            Message message = (Message) other;
            if (this.id != message.id) {
                return false;
            } else if (this.convId != message.convId) {
                return false;
            } else if (!Objects.equals(this.sender, message.sender)) {
                return false;
            } else if (!Objects.equals(this.message, message.message)) {
                return false;
            } else if (this.messageDate != message.messageDate) {
                return false;
            } else {
                return this.readStatus == message.readStatus;
            }
        }
    }

    public static final class Companion {
    }
}
