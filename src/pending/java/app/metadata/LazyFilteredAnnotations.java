/*
 * All methods read the computed list via getLazyAnnotations, which passes the lazyAnnotations
 * holder and the annotationsProperties entry to rd.k_2.a. b and iterator see only untargeted
 * entries; iterator gets them by chaining WithoutReceiverFilter and ClassExtractor. h and isEmpty
 * see every entry.
 */
package app.metadata;

import de.t_2$a;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Lazily computed annotations, each with an optional use-site target. Lookup and iteration only see
 * the annotations without a target; {@link #k()} returns the ones with a target.
 */
public class LazyFilteredAnnotations implements lc.g_2 {
    public static final dc.j_2[] annotationsProperties = {xb.a0_2.c(new xb.u_2(xb.a0_2.a(LazyFilteredAnnotations.class), "annotations",
            "getAnnotations()Ljava/util/List;"))};
    public final rd.i_2 lazyAnnotations;

    public LazyFilteredAnnotations(@NotNull rd.l_2 storageManager, @NotNull wb.a_2<? extends List<lc.f_2>> annotations) {
        lazyAnnotations = storageManager.e(annotations);
    }

    @Override
    @Nullable
    public final lc.b_2 b(@NotNull bd.b_2 fqName) {
        for (lc.f_2 annotation : getLazyAnnotations()) {
            // Targeted entries are skipped even when their name matches. The first match in list
            // order wins, and null means no match.
            if (annotation.b == null && xb.l_2.a(annotation.a.d(), fqName)) {
                return annotation.a;
            }
        }
        return null;
    }

    @Override
    @NotNull
    public final Iterator<lc.b_2> iterator() {
        // The filter keeps entries whose b is null, then the mapper takes each entry's a, so
        // targeted entries never reach the iterator.
        de.t_2 sequence = de.r_2.p(de.r_2.m(lb.v_2.t(getLazyAnnotations()), WithoutReceiverFilter.INSTANCE), ClassExtractor.INSTANCE);
        return new t_2$a(sequence);
    }

    @Override
    @NotNull
    public final List<lc.f_2> k() {
        Iterable iterable = getLazyAnnotations();
        ArrayList list = new ArrayList<>();
        for (Object o : iterable) {
            if (((lc.f_2) o).b != null) {
                list.add(o);
            }
        }
        return list;
    }

    public final List<lc.f_2> getLazyAnnotations() {
        return (List) rd.k_2.a(lazyAnnotations, annotationsProperties[0]);
    }

    @Override
    @NotNull
    public final List<lc.f_2> h() {
        return getLazyAnnotations();
    }

    @Override
    public final boolean i(@NotNull bd.b_2 fqName) {
        return lc.g_2.b_2.b(this, fqName);
    }

    @Override
    public boolean isEmpty() {
        // Counts targeted entries too, so isEmpty can be false while iterator yields nothing.
        return getLazyAnnotations().isEmpty();
    }
}
