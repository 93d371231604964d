package di;

import app.di.AppComponentImpl;

import com.welbera.androidiptv.app.IPTVApplication;

/**
 * The app component under the name the application and the fragments use for it.
 */
public final class AppComponent2 extends AppComponentImpl {
    /**
     * Adds nothing; the application goes straight to AppComponentImpl.
     */
    public AppComponent2(IPTVApplication application) {
        super(application);
    }
}
