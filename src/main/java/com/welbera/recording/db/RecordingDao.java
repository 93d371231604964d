package com.welbera.recording.db;

import h1.b0_2;

import kb.p_2;

import ob.d_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RecordingDao {
    @NotNull
    b0_2.c_2<Integer, Recording> all();

    @Nullable
    Object delete(@NotNull Recording recording, @NotNull d_2<? super p_2> continuation);

    @Nullable
    Object delete(int id, @NotNull d_2<? super p_2> continuation);

    @Nullable
    Object get(int id, @NotNull d_2<? super Recording> continuation);

    @NotNull
    b0_2.c_2<Integer, Recording> getCompleted();

    /**
     * This resolves to the new row id.
     */
    @Nullable
    Object insert(@NotNull Recording recording, @NotNull d_2<? super Long> continuation);

    @Nullable
    Object update(@NotNull Recording recording, @NotNull d_2<? super p_2> continuation);

    /**
     * An empty ids array builds "IN ()"; whether SQLite accepts that is left to the database.
     */
    @Nullable
    Object updateStatus(@NotNull long[] ids, @NotNull String status, @NotNull d_2<? super p_2> continuation);

    @Nullable
    Object updateStatus(int id, @NotNull String status, @NotNull d_2<? super p_2> continuation);
}
