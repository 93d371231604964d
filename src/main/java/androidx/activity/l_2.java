/*
 * A LifecycleOwner that also hands out an OnBackPressedDispatcher via c().
 */
package androidx.activity;

import androidx.lifecycle.LifecycleOwner;

public interface l_2 extends LifecycleOwner {
    OnBackPressedDispatcher c();
}
