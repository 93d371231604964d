/*
 * Receives each PagingData emission from the channel LiveData and forwards it to the fragment's
 * channel adapter.
 */
package app.channels;

import androidx.lifecycle.Lifecycle;

import com.welbera.dataprovider.models.ChannelResult;

import androidx.paging.PagingData;
import androidx.paging.PagingDataAdapter;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class PagingDataObserver extends Lambda implements Function1 {
    public final ChannelGridFragment fragment;

    public PagingDataObserver(ChannelGridFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object item) {
        PagingData data = (PagingData) item;
        ChannelGridFragment owner = this.fragment;
        PagingDataAdapter adapter = owner.adapter;
        Lifecycle lifecycle = owner.getLifecycle();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(data, "it");
        // submitData is tied to the fragment's lifecycle rather than the view's, so the adapter
        // keeps consuming the data until the fragment itself is destroyed; a newer submission
        // replaces the earlier one.
        adapter.submitData(lifecycle, data);
        adapter = this.fragment.adapter;
        if (adapter.getItemCount() > 0) {
            ChannelResult first = (ChannelResult) adapter.peek(0);
        }

        return Unit.INSTANCE;
    }
}
