package app.metadata;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * A {@link LazyFilteredAnnotations} which assumes that there is at least one annotation. It overrides the
 * default check for emptiness, and does not force the annotations to be computed.
 */
public final class NonEmptyLazyAnnotations extends LazyFilteredAnnotations {
    public NonEmptyLazyAnnotations(@NotNull rd.l_2 storageManager, @NotNull wb.a_2<? extends List<lc.f_2>> annotations) {
        super(storageManager, annotations);
    }

    @Override
    public final boolean isEmpty() {
        // Can be false even when the computed list is empty, since the list is never consulted
        // here.
        return false;
    }
}
