/*
 * Holds an update record parsed from JSON by Gson: an integer version from the version key and an
 * APK file reference from apk_file. The APK file reference is the only field with a getter.
 */
package com.welbera.dataprovider.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Update {
    @SerializedName("version")
    private int version;

    @NotNull
    public final String getApkFile()
    {
        return this.apkFile;
    }

    @SerializedName("apk_file")
    @NotNull
    private String apkFile;

    @Override
    @NotNull
    public final String toString() {
        return new StringBuilder("Update(version=").append(version).append(", apkFile=").append(apkFile).append(')').toString();
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Update)) {
            return false;
        }
        Update update = (Update) o;
        if (version != update.version) {
            return false;
        }
        if (!Intrinsics.areEqual(apkFile, update.apkFile)) {
            return false;
        }
        return true;
    }

    /**
     * Returns version * 31 plus the hash of apkFile, so version 2 gives 62 plus the string hash.
     * apkFile must therefore be non-null here.
     */
    @Override
    public final int hashCode() {
        int result = version * 31;
        return apkFile.hashCode() + result;
    }

}
