package app.adapters;

import com.welbera.dataprovider.models.Catchup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

/**
 * The catchup rows (app.catchup.CatchupAdapter) as the catchup list uses them: a click goes to
 * onItemClick.
 */
public final class CatchupAdapter extends app.catchup.CatchupAdapter {
    @Nullable
    public Function1<? super Catchup, Unit> onItemClick;

    public CatchupAdapter() {
        super();
        // onItemClick is read at click time, so it may be set after construction. While it is null
        // a click does nothing.
        this.onCatchupClick = catchup -> {
            Function1<? super Catchup, Unit> onClick = this.onItemClick;
            return onClick != null ? onClick.invoke(catchup) : Unit.INSTANCE;
        };
    }
}
