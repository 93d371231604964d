/*
 * Immutable value describing a progress indicator: whether to show it and the message text. equals
 * and hashCode cover both fields, so two events with the same flag and message compare equal.
 */
package app.main;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProgressEvent {
    public final boolean show;
    @NotNull
    public final String message;

    public ProgressEvent(@NotNull String message, boolean show) {
        this.show = show;
        this.message = message;
    }

    @Override
    @NotNull
    public String toString() {
        return "ProgressEvent(show=" + this.show + ", message=" + this.message + ')';
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProgressEvent)) {
            return false;
        }
        ProgressEvent progressEvent = (ProgressEvent) other;
        return this.show == progressEvent.show && Intrinsics.areEqual(this.message, progressEvent.message);
    }

    @Override
    public int hashCode() {
        // The flag adds 31 to the result when true and 0 when false, before the message hash is
        // added.
        int hashCode = this.show ? 1 : 0;
        return (hashCode * 31) + this.message.hashCode();
    }
}
