package app.data.settings;

import kb.i_2;
import wb.Function1;
import xb.Intrinsics;
import xb.Lambda;

/**
 * Predicate that is true when an item's i field equals the id captured at construction; a null id
 * matches only a null i.
 */
public final class ItemIdMatcher extends Lambda implements Function1<i_2, Boolean> {
    public final /* synthetic */ String $id;

    public ItemIdMatcher(String str) {
        super(1);
        this.$id = str;
    }

    @Override // wb.Function1
    public final Boolean invoke(i_2 item) {
        i_2 item2 = item;
        return Boolean.valueOf(Intrinsics.areEqual(item2.i, this.$id));
    }
}
