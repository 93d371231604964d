/*
 * Declares the Room database that holds Recording rows, along with the way to build it. Callers go
 * through the static getDatabase, which forwards to the Companion. The Companion builds the
 * database on the application context under a fixed file name, with multi-instance invalidation
 * turned on and the TRUNCATE journal mode.
 */
package com.welbera.recording.db;

import android.content.Context;
import android.content.Intent;

import androidx.room.MultiInstanceInvalidationService;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class RecDatabase extends RoomDatabase {
    /**
     * Schema version; the open helper's delegate is built with the same number.
     */
    public static final int VERSION = 1;
    @NotNull
    public abstract RecordingDao recordingDao();

    @NotNull
    private static final String NAME = "recording.db";

    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public static RecDatabase getDatabase(@NotNull Context context) {
        return Companion.getDatabase(context);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void destroyInstance() {
        }

        @NotNull
        public final RecDatabase getDatabase(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Each call runs the builder again and returns the instance it builds. The application
            // context is used so the database does not hold on to an Activity or Service context.
            RoomDatabase.Builder<RecDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), RecDatabase.class, RecDatabase.NAME);
            // Multi-instance invalidation means that table changes made through one instance on
            // this file notify observers of the other instances, including instances in other
            // processes.
            builder.enableMultiInstanceInvalidation();
            // TRUNCATE uses a rollback journal that is truncated after each commit, instead of
            // write-ahead logging.
            builder.setJournalMode(RoomDatabase.JournalMode.TRUNCATE);
            return builder.build();
        }

        private Companion() {
        }
    }
}
