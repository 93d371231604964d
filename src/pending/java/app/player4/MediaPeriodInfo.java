/*
 * Immutable description of one media period: its id, start, requested content, end and duration
 * positions, plus four flags about what follows it. The constructor checks that the flags agree,
 * the two with-methods return this when the value is unchanged and a new copy otherwise, and
 * equals and hashCode compare every field.
 */
package app.player4;

/**
 * Holds information about a media period.
 */
public final class MediaPeriodInfo {

    /**
     * Its field a becomes the PeriodHolder uid, and PeriodHolder needs that value to be an
     * android.util.Pair.
     */
    public final o4.n_2.b_2 id;
    public final long startPositionUs;
    public final long requestedContentPositionUs;
    public final long endPositionUs;
    public final long durationUs;
    public final boolean isLastInPeriod;
    public final boolean isLastInWindow;
    public final boolean isFollowedByAd;
    public final boolean isFollowedByTransition;

    /**
     * Creates information for a new media period.
     */
    public MediaPeriodInfo(o4.n_2.b_2 id,
                           long startPositionUs, long requestedContentPositionUs,
                           long endPositionUs, long durationUs, boolean isLastInPeriod, boolean isLastInWindow,
                           boolean isFollowedByAd, boolean isFollowedByTransition) {
        // Being followed by a transition or an ad requires being last in the window. Being last in
        // the window requires being last in the period.
        d5.a_2.b(!isFollowedByTransition || isLastInWindow);
        d5.a_2.b(!isFollowedByAd || isLastInWindow);
        // Each condition is passed to d5.a_2.b; for example isFollowedByAd true with
        // isLastInWindow false makes the second one false, and isLastInWindow true with
        // isLastInPeriod false makes the third one false.
        d5.a_2.b(!isLastInWindow || isLastInPeriod);
        this.id = id;
        this.startPositionUs = startPositionUs;
        this.requestedContentPositionUs = requestedContentPositionUs;
        this.endPositionUs = endPositionUs;
        this.durationUs = durationUs;
        this.isLastInPeriod = isLastInPeriod;
        this.isLastInWindow = isLastInWindow;
        this.isFollowedByAd = isFollowedByAd;
        this.isFollowedByTransition = isFollowedByTransition;
    }

    /**
     * Returns a copy of the media period info with an updated requested content position.
     */
    public final MediaPeriodInfo withContentPositionUs(long requestedContentPositionUs) {
        // An equal position returns the same instance, so a caller can compare the result by
        // reference to see whether anything changed; otherwise every other field is copied into a
        // new object.
        return requestedContentPositionUs == this.requestedContentPositionUs
                ? this
                : new MediaPeriodInfo(
                id,
                startPositionUs,
                requestedContentPositionUs,
                endPositionUs,
                durationUs,
                isLastInPeriod,
                isLastInWindow,
                isFollowedByAd,
                isFollowedByTransition);
    }

    /**
     * Returns a copy of the media period info with an updated start position.
     */
    public final MediaPeriodInfo withStartPositionUs(long startPositionUs) {
        return startPositionUs == this.startPositionUs
                ? this
                : new MediaPeriodInfo(
                id,
                startPositionUs,
                requestedContentPositionUs,
                endPositionUs,
                durationUs,
                isLastInPeriod,
                isLastInWindow,
                isFollowedByAd,
                isFollowedByTransition);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Class equality is used instead of instanceof; because the class is final, the two give
        // the same answer here.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        MediaPeriodInfo mediaPeriodInfo = (MediaPeriodInfo) other;

        return startPositionUs == mediaPeriodInfo.startPositionUs
                && requestedContentPositionUs == mediaPeriodInfo.requestedContentPositionUs
                && endPositionUs == mediaPeriodInfo.endPositionUs
                && durationUs == mediaPeriodInfo.durationUs
                && isLastInPeriod == mediaPeriodInfo.isLastInPeriod
                && isLastInWindow == mediaPeriodInfo.isLastInWindow
                && isFollowedByAd == mediaPeriodInfo.isFollowedByAd
                && isFollowedByTransition == mediaPeriodInfo.isFollowedByTransition
                && d5.e0_2.a(id, mediaPeriodInfo.id);
    }

    @Override
    public final int hashCode() {
        int result = 17;
        // id must be non-null here because its hashCode is called directly.
        result = 31 * result + id.hashCode();
        // Casting a long to int keeps only its low 32 bits, so 4294967296 and 0 contribute the
        // same value; equals still tells such objects apart.
        result = 31 * result + (int) startPositionUs;
        result = 31 * result + (int) requestedContentPositionUs;
        result = 31 * result + (int) endPositionUs;
        result = 31 * result + (int) durationUs;
        result = 31 * result + (isLastInPeriod ? 1 : 0);
        result = 31 * result + (isLastInWindow ? 1 : 0);
        result = 31 * result + (isFollowedByAd ? 1 : 0);
        result = 31 * result + (isFollowedByTransition ? 1 : 0);
        return result;
    }
}
