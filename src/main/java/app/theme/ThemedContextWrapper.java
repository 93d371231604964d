/*
 * Context wrapper whose getResources returns a ThemedResources built around the base Resources.
 * The wrapper is created on the first call and cached by Lazy for all later calls. A nullable
 * static instance field is also declared.
 */
package app.theme;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ThemedContextWrapper extends ContextWrapper {
    @Nullable
    public static ThemedContextWrapper instance;
    @NotNull
    public final Lazy lazyResources = LazyKt.lazy(new ResourcesLoader());

    public ThemedContextWrapper(Context context) {
        super(context);
    }

    /**
     * This accessor lets the inner loader reach the base resources without going back through the
     * overridden getResources, which would recurse into the lazy value being built.
     */
    private Resources getSuperResources() {
        return super.getResources();
    }

    @Override
    @NotNull
    public final Resources getResources() {
        return (Resources) this.lazyResources.getValue();
    }

    // Wraps the base resources on first access.
    final class ResourcesLoader extends Lambda<ThemedResources> implements Function0<ThemedResources> {

        ResourcesLoader() {
            super(0);
        }

        @Override
        public final ThemedResources invoke() {
            Resources resources = ThemedContextWrapper.this.getSuperResources();
            return new ThemedResources(resources);
        }
    }
}
