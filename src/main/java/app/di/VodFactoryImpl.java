/*
 * Wraps the application component; it holds the reference and nothing else.
 */
package app.di;

public final class VodFactoryImpl {
    public final AppComponentImpl component;

    public VodFactoryImpl(AppComponentImpl component) {
        this.component = component;
    }
}
