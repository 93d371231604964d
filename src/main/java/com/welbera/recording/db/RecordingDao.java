/*
 * Data-access contract for the Recording table. The listing queries return paging DataSource
 * factories. Single lookups, inserts, updates, deletes and status changes take a Kotlin
 * Continuation and return its suspended result as Object.
 */
package com.welbera.recording.db;

import androidx.paging.DataSource;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RecordingDao {
    /**
     * Pages through every row, in whatever order SQLite returns them.
     */
    @NotNull
    DataSource.Factory<Integer, Recording> all();

    @Nullable
    Object delete(@NotNull Recording recording, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object delete(int id, @NotNull Continuation<? super Unit> continuation);

    /**
     * Resolves to null when no row has the given id.
     */
    @Nullable
    Object get(int id, @NotNull Continuation<? super Recording> continuation);

    /**
     * Pages through only the rows whose status is exactly 'completed'.
     */
    @NotNull
    DataSource.Factory<Integer, Recording> getCompleted();

    /**
     * Resolves to the id of the inserted row. An id of 0 in the Recording lets SQLite pick the
     * key.
     */
    @Nullable
    Object insert(@NotNull Recording recording, @NotNull Continuation<? super Long> continuation);

    @Nullable
    Object update(@NotNull Recording recording, @NotNull Continuation<? super Unit> continuation);

    /**
     * Sets one status on every row whose id appears in the array.
     */
    @Nullable
    Object updateStatus(@NotNull long[] ids, @NotNull String status, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object updateStatus(int id, @NotNull String status, @NotNull Continuation<? super Unit> continuation);
}
