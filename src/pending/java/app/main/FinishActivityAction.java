/*
 * Two-argument callback that ignores both arguments and finishes the activity hosting the given
 * fragment.
 */
package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityAction extends Lambda implements Function2 {
    public final MainFragment fragment;

    public FinishActivityAction(MainFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached to an
        // activity when this runs.
        this.fragment.requireActivity().finish();
        return Unit.INSTANCE;
    }
}
