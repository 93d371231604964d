/*
 * Holds one sports event as parsed by Gson, with the SerializedName annotations mapping snake_case
 * JSON keys onto the fields. Equality and hashing cover every field except channel, while toString
 * also prints channel.
 */
package com.welbera.dataprovider.models

import com.google.gson.annotations.SerializedName
import java.util.Date

class SportsEvent {
    /**
     * Private and read only here, by equals, hashCode and toString.
     */
    private val id: Int = 0
    val backdrop: String = ""
    @SerializedName("start_timestamp")
    val startTimestamp: Date = Date()
    @SerializedName("stop_timestamp")
    val endTimestamp: Date = Date()
    val description: String? = ""
    @SerializedName("channel_id")
    val channelIds: IntArray = intArrayOf()
    /**
     * Left out of equals and hashCode, so setting a Channel on an event does not change how it
     * compares or hashes.
     */
    var channel: Channel? = null
    @SerializedName("team_a")
    val teamA: SportsTeam = SportsTeam(0)
    @SerializedName("team_b")
    val teamB: SportsTeam = SportsTeam(0)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as SportsEvent

        if (id != other.id) return false
        if (backdrop != other.backdrop) return false
        if (startTimestamp != other.startTimestamp) return false
        if (endTimestamp != other.endTimestamp) return false
        if (description != other.description) return false
        // Arrays compare by reference with !=, so contentEquals is needed to treat two events with
        // the same channel IDs as equal.
        if (!channelIds.contentEquals(other.channelIds)) return false
        if (teamA != other.teamA) return false
        if (teamB != other.teamB) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines each field with the usual multiplier of 31. A null description adds 0, and
        // contentHashCode matches the contentEquals check, so equal events hash alike.
        var result = id
        result = 31 * result + backdrop.hashCode()
        result = 31 * result + startTimestamp.hashCode()
        result = 31 * result + endTimestamp.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + channelIds.contentHashCode()
        result = 31 * result + teamA.hashCode()
        result = 31 * result + teamB.hashCode()
        return result
    }

    override fun toString(): String {
        return "SportsEvent(id=$id, backdrop=$backdrop, startTimestamp=$startTimestamp, endTimestamp=$endTimestamp, description=$description, channelIds=${channelIds.contentToString()}, channel=$channel, teamA=$teamA, teamB=$teamB)"
    }
}
