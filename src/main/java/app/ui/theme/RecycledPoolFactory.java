/*
 * A zero-argument function that returns a new, empty RecycledViewPool on each call; SectionAdapter
 * passes its INSTANCE to kotlin.LazyKt.lazy.
 */
package app.ui.theme;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Lambda;

public final class RecycledPoolFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final RecycledPoolFactory INSTANCE = new RecycledPoolFactory();
    public RecycledPoolFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new RecyclerView.RecycledViewPool();
    }
}
