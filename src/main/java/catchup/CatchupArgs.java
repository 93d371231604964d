package catchup;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.welbera.dataprovider.models.Catchup;

import java.io.Serializable;

/**
 * Navigation arguments of the catch-up player: the recording to play, and the channel sent under
 * "channel". The player reads the channel as duration and passes it on as the stream id of the
 * timeshift URL.
 */
public final class CatchupArgs implements NavArgs {
    public final Catchup catchup;
    /**
     * This holds the int sent under "channel", not a length of time.
     */
    public final int duration;

    public CatchupArgs(Catchup catchup, int duration) {
        this.catchup = catchup;
        this.duration = duration;
    }

    /**
     * Read by NavArgsLazy through reflection. Both keys are required, as the navigation actions
     * always send them.
     */
    public static CatchupArgs fromBundle(Bundle bundle) {
        // Set before reading so the Catchup can be unparcelled with the app's classes.
        bundle.setClassLoader(CatchupArgs.class.getClassLoader());
        if (!bundle.containsKey("catchup")) {
            throw new IllegalArgumentException("Required argument \"catchup\" is missing and does not have an android:defaultValue");
        }
        Catchup catchup;
        // With Catchup Parcelable or Serializable this always passes. Otherwise every call throws.
        if (Parcelable.class.isAssignableFrom(Catchup.class) || Serializable.class.isAssignableFrom(Catchup.class)) {
            catchup = (Catchup) bundle.get("catchup");
        } else {
            throw new UnsupportedOperationException(Catchup.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // A key present with a null value is rejected as well.
        if (catchup == null) {
            throw new IllegalArgumentException("Argument \"catchup\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("channel")) {
            throw new IllegalArgumentException("Required argument \"channel\" is missing and does not have an android:defaultValue");
        }
        // containsKey only proves the key exists. getInt returns 0 if the value there is not an
        // int.
        return new CatchupArgs(catchup, bundle.getInt("channel"));
    }
}
