/*
 * Wraps the application component; it keeps the reference and has no other members.
 */
package app.di;

public final class EpgFactoryImpl {
    public final AppComponentImpl component;

    public EpgFactoryImpl(AppComponentImpl component) {
        this.component = component;
    }
}
