/*
 * Value object of storage, recording and EPG statistics with field-by-field equality, hashing and
 * a readable toString. The only constructor takes no arguments and leaves every field at zero.
 */
package com.welbera.dataprovider.models;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Analytics {
    private double totalDbSize;
    private double totalCacheSize;
    private double totalStorageSize;
    private long totalEpgEntries;
    private long lastPlaylistUpdate;
    private long lastEpgUpdate;
    private double totalRecordingSize;

    public Analytics() {
    }

    @Override
    @NotNull
    public final String toString() {
        return "Analytics(totalDbSize=" + this.totalDbSize + ", totalCacheSize=" + this.totalCacheSize + ", totalStorageSize=" + this.totalStorageSize + ", totalEpgEntries=" + this.totalEpgEntries + ", lastPlaylistUpdate=" + this.lastPlaylistUpdate + ", lastEpgUpdate=" + this.lastEpgUpdate + ", totalRecordingSize=" + this.totalRecordingSize + ')';
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof Analytics)) {
            return false;
        } else {
            // Doubles are compared with Double.compare rather than ==, so two NaN values count as
            // equal while 0.0 and -0.0 do not. This matches hashCode, which works on the same raw
            // bits.
            return Double.compare(this.totalDbSize, ((Analytics)o).totalDbSize) == 0 && Double.compare(this.totalCacheSize, ((Analytics)o).totalCacheSize) == 0 && Double.compare(this.totalStorageSize, ((Analytics)o).totalStorageSize) == 0 && this.totalEpgEntries == ((Analytics)o).totalEpgEntries && this.lastPlaylistUpdate == ((Analytics)o).lastPlaylistUpdate && this.lastEpgUpdate == ((Analytics)o).lastEpgUpdate && Double.compare(this.totalRecordingSize, ((Analytics)o).totalRecordingSize) == 0;
        }
    }

    @Override
    public final int hashCode() {
        // Each double becomes its raw bit pattern, so values that Double.compare treats as equal
        // also hash alike.
        long dbSizeBits = Double.doubleToLongBits(this.totalDbSize);
        long cacheSizeBits = Double.doubleToLongBits(this.totalCacheSize);
        long storageSizeBits = Double.doubleToLongBits(this.totalStorageSize);
        long epgEntries = this.totalEpgEntries;
        long playlistUpdate = this.lastPlaylistUpdate;
        long epgUpdate = this.lastEpgUpdate;
        long recordingSizeBits = Double.doubleToLongBits(this.totalRecordingSize);
        // Each long is folded to an int by xoring its high and low 32 bits, e.g. 5000000000L
        // (0x12A05F200) gives 0x2A05F200 ^ 0x1 = 0x2A05F201. The seven folded values are then
        // combined as h*31 + next in field order.
        return ((((((int)(dbSizeBits ^ dbSizeBits >>> 32) * 31 + (int)(cacheSizeBits ^ cacheSizeBits >>> 32)) * 31 + (int)(storageSizeBits ^ storageSizeBits >>> 32)) * 31 + (int)(epgEntries ^ epgEntries >>> 32)) * 31 + (int)(playlistUpdate ^ playlistUpdate >>> 32)) * 31 + (int)(epgUpdate ^ epgUpdate >>> 32)) * 31 + (int)(recordingSizeBits ^ recordingSizeBits >>> 32);
    }
}
