/*
 * Holds a sports team as bound from JSON: an id, a name, a flag and two timestamps read from
 * created_at and updated_at. The no-argument constructor fills the fields with 0, empty strings
 * and the current time. equals, hashCode and toString cover all five fields, and only name and
 * flag have getters.
 */
package com.welbera.dataprovider.models;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SportsTeam {
    private int id;
    @NotNull
    private String flag;
    @NotNull
    @SerializedName(value = "created_at")
    private final Date createdAt;
    @NotNull
    private String name;
    @NotNull
    @SerializedName(value = "updated_at")
    private final Date updatedAt;

    @NotNull
    public final String getFlag() {
        return this.flag;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    /**
     * Dates compare by their millisecond value through Date.equals. Two teams built at different
     * moments are therefore unequal even when id, name and flag match.
     */
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SportsTeam)) {
            return false;
        } else {
            SportsTeam team = (SportsTeam)o;
            if (this.id != team.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, team.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.flag, team.flag)) {
                return false;
            } else if (!Intrinsics.areEqual(this.createdAt, team.createdAt)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.updatedAt, team.updatedAt);
            }
        }
    }

    /**
     * Combines the fields in the same order that equals compares them, so a change to either
     * date's time changes the hash.
     */
    public int hashCode() {
        return (
                (((this.id * 31 + this.name.hashCode()) * 31 + this.flag.hashCode()) * 31 + this.createdAt.hashCode()) * 31 + this.updatedAt.hashCode());
    }

    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SportsTeam(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", flag=");
        sb.append(this.flag);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", updatedAt=");
        sb.append(this.updatedAt);
        sb.append(')');
        return sb.toString();
    }

    // The int argument is not used; both timestamps are set to the current time.
    public SportsTeam(int unused) {
        // Two separate Date objects are made, so createdAt and updatedAt are distinct instances.
        // They may differ by a millisecond if the clock ticks between the two calls.
        Date createdDate = new Date();
        Date updatedDate = new Date();
        this.id = 0;
        this.name = "";
        this.flag = "";
        this.createdAt = createdDate;
        this.updatedAt = updatedDate;
    }

    public SportsTeam() {
        this(0);
    }
}
