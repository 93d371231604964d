/*
 * An immutable key pairing a series id with a season id. Equality and hash both use the two ids,
 * so it can serve as a map key or show that a request repeats.
 */
package app.series.episodes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EpisodeProgress {
    public final int seriesId;
    public final int seasonId;

    public EpisodeProgress(int seriesId, int seasonId) {
        this.seriesId = seriesId;
        this.seasonId = seasonId;
    }

    @Override
    @NotNull
    public final String toString() {
        // Example: seriesId 7 and seasonId 2 give "SeriesAndSeason(seriesId=7, seasonId=2)".
        StringBuilder sb = new StringBuilder("SeriesAndSeason(seriesId=");
        sb.append(seriesId).append(", seasonId=");
        return sb.append(seasonId).append(')').toString();
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof EpisodeProgress)) return false;
        EpisodeProgress other = (EpisodeProgress)o;
        if (seriesId != other.seriesId) return false;
        if(seasonId != other.seasonId) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: seriesId 2 and seasonId 5 give 2 * 31 + 5 = 67.
        int result = seriesId;
        result = result * 31 + seasonId;
        return result;
    }

}
