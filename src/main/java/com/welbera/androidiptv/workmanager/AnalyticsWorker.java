/*
 * A WorkManager coroutine worker that finishes at once with a success result, so a run that
 * enqueues it completes without touching the repositories passed to its constructor.
 */
package com.welbera.androidiptv.workmanager;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import com.welbera.recording.RecordingRepository;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.repository.AppRepository;

public final class AnalyticsWorker extends CoroutineWorker {

    public AnalyticsWorker(
            @NotNull Context context,
            @NotNull WorkerParameters workerParameters,
            @NotNull AppRepository repository,
            @NotNull RecordingRepository recRepository) {
        // The base class gets the application context, so the worker never keeps a reference to
        // the context it was built with.
        super(context.getApplicationContext(), workerParameters);
    }

    // Reports success without doing any work.
    @Nullable
    @Override
    public final Object doWork(@NotNull Continuation<? super Result> $completion) {
        // The Continuation parameter follows the Kotlin suspend convention, and returning a Result
        // directly means the call completes without suspending.
        return new Result.Success();
    }
}
