/*
 * Looks up the platform power service through the application context whenever an instance is
 * constructed.
 */
package app.player4;

import android.content.Context;
import android.os.PowerManager;

public final class PowerServiceHolder {

    public PowerServiceHolder(Context context) {
        PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
    }

}
