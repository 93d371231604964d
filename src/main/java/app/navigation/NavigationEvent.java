/*
 * Immutable value describing one navigation step: a navigation fragment and a content fragment,
 * each given as a fragment class paired with its argument Bundle, plus whether the step is added
 * to the back stack. equals, hashCode and toString are all derived from these three fields, so two
 * events built from equal pairs and the same flag compare equal.
 */
package app.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * NavigationEvent can hold navigation and content fragments
 */
public final class NavigationEvent {
    @NotNull
    public final Pair<Class<? extends Fragment>, Bundle> navigationFragment;

    @NotNull
    public final Pair<Class<? extends Fragment>, Bundle> contentFragment;

    public final boolean addToBackStack;

    public NavigationEvent(
        @NotNull Pair<? extends Class<? extends Fragment>, Bundle> navigationFragment,
        @NotNull Pair<? extends Class<? extends Fragment>, Bundle> contentFragment,
        boolean addToBackStack
    ) {
        super();
        // The double cast turns the covariant Pair parameter into the field's exact type;
        // kotlin.Pair is read-only, so no element of another type can be stored through it.
        this.navigationFragment = (Pair<Class<? extends Fragment>, Bundle>) (Pair) navigationFragment;
        this.contentFragment = (Pair<Class<? extends Fragment>, Bundle>) (Pair) contentFragment;
        this.addToBackStack = addToBackStack;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder builder = new StringBuilder("NavigationEvent(navigationFragment=");
        builder.append(this.navigationFragment);
        builder.append(", contentFragment=");
        builder.append(this.contentFragment);
        builder.append(", addToBackStack=");
        builder.append(this.addToBackStack);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (other instanceof NavigationEvent) {
            NavigationEvent navigationEvent = (NavigationEvent) other;
            // Pairs compare element by element, so both the fragment classes and the Bundles must
            // be equal; Bundle does not override equals, so in practice the same Bundle instances
            // are needed.
            if (Intrinsics.areEqual(this.navigationFragment, navigationEvent.navigationFragment)) {
                if (Intrinsics.areEqual(this.contentFragment, navigationEvent.contentFragment)) {
                    return this.addToBackStack == navigationEvent.addToBackStack;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // hash = (navigation * 31 + content) * 31 + (1 if addToBackStack else 0); for example,
        // navigation hash 2, content hash 5 and true give (62 + 5) * 31 + 1 = 2078.
        int i = this.navigationFragment.hashCode() * 31;
        int i2 = (contentFragment.hashCode() + i) * 31;
        int flag = this.addToBackStack ? 1 : 0;
        if (flag != 0) flag = 1;
        return i2 + flag;
    }
}
