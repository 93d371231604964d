/*
 * Dagger factory that creates a new SettingsAdapter2 on each get(), sharing one factory instance
 * through its holder class.
 */
package app.ui.settings;

import dagger.internal.Factory;

public final class SettingsAdapterFactory implements Factory<SettingsAdapter2> {
    @Override
    public SettingsAdapter2 get() {
        return new SettingsAdapter2();
    }

    public static final class SettingsAdapterFactoryHolder {
        public static final SettingsAdapterFactory instance = new SettingsAdapterFactory();
    }
}
