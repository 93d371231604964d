/*
 * Wraps the application component; it stores the reference and adds no behavior.
 */
package app.di;

public final class SettingsFactoryImpl {
    public final AppComponentImpl component;

    public SettingsFactoryImpl(AppComponentImpl component) {
        this.component = component;
    }
}
