package app.details

import android.os.Bundle
import androidx.fragment.app.Fragment

/*
 * The named-argument form of a Java constructor, as the details screen calls it.
 */

private typealias Event = app.navigation.NavigationEvent

/** The screens to show in the navigation and content panes. */
fun NavigationEvent(
    navigationFragment: Pair<Class<out Fragment>, Bundle?>,
    contentFragment: Pair<Class<out Fragment>, Bundle?>,
    addToBackStack: Boolean
): app.navigation.NavigationEvent = Event(navigationFragment, contentFragment, addToBackStack)
