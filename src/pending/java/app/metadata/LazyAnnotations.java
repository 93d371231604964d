/*
 * Wraps a list of annotations produced by compute and held in storageManager's wrapper. Every
 * accessor reads that list through rd.k_2.a with the single annotationsProperties entry. h pairs
 * each annotation with a null second value, isEmpty and iterator read the list directly, and
 * lookup by name goes through the lc.g_2.b_2 helpers.
 */
package app.metadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LazyAnnotations implements lc.g_2 {
    public static final dc.j_2[] annotationsProperties = {xb.a0_2.c(new xb.u_2(xb.a0_2.a(LazyAnnotations.class), "annotations",
            "getAnnotations()Ljava/util/List;"))};
    public final rd.i_2 lazyAnnotations;

    public LazyAnnotations(@NotNull rd.l_2 storageManager, @NotNull wb.a_2<? extends List<? extends lc.b_2>> compute) {
        lazyAnnotations = storageManager.e(compute);
    }

    @Override
    @NotNull
    public final List<lc.f_2> h() {
        Iterable iterable = (List) rd.k_2.a(lazyAnnotations, annotationsProperties[0]);
        ArrayList<lc.f_2> list = new ArrayList<>(lb.n_2.n(iterable, 10));
        for (lc.b_2 annotation : (Iterable<lc.b_2>) iterable) {
            // Each call to h builds a new list, so callers never share the returned list.
            list.add(new lc.f_2(annotation, null));
        }
        return list;
    }

    @Override
    public boolean isEmpty() {
        return ((List) rd.k_2.a(lazyAnnotations, annotationsProperties[0])).isEmpty();
    }

    @Override
    @NotNull
    public final Iterator<lc.b_2> iterator() {
        return ((List) rd.k_2.a(lazyAnnotations, annotationsProperties[0])).iterator();
    }

    @Override
    @Nullable
    public final lc.b_2 b(@NotNull bd.b_2 fqName) {
        return lc.g_2.b_2.a(this, fqName);
    }

    @Override
    public final boolean i(@NotNull bd.b_2 fqName) {
        return lc.g_2.b_2.b(this, fqName);
    }

    @Override
    @NotNull
    public final List<lc.f_2> k() {
        // Ignores the computed annotations and returns lb.x.i on every call.
        return lb.x.i;
    }
}
