/*
 * Serves a ViewBinding as a read-only property of a fragment: the first read builds it from the
 * fragment's current view and caches it. When the fragment is created, the delegate starts
 * observing the fragment's view lifecycle owners. Each new view lifecycle owner gets an observer
 * that clears the cache when that view is destroyed, so the next read binds the new view. The
 * fragment's onDestroy removes the LiveData observer again.
 */
package com.welbera.androidiptv.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view once per view lifecycle and drops the binding when that view is
 * destroyed.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    val fragment: Fragment,
    val viewBindingFactory: (View) -> T
) : ReadOnlyProperty<Fragment, T> {
    /**
     * Null before the first read and after each view destroy.
     */
    private var binding: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            val viewLifecycleOwnerLiveDataObserver = Observer<LifecycleOwner?> {
                // A null owner means there is no view, so nothing is registered; only a real view
                // lifecycle gets the observer that clears the binding.
                val viewLifecycleOwner = it ?: return@Observer
                viewLifecycleOwner.lifecycle.addObserver(
                    `FragmentViewBindingDelegate$1$viewLifecycleOwnerLiveDataObserver$1$1`(this@FragmentViewBindingDelegate)
                )
            }

            override fun onCreate(owner: LifecycleOwner) {
                // observeForever is not tied to any lifecycle, so only the matching removeObserver
                // in onDestroy stops these callbacks.
                fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerLiveDataObserver)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleOwnerLiveDataObserver)
            }
        })
    }

    /** Drops the binding; the next read binds the current view again. */
    fun clearBinding() {
        binding = null
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        // Only DESTROYED is below INITIALIZED, so only a destroyed view lifecycle is rejected
        // here; with no view at all, viewLifecycleOwner itself throws.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.")
        }
        // Binds against requireView and caches the result until the clearing observer runs.
        return viewBindingFactory(thisRef.requireView()).also { binding = it }
    }
}
