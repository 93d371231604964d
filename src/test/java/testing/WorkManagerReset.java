package testing;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * Each test's IPTVApplication.onCreate initializes WorkManager, as each new process does; the
 * sandbox keeps the previous test's instance, so this shadow (listed in robolectric.properties)
 * forgets it first.
 */
@Implements(WorkManagerImpl.class)
public class WorkManagerReset {
    @Implementation
    protected static void initialize(Context context, Configuration configuration) {
        // Both must be cleared. While they still hold the last test's instance, the real
        // initialize throws IllegalStateException.
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDelegatedInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        // Direct runs the real method, not this shadow, which would only call itself again.
        reflector(Real.class).initialize(context, configuration);
    }

    @ForType(WorkManagerImpl.class)
    interface Real {
        @Static
        @Direct
        void initialize(Context context, Configuration configuration);
    }
}
