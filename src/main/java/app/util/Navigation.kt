package app.util

import androidx.fragment.app.Fragment
import androidx.navigation.NavArgs
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/*
 * The navigation helpers of navigation-fragment-ktx (not served), for the Kotlin screens.
 */

/** The NavController of the navigation host this fragment is in. */
fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)

/** The fragment's arguments as [Args], read on first use. */
inline fun <reified Args : NavArgs> Fragment.navArgs(): NavArgsLazy<Args> =
    NavArgsLazy(Args::class) {
        // Read on first access, not at declaration, so the arguments must be set by then or this
        // throws.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
