/*
 * Finds the NavController for a fragment by trying three sources in turn. First it looks for a
 * NavHostFragment among the fragment, its ancestors and their managers' primary navigation
 * fragments; then it tries the fragment's own view; then it tries a dialog fragment's window. The
 * first hit wins, and if none yields a controller the lookup throws IllegalStateException.
 */
package app.navigation2

import android.app.Dialog
import android.view.View
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

public object NavControllerKt {

    /**
     * Walks up the fragment hierarchy looking for a NavHostFragment, then falls back to the
     * fragment's own view or, for dialog fragments, the dialog window's decor view.
     */
    @JvmStatic
    public fun findNavController(fragment: Fragment): NavController {
        var current: Fragment? = fragment
        // Each ancestor is checked twice: first whether it is itself a NavHostFragment, then
        // whether its manager's primary navigation fragment is one. This finds a primary host
        // before climbing further.
        while (current != null) {
            if (current is NavHostFragment) {
                val navController: NavController? = current.navController
                if (navController == null) {
                    throw NullPointerException("null cannot be cast to non-null type androidx.navigation.NavController")
                }
                return navController
            }

            // parentFragmentManager throws IllegalStateException for a fragment not attached to a
            // manager, so the loop needs each fragment it visits to be attached.
            val primaryNavFragment: Fragment? = current.parentFragmentManager.primaryNavigationFragment

            if (primaryNavFragment is NavHostFragment) {
                val primaryNavController: NavController? = primaryNavFragment.navController
                if (primaryNavController == null) {
                    throw NullPointerException("null cannot be cast to non-null type androidx.navigation.NavController")
                }
                return primaryNavController
            }

            current = current.parentFragment
        }

        val view: View? = fragment.view
        if (view != null) {
            // Navigation.findNavController searches this view and its parents and throws
            // IllegalStateException if none has a controller set.
            return Navigation.findNavController(view)
        }

        // The decor view is tried only when the fragment has no view. It needs a dialog fragment
        // whose dialog has been created and has a window.
        val dialogFragment: DialogFragment? = if (fragment is DialogFragment) fragment else null
        var windowView: View? = null
        if (dialogFragment != null) {
            val dialog: Dialog? = dialogFragment.dialog
            if (dialog != null) {
                val window: Window? = dialog.window
                if (window != null) {
                    windowView = window.decorView
                }
            }
        }

        if (windowView != null) {
            return Navigation.findNavController(windowView)
        } else {
            throw IllegalStateException("Fragment " + fragment + " does not have a NavController set")
        }
    }
}
