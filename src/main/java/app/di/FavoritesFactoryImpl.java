/*
 * Wraps the application component; it stores the reference and adds no behavior.
 */
package app.di;

public final class FavoritesFactoryImpl {
    public final AppComponentImpl component;

    public FavoritesFactoryImpl(AppComponentImpl component) {
        this.component = component;
    }
}
