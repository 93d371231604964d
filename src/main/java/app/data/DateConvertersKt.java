/*
 * Converts between nullable epoch-millisecond Long values and Date objects, passing null through
 * unchanged in both directions; for example, 0L becomes the Date at the epoch.
 */
package app.data;

import java.util.Date;

import org.jetbrains.annotations.Nullable;

public final class DateConvertersKt {
    @Nullable
    public static Date millisToDate(@Nullable Long l) {
        if (l != null) {
            return new Date(l.longValue());
        }
        return null;
    }

    @Nullable
    public static Long dateToMillis(@Nullable Date date) {
        if (date != null) {
            return Long.valueOf(date.getTime());
        }
        return null;
    }
}
