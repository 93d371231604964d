/*
 * Lifecycle listener for a FragmentManager that leaves one Bugsnag navigation breadcrumb per
 * fragment lifecycle event, so a crash report shows which fragments passed through which steps
 * before it. Every override checks its non-null parameters and then calls recordBreadcrumb with
 * the fragment and a fixed label naming the callback. No state is kept between calls, and none of
 * the arguments besides the fragment are recorded.
 */
package app.data.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bugsnag.android.BreadcrumbType;

import com.bugsnag.android.Bugsnag;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentBreadcrumbCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    /**
     * The breadcrumb is titled with the fragment's simple class name, so two instances of one
     * class look the same; the callback label goes into its metadata under
     * "FragmentLifecycleCallback".
     */
    public static void recordBreadcrumb(Fragment fragment, String str) {
        String simpleName = fragment.getClass().getSimpleName();
        HashMap map = new HashMap();
        map.put("FragmentLifecycleCallback", str);
        // Goes through the static Bugsnag client, so Bugsnag must be started before the first
        // fragment event fires.
        Bugsnag.getClient().leaveBreadcrumb(simpleName, map, BreadcrumbType.NAVIGATION);
    }

    @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
    public void onFragmentPreAttached(@NotNull FragmentManager fragmentManager, @NotNull Fragment fragment, @NotNull Context context) {
        // These Kotlin-style checks throw on a null argument before any breadcrumb is left; the
        // same pattern opens every callback below.
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        Intrinsics.checkNotNullParameter(fragment, "f");
        Intrinsics.checkNotNullParameter(context, "context");
        // First breadcrumb of a fragment's life, left before the fragment is attached to its
        // context.
        recordBreadcrumb(fragment, "onFragmentPreAttached()");
    }

    @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
    public void onFragmentAttached(@NotNull FragmentManager fragmentManager, @NotNull Fragment fragment, @NotNull Context context) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        Intrinsics.checkNotNullParameter(fragment, "f");
        Intrinsics.checkNotNullParameter(context, "context");
        // Left once the fragment is attached, so a report with only the pre-attach entry shows
        // attachment did not finish.
        recordBreadcrumb(fragment, "onFragmentAttached()");
    }

    @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
    public void onFragmentPreCreated(@NotNull FragmentManager fragmentManager, @NotNull Fragment fragment, Bundle bundle) {
        // The saved-state bundle is not checked because it is null when a fragment is created
        // fresh.
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        Intrinsics.checkNotNullParameter(fragment, "f");
        recordBreadcrumb(fragment, "onFragmentPreCreated()");
    }

    @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
    public void onFragmentCreated(@NotNull FragmentManager fragmentManager, @NotNull Fragment fragment, Bundle bundle) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        Intrinsics.checkNotNullParameter(fragment, "f");
        // Left after the fragment's own onCreate has run.
        recordBreadcrumb(fragment, "onFragmentCreated()");
    }

    @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
    public void onFragmentViewCreated(@NotNull FragmentManager fragmentManager, @NotNull Fragment fragment, @NotNull View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        Intrinsics.checkNotNullParameter(fragment, "f");
        // The new view is checked for null but not recorded.
        Intrinsics.checkNotNullParameter(view, "v");
        recordBreadcrumb(fragment, "onFragmentViewCreated()");
    }

    @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
    public void onFragmentStarted(@NotNull FragmentManager fragmentManager, @NotNull Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        Intrinsics.checkNotNullParameter(fragment, "f");
        // Started and resumed below pair with paused and stopped further down, marking when the
        // fragment is visible and interactive.
        recordBreadcrumb(fragment, "onFragmentStarted()");
    }

    @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
    public void onFragmentResumed(@NotNull FragmentManager fragmentManager, @NotNull Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        Intrinsics.checkNotNullParameter(fragment, "f");
        // Left when the fragment becomes interactive.
        recordBreadcrumb(fragment, "onFragmentResumed()");
    }

    @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
    public void onFragmentPaused(@NotNull FragmentManager fragmentManager, @NotNull Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        Intrinsics.checkNotNullParameter(fragment, "f");
        // Left when the fragment stops being interactive.
        recordBreadcrumb(fragment, "onFragmentPaused()");
    }

    @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
    public void onFragmentStopped(@NotNull FragmentManager fragmentManager, @NotNull Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        Intrinsics.checkNotNullParameter(fragment, "f");
        // Left when the fragment is no longer visible.
        recordBreadcrumb(fragment, "onFragmentStopped()");
    }

    @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
    public void onFragmentSaveInstanceState(@NotNull FragmentManager fragmentManager, @NotNull Fragment fragment, @NotNull Bundle bundle) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        // The outgoing state bundle is neither checked nor recorded.
        Intrinsics.checkNotNullParameter(fragment, "f");
        recordBreadcrumb(fragment, "onFragmentSaveInstanceState()");
    }

    @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
    public void onFragmentViewDestroyed(@NotNull FragmentManager fragmentManager, @NotNull Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        Intrinsics.checkNotNullParameter(fragment, "f");
        // Left when the fragment's view goes away; the fragment itself can remain and create a new
        // view later.
        recordBreadcrumb(fragment, "onFragmentViewDestroyed()");
    }

    @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
    public void onFragmentDestroyed(@NotNull FragmentManager fragmentManager, @NotNull Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        Intrinsics.checkNotNullParameter(fragment, "f");
        // Left when the fragment itself is destroyed, after its view.
        recordBreadcrumb(fragment, "onFragmentDestroyed()");
    }

    @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
    public void onFragmentDetached(@NotNull FragmentManager fragmentManager, @NotNull Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        Intrinsics.checkNotNullParameter(fragment, "f");
        // Last breadcrumb of a fragment's life.
        recordBreadcrumb(fragment, "onFragmentDetached()");
    }
}
