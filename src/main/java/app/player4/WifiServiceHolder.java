/*
 * Looks up the platform Wi-Fi service through the application context whenever an instance is
 * constructed, keeping no fields.
 */
package app.player4;

import android.content.Context;
import android.net.wifi.WifiManager;

public final class WifiServiceHolder {

    public WifiServiceHolder(Context context) {
        WifiManager wifiManager =
                (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

}
