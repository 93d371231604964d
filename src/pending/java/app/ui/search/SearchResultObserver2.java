package app.ui.search;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;

import androidx.paging.PagingData;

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
        // The generic invoke casts and delegates, then always returns Unit as Function1 requires.
        this.invoke((PagingData)value);
        return Unit.INSTANCE;
    }

    /**
     * Each result starts a coroutine in the fragment's lifecycle scope, so work is cancelled once
     * that lifecycle ends.
     */
    public final void invoke(PagingData result) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SearchResultObserver(this.fragment, result, null));
    }


    public final SearchFragment fragment;
}
