/*
 * Models the outcome of an authentication check as a fixed set of subclasses. Blocked, Expired and
 * Success carry the User they concern, while Loading, NotLoggedIn, Offline and Unknown carry
 * nothing and are used through their single INSTANCE. The three value kinds compare and hash by
 * user alone, so two results of the same kind for equal users are equal. Results of different
 * kinds are never equal, even with the same user, because equals checks the exact subclass first.
 */
package app.data;

import com.welbera.dataprovider.models.User;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AuthResult {

    public static final class Blocked extends AuthResult {
        @NotNull
        public final User user;

        public Blocked(@NotNull User user) {
            this.user = user;
        }

        @Override
        public final boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Blocked)) {
                return false;
            }
            // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to
            // User.equals.
            return Intrinsics.areEqual(this.user, ((Blocked) obj).user);
        }

        @Override
        public final int hashCode() {
            return this.user.hashCode();
        }

        @Override
        @NotNull
        public final String toString() {
            // Embeds User's own toString output, so the text shows whatever User prints.
            return new StringBuilder("Blocked(user=").append(this.user).append(')').toString();
        }
    }

    public static final class Expired extends AuthResult {
        @NotNull
        public final User user;

        public Expired(@NotNull User user) {
            this.user = user;
        }

        @Override
        public final boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Expired)) {
                return false;
            }
            return Intrinsics.areEqual(this.user, ((Expired) obj).user);
        }

        @Override
        public final int hashCode() {
            return this.user.hashCode();
        }

        @Override
        @NotNull
        public final String toString() {
            return new StringBuilder("Expired(user=").append(this.user).append(')').toString();
        }
    }

    /**
     * Loading, NotLoggedIn, Offline and Unknown keep Object's identity equality, so only their
     * INSTANCE should ever be used or compared.
     */
    public static final class Loading extends AuthResult {
        @NotNull
        public static final Loading INSTANCE = new Loading();
    }

    public static final class NotLoggedIn extends AuthResult {
        @NotNull
        public static final NotLoggedIn INSTANCE = new NotLoggedIn();
    }

    public static final class Offline extends AuthResult {
        @NotNull
        public static final Offline INSTANCE = new Offline();
    }

    public static final class Success extends AuthResult {
        @NotNull
        public final User user;

        public Success(@NotNull User user) {
            this.user = user;
        }

        @Override
        public final boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Success)) {
                return false;
            }
            return Intrinsics.areEqual(this.user, ((Success) obj).user);
        }

        @Override
        public final int hashCode() {
            return this.user.hashCode();
        }

        @Override
        @NotNull
        public final String toString() {
            return new StringBuilder("Success(user=").append(this.user).append(')').toString();
        }
    }

    public static final class Unknown extends AuthResult {
        @NotNull
        public static final Unknown INSTANCE = new Unknown();
    }

}
