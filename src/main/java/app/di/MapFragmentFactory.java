/*
 * Fragment factory that builds fragments from a map of class to provider. Unmapped classes fall
 * back to FragmentFactory's default reflective construction. The fragment manager calls
 * instantiate with a class name, which is resolved to a class and looked up in the map.
 */
package app.di;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

public final class MapFragmentFactory extends FragmentFactory {
    @NotNull
    public final Map<Class<? extends Fragment>, Provider<Fragment>> creator;

    public MapFragmentFactory(@NotNull ImmutableMap<Class<? extends Fragment>, Provider<Fragment>> creator) {
        super();
        this.creator = creator;
    }

    @Override
    @NotNull
    public final Fragment instantiate(@NotNull ClassLoader classLoader, @NotNull String className) {
        Class<? extends Fragment> fragmentClass = FragmentFactory.loadFragmentClass(classLoader, className);
        Provider<Fragment> provider = creator.get(fragmentClass);
        Fragment fragment;
        if (provider != null) {
            fragment = provider.get();
        } else {
            fragment = null;
        }
        // A provider that returns null also falls back to the default, so the map never makes
        // instantiate return null.
        if (fragment == null) {
            fragment = super.instantiate(classLoader, className);
        }
        return fragment;
    }
}
