package com.welbera.recording.db;

import android.content.Context;
import android.content.Intent;

import androidx.room.MultiInstanceInvalidationService;

import j1.r_2;
import j1.s_2;

import org.jetbrains.annotations.NotNull;

import xb.g_2;
import xb.l_2;

public abstract class RecDatabase extends s_2 {
    /**
     * This must match the version passed to the open helper in RecDatabase_Impl, or schema
     * validation and migration will not line up.
     */
    public static final int VERSION = 1;
    @NotNull
    public abstract RecordingDao recordingDao();

    @NotNull
    private static final String NAME = "recording.db";

    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(g_2 marker) {
            this();
        }

        /**
         * This does nothing; no instance is cached, so every getDatabase call builds a new
         * database object.
         */
        public final void destroyInstance() {
        }

        @NotNull
        public final RecDatabase getDatabase(@NotNull Context context) {
            l_2.f(context, "context");
            // The application context is used so that the database does not keep an Activity
            // alive.
            s_2.a_2 builder = r_2.a(context.getApplicationContext(), RecDatabase.class, RecDatabase.NAME);
            // The invalidation service intent is set only when builder.b is non-null; otherwise it
            // is cleared.
            builder.j = builder.b != null ? new Intent(builder.c, MultiInstanceInvalidationService.class) : null;
            // This value is stored as given; its meaning is defined by the builder.
            builder.i = 2;
            return (RecDatabase) builder.b();
        }

        private Companion() {
        }
    }
}
