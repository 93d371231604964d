/*
 * Wraps the application component; it stores the reference and adds no behavior.
 */
package app.di;

public final class ProfileFactoryImpl {
    public final AppComponentImpl component;

    public ProfileFactoryImpl(AppComponentImpl component) {
        this.component = component;
    }
}
