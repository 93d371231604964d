/*
 * Condition accepting a Map.Entry only when its key is not null.
 */
package app.subtitles;

import java.util.Map;

import app.common.Condition;

public final class NonNullEntryKeyPredicate implements Condition {
    @Override
    public final boolean apply(Object obj) {
        return ((Map.Entry) obj).getKey() != null;
    }
}
