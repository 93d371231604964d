/*
 * Wraps the application component; it holds the reference and nothing else.
 */
package app.di;

public final class PlayerFactoryImpl {
    public final AppComponentImpl component;

    public PlayerFactoryImpl(AppComponentImpl component) {
        this.component = component;
    }
}
