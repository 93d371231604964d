/*
 * Takes one argument: the generic invoke casts it to g3_2, then the typed invoke passes a new
 * SearchResultObserver built from the fragment and that value to f_2.d, together with
 * j_2.a(fragment).
 */
package app.ui.search;

import androidx.lifecycle.j_2;

import fe.f_2;

import h1.g3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchResultObserver2 extends Lambda implements Function1 {
    public SearchResultObserver2(SearchFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // A value of any other type throws ClassCastException here.
        this.invoke((g3_2)value);
        return Unit.INSTANCE;
    }

    public final void invoke(g3_2 result) {
        f_2.d(j_2.a(this.fragment), null, 0, new SearchResultObserver(this.fragment, result, null), 3);
    }


    public final SearchFragment fragment;
}
