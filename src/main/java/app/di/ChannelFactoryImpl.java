/*
 * Wraps the application component; it stores the reference and adds no behavior.
 */
package app.di;

public final class ChannelFactoryImpl {
    public final AppComponentImpl component;

    public ChannelFactoryImpl(AppComponentImpl component) {
        this.component = component;
    }
}
