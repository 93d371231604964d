/*
 * Wraps a result of type T with a status code and an optional message. Status 1 is success with
 * data and no message, and 3 is error with a message and no data. toString labels any other code
 * LOADING. Instances are built through success and error, or through ResourceFactory.error for the
 * raw type. Equality and hashing combine status, data and message field by field.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Resource<T> {
    @Nullable
    public final T data;
    @Nullable
    public final String message;
    public final int status;

    public Resource(int status, @Nullable Object data, @Nullable String message) {
        // Status 0 is rejected with a NullPointerException; any other int is accepted without
        // checks.
        if (status == 0) throw new NullPointerException("status");
        this.status = status;
        // This cast is unchecked at runtime, so data of the wrong type only fails where it is
        // later read as T.
        this.data = (T) data;
        this.message = message;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Resource)) {
            return false;
        }
        Resource resource = (Resource) obj;
        return this.status == resource.status && Intrinsics.areEqual(this.data, resource.data) && Intrinsics.areEqual(this.message, resource.message);
    }

    @Override
    public final int hashCode() {
        // Combines the fields with the usual multiplier of 31, with nulls contributing 0: status 1
        // with null data and message gives (31 + 0) * 31 + 0 = 961.
        int statusHash = Integer.hashCode(this.status) * 31;
        T t = this.data;
        int i = 0;
        int hashCode = (statusHash + (t == null ? 0 : t.hashCode())) * 31;
        String str = this.message;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    @Override
    @NotNull
    public final String toString() {
        // Maps 1 to SUCCESS and 3 to ERROR; every other status prints as LOADING.
        return new StringBuilder("Data(status=").append(this.status == 1 ? "SUCCESS" : this.status == 3 ? "ERROR" : "LOADING")
                .append(", data=").append(this.data).append(", message=").append(this.message).append(')').toString();
    }

    @NotNull
    public static <T> Resource<T> success(@Nullable T data) {
        return new Resource<>(1, data, null);
    }

    @NotNull
    public static <T> Resource<T> error(@Nullable String message) {
        return new Resource<>(3, null, message);
    }

    public static final class ResourceFactory {
        public static Resource error(String message) {
	        return new Resource<>(3, null, message);
        }
    }

    static {
	    new Resource.ResourceFactory();
    }
}
