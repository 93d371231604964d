/*
 * Gets the view-model owner from the wrapped fragment provider. The fragment wraps this class in a
 * lazy, so it runs once.
 */
package app.ui.list;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 fragmentProvider;


    public ViewModelStoreProvider(FragmentProvider fragmentProvider) {
        super(0);
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public final Object invoke() {
        // The cast holds for the fragment that FragmentProvider returns, since every androidx
        // Fragment is a ViewModelStoreOwner.
        return (ViewModelStoreOwner) fragmentProvider.invoke();
    }
}
