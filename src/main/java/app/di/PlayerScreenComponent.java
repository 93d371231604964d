package app.di;

import di.AppComponent2;

/**
 * What the movie, catch-up and local-file players read their bindings from: the app component,
 * under the two names those screens use for it.
 */
public final class PlayerScreenComponent {
    public final AppComponentImpl parent;
    public final AppComponent2 appComponent;

    /**
     * Both fields hold the same object and differ only in static type.
     */
    public PlayerScreenComponent(AppComponentImpl component) {
        this.parent = component;
        // The application always builds an AppComponent2, so the cast holds.
        this.appComponent = (AppComponent2) component;
    }
}
