/*
 * Wraps the application component; it keeps the reference and has no other members.
 */
package app.di;

public final class SeriesFactoryImpl {
    public final AppComponentImpl component;

    public SeriesFactoryImpl(AppComponentImpl component) {
        this.component = component;
    }
}
