/*
 * Forwards three view helpers to their app.data.settings versions, imported under aliases so these
 * same-named wrappers do not call themselves.
 */
package app.utils

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import app.data.settings.openInPlayer as settingsOpenInPlayer
import app.data.settings.setHtmlText as settingsSetHtmlText
import app.data.settings.viewBinding as settingsViewBinding

/*
 * The view helpers of app.data.settings under the package some screens import them from.
 */

fun TextView.setHtmlText(description: String?) = settingsSetHtmlText(description)

fun FragmentActivity.openInPlayer(url: String, packageName: String) = settingsOpenInPlayer(url, packageName)

/**
 * Returns whatever the settings helper returns, with the type inferred from it.
 */
fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T) = settingsViewBinding(viewBindingFactory)
