package app.channels;

import androidx.lifecycle.f0_2;

import com.welbera.dataprovider.models.ChannelResult;

import h1.g3_2;
import h1.j3_2;

import kb.p_2;

import wb.l_2;

import xb.m_2;

/**
 * Pushes each paging snapshot into the fragment's adapter, bound to the fragment's lifecycle.
 */
public final class PagingDataObserver extends m_2 implements l_2 {
    public final ChannelGridFragment fragment;

    public PagingDataObserver(ChannelGridFragment fragment) {
        this.fragment = fragment;
        super(1);
    }

    @Override
    public final Object invoke(Object item) {
        g3_2 data = (g3_2) item;
        ChannelGridFragment owner = this.fragment;
        j3_2 adapter = owner.adapter;
        f0_2 lifecycle = owner.X;
        xb.l_2.e(lifecycle, "lifecycle");
        xb.l_2.e(data, "it");
        // Submission is tied to the lifecycle so pending diffing is cancelled when it ends.
        adapter.k(lifecycle, data);
        adapter = this.fragment.adapter;
        // Guarded by the count because reading index 0 of an empty adapter would be out of range.
        if (adapter.a() > 0) {
            ChannelResult first = (ChannelResult) adapter.i(0);
        }

        return p_2.a;
    }
}
