/*
 * Predicate over a Pair that is true when the pair's first element equals the captured id,
 * compared null-safely, so a null id matches a null first element.
 */
package app.data.settings;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemIdMatcher extends Lambda<Boolean> implements Function1<Pair, Boolean> {
    public final /* synthetic */ String $id;

    public ItemIdMatcher(String str) {
        super(1);
        this.$id = str;
    }

    @Override // wb.Function1
    public final Boolean invoke(Pair item) {
        Pair item2 = item;
        return Boolean.valueOf(Intrinsics.areEqual(item2.getFirst(), this.$id));
    }
}
