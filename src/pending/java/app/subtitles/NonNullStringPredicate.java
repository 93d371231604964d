/*
 * Condition that passes any non-null String and rejects null.
 */
package app.subtitles;

import app.common.Condition;

public final class NonNullStringPredicate implements Condition {
    @Override
    public final boolean apply(Object obj) {
        return ((String) obj) != null;
    }
}
