/*
 * Broadcast receiver that, for any intent delivered to it, checks that both arguments are non-null
 * and then writes one fixed message to the app's Logger. It reads nothing from the intent itself.
 */
package com.welbera.androidiptv.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import org.jetbrains.annotations.NotNull;

public final class UpdateReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(@NotNull Context context, @NotNull Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        Logger.log("App Updated to 1668621944");
    }
}
