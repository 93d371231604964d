/*
 * Wraps PendingIntent.getForegroundService so every caller gets a pending intent that starts a
 * foreground service with the same fixed flags.
 */
package com.welbera.recording;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public final class ForegroundPendingIntents {

    // Flags: FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
    public static PendingIntent getForegroundServicePendingIntent(Context context, int i, Intent intent) {
        return PendingIntent.getForegroundService(context, i, intent, 201326592);
    }
}
