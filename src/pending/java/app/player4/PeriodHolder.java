/*
 * Ties one media period to the renderers that read from it. Construction creates the period at
 * once and registers it in the media source list, clipped when the info carries an end position. A
 * caller gets a selection from selectTracks and passes it to applyTrackSelection, which swaps the
 * stored selection, refills the per-renderer stream array and recomputes hasEnabledTracks. release
 * disables the selection and hands the period back to the media source list.
 */
package app.player4;

import android.util.Pair;

import java.util.Objects;

/**
 * Holds a {@link o4.l_2} together with its sample streams and track selection.
 */
public final class PeriodHolder {

    public final o4.l_2 mediaPeriod;
    public final Object uid;
    public final o4.y_2[] sampleStreams;
    public final boolean[] mayRetainStreamFlags;
    public final m3.e1_2[] renderers;
    public final a5.l_2 trackSelector;
    public final m3.t0_2 mediaSourceList;

    public PeriodHolder next;
    public o4.e0_2 trackGroups;
    public a5.m_2 trackSelectorResult;
    public boolean prepared;
    /**
     * info is not final; getNextLoadPositionUs, updateClipping and getRendererOffset read it at
     * call time, so replacing it changes their results.
     */
    public MediaPeriodInfo info;
    public boolean hasEnabledTracks;
    public boolean released;
    public long rendererPositionOffsetUs;

    public PeriodHolder(m3.e1_2[] renderers, long rendererPositionOffsetUs, a5.l_2 trackSelector,
                        c5.b_2 allocator, m3.t0_2 mediaSourceList,
                        MediaPeriodInfo info, a5.m_2 emptyTrackSelectorResult) {
        this.renderers = renderers;
        this.rendererPositionOffsetUs = rendererPositionOffsetUs;
        this.trackSelector = trackSelector;
        this.mediaSourceList = mediaSourceList;
        uid = info.id.a;
        this.info = info;
        trackGroups = o4.e0_2.l;
        trackSelectorResult = emptyTrackSelectorResult;
        sampleStreams =
                new o4.y_2[renderers.length];
        mayRetainStreamFlags = new boolean[renderers.length];
        // The period is created as the final step and, as a side effect, is registered with
        // mediaSourceList.
        mediaPeriod =
                createMediaPeriod(info.id, mediaSourceList, allocator, info.startPositionUs, info.endPositionUs);
    }

    /**
     * id.a must be a Pair whose first value is a key in mediaSourceList.d; a wrong type throws
     * ClassCastException and a missing key throws NullPointerException from requireNonNull.
     */
    private static o4.l_2 createMediaPeriod(
            o4.n_2.b_2 id,
            m3.t0_2 mediaSourceList,
            c5.b_2 allocator,
            long startPositionUs,
            long endPositionUs) {
        // The period uid is a pair of the source holder uid and the child period uid.
        Pair uidPair = (Pair) id.a;
        Object holderUid = uidPair.first;
        o4.n_2.b_2 childId = id.b(uidPair.second);
        m3.t0_2.c_2 holder = Objects.requireNonNull((m3.t0_2.c_2) mediaSourceList.d.get(holderUid));
        mediaSourceList.i.add(holder);
        m3.t0_2.b_2 childSource = mediaSourceList.h.get(holder);
        if (childSource != null) {
            childSource.a.j(childSource.b);
        }
        // The child id is added to holder.c before holder.a creates the period, and the new period
        // is mapped to its holder in mediaSourceList.c before d() runs.
        holder.c.add(childId);
        o4.i_2 childPeriod = holder.a.g(childId, allocator, startPositionUs);
        o4.l_2 mediaPeriod = childPeriod;
        mediaSourceList.c.put(mediaPeriod, holder);
        // With an end position set, the period comes back wrapped in o4.b_2, and release later
        // unwraps it through the wrapper's field i.
        mediaSourceList.d();
        // An unset end position means the period is not clipped.
        return endPositionUs != -9223372036854775807L
                ? new o4.b_2(childPeriod, endPositionUs)
                : mediaPeriod;
    }

    public final long getNextLoadPositionUs() {
        // Before preparation the start position is the answer; afterwards q() is used only when
        // tracks are enabled, and Long.MIN_VALUE, from q() or from having no enabled tracks,
        // becomes durationUs.
        if (!prepared) {
            return info.startPositionUs;
        }
        long positionUs = hasEnabledTracks ? mediaPeriod.q() : Long.MIN_VALUE;
        return positionUs == Long.MIN_VALUE ? info.durationUs : positionUs;
    }

    public final a5.m_2 selectTracks(
            float speed, m3.l1_2 timeline)
            throws m3.m_2 {
        // The result depends only on the renderers and the current trackGroups; g() runs on each
        // non-null selection, and the result is returned without being stored, for the caller to
        // pass to applyTrackSelection.
        a5.m_2 periodTrackSelectorResult =
                trackSelector.c(
                        renderers,
                        trackGroups);
        for (a5.f_2 trackSelection : periodTrackSelectorResult.c) {
            if (trackSelection != null) {
                trackSelection.g();
            }
        }
        return periodTrackSelectorResult;
    }

    public final void updateClipping() {
        // Only clipped periods change: the start field m is set to 0 and the end field n to the
        // info end, with the unset marker turned into Long.MIN_VALUE.
        if (mediaPeriod instanceof o4.b_2) {
            long endUs = info.endPositionUs;
            if (endUs == -9223372036854775807L) {
                endUs = Long.MIN_VALUE;
            }
            o4.b_2 clippingPeriod = (o4.b_2) mediaPeriod;
            clippingPeriod.m = 0L;
            clippingPeriod.n = endUs;
        }
    }

    /**
     * Enables all selected tracks, unless a next holder is linked.
     */
    public final void enableTrackSelections() {
        if (next == null) {
            for (int index = 0; index < trackSelectorResult.a; index++) {
                boolean rendererEnabled = trackSelectorResult.b(index);
                a5.f_2 trackSelection = trackSelectorResult.c[index];
                if (rendererEnabled && trackSelection != null) {
                    trackSelection.h();
                }
            }
        }
    }

    /**
     * Disables all selected tracks, unless a next holder is linked.
     */
    public final void disableTrackSelections() {
        if (next == null) {
            for (int index = 0; index < trackSelectorResult.a; index++) {
                boolean rendererEnabled = trackSelectorResult.b(index);
                a5.f_2 trackSelection = trackSelectorResult.c[index];
                if (rendererEnabled && trackSelection != null) {
                    trackSelection.e();
                }
            }
        }
    }

    public final void release() {
        disableTrackSelections();
        release(mediaSourceList, mediaPeriod);
    }

    public final long applyTrackSelection(
            a5.m_2 trackSelectorResult,
            long positionUs,
            boolean forceRecreateStreams,
            boolean[] streamResetFlags) {
        // Retain flags compare the new result with the stored one, so they must be computed before
        // the stored result is replaced below.
        for (int i = 0; i < trackSelectorResult.a; i++) {
            mayRetainStreamFlags[i] =
                    !forceRecreateStreams && trackSelectorResult.a(this.trackSelectorResult, i);
        }
        // Clear the streams of renderers with track type -2.
        for (int i = 0; i < renderers.length; i++) {
            if (((m3.e) renderers[i]).i == -2) {
                sampleStreams[i] = null;
            }
        }
        // Disabling runs on the old result and enabling on the new one, which is why the field is
        // assigned between the two calls.
        disableTrackSelections();
        this.trackSelectorResult = trackSelectorResult;
        enableTrackSelections();

        long newPositionUs = mediaPeriod.m(
                trackSelectorResult.c, mayRetainStreamFlags, sampleStreams, streamResetFlags, positionUs);

        // Renderers with track type -2 that are enabled get a placeholder stream.
        for (int i = 0; i < renderers.length; i++) {
            if (((m3.e) renderers[i]).i == -2) {
                if (trackSelectorResult.b(i)) {
                    sampleStreams[i] = new androidx.activity.m_2();
                }
            }
        }
        // Each slot is checked through d5.a_2.d: a stream must pair with an enabled renderer and
        // an empty slot with a null selection. Only streams of renderers whose type is not -2
        // count, so placeholder streams alone leave hasEnabledTracks false.
        hasEnabledTracks = false;
        for (int i = 0; i < sampleStreams.length; i++) {
            if (sampleStreams[i] != null) {
                d5.a_2.d(trackSelectorResult.b(i));
                if (((m3.e) renderers[i]).i != -2) {
                    hasEnabledTracks = true;
                }
            } else {
                d5.a_2.d(trackSelectorResult.c[i] == null);
            }
        }

        return newPositionUs;
    }

    private static void release(m3.t0_2 mediaSourceList, o4.l_2 mediaPeriod) {
        try {
            if (mediaPeriod instanceof o4.b_2) {
                mediaSourceList.g(((o4.b_2) mediaPeriod).i);
            } else {
                mediaSourceList.g(mediaPeriod);
            }
        } catch (RuntimeException e) {
            d5.o_2.d("MediaPeriodHolder", "Period release failed.", e);
        }
    }

    public final long getRendererOffset() {
        // The offset is added to the info start; for example a start of 2000000 and an offset of
        // 1000000 give 3000000.
        return info.startPositionUs + rendererPositionOffsetUs;
    }
}
